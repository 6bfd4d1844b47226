package app.profile

import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment
import kotlinx.coroutines.delay

class TutorialDelayCoroutine(
	val type: BinderStubBase,
	val fragment: HomeProfileConnectedFragment,
) {
	// Waits briefly, then shows the tutorial matching the requested type
	suspend fun invoke() {
		// The 400 ms delay suspends the coroutine without blocking the thread.
		delay(400)
		when (type) {
			BinderStubBase.CHANGE_PROFILE -> fragment.showChangeProfileTutorial()
			BinderStubBase.CHANGE_AVATAR -> fragment.showChangeAvatarTutorial()
			BinderStubBase.THEME_CUSTOMIZATION -> fragment.showThemeCustomizationTutorial()
			BinderStubBase.PARENT_SPACE -> fragment.showParentSpaceTutorial()
			// NONE matches no single tutorial here, so nothing is shown.
			BinderStubBase.NONE -> {}
		}
	}
}
