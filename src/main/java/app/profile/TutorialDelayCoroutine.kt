package app.profile

import com.ldf.gulli.view.presentation.ui.home.profile.connected.HomeProfileConnectedFragment
import kotlinx.coroutines.delay

class TutorialDelayCoroutine(
	val type: TutorialType,
	val fragment: HomeProfileConnectedFragment,
) {
	// Waits briefly, then shows the tutorial matching the requested type
	suspend fun invoke() {
		// The 400 ms delay suspends the coroutine without blocking the thread.
		delay(400)
		when (type) {
			TutorialType.PROFILE -> fragment.showChangeProfileTutorial()
			TutorialType.AVATAR -> fragment.showChangeAvatarTutorial()
			TutorialType.CUSTOMIZATION -> fragment.showThemeCustomizationTutorial()
			TutorialType.PARENT_SPACE -> fragment.showParentSpaceTutorial()
			// ALL matches no single tutorial here, so nothing is shown.
			TutorialType.ALL -> {}
		}
	}
}
