package app.profile

import android.view.View
import app.tutorial.PersonalizationTutorialType
import app.tutorial.TutorialBottomThemeFragment
import app.tutorial.TutorialCache
import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment

/**
 * Posted on the profile tab's theme customization item (kind 0): captures the item and shows the
 * theme customization tutorial. The other kinds of the decompiler-merged class ran inside
 * libraries and stand in DispatchingRunnableLibraryKinds.
 */
class DispatchingRunnable(
	val kind: Int,
	val target: Any,
	val arg: Any,
) : Runnable {

	override fun run() {
		runTutorialOnView()
	}

	private fun runTutorialOnView() {
		val view = target as View
		val fragment = arg as HomeProfileConnectedFragment

		TutorialCache.captureView(view)
		// A fragment with no activity gets no tutorial, though the view has already been captured.
		val activity = fragment.activity ?: return
		val fragmentManager = activity.supportFragmentManager

		val tutorialFragment = TutorialBottomThemeFragment.newInstance(
			PersonalizationTutorialType,
		)
		tutorialFragment.clickAction = ProfileAction(fragment, 0)
		tutorialFragment.dismissListener = ProfileDismissCallback(fragment, 0)
		tutorialFragment.show(fragmentManager, null)
	}
}
