/*
 * Allows the BOTTOM_NAV_AUDIO tutorial only when it was never shown, the app has launched at least
 * three times and no tutorial is currently displayed. A count of 2 returns false.
 */
package tutorial.usecase

import app.download.AppLaunchStore
import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowBottomNavAudioTutorial(
    private val tutorialScreenRepository: TutorialStore,
    private val appLaunchCountRepository: AppLaunchStore
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.BOTTOM_NAV_AUDIO
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                appLaunchCountRepository.getAppLaunchCount() >= 3 &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
