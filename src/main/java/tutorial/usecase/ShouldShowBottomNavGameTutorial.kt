/*
 * Allows BOTTOM_NAV_GAME only after BOTTOM_NAV_AUDIO has been shown and while BOTTOM_NAV_GAME has
 * not, with at least three app launches and no tutorial on screen. The && chain stops at the first
 * false check.
 */
package tutorial.usecase

import app.download.AppLaunchStore
import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowBottomNavGameTutorial(
    private val tutorialScreenRepository: TutorialStore,
    private val appLaunchCountRepository: AppLaunchStore
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.BOTTOM_NAV_GAME
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                tutorialScreenRepository.wasTutorialScreenShown(TutorialScreen.BOTTOM_NAV_AUDIO) &&
                appLaunchCountRepository.getAppLaunchCount() >= 3 &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
