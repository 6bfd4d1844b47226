/*
 * Allows BOTTOM_NAV_PROFILE only when it is unseen, both BOTTOM_NAV_GAME and BOTTOM_NAV_AUDIO have
 * been shown, the app launch count is at least 3 and no tutorial is displayed. This makes it
 * follow the audio and game steps.
 */
package tutorial.usecase

import app.download.AppLaunchStore
import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowBottomNavProfileTutorial(
    private val tutorialScreenRepository: TutorialStore,
    private val appLaunchCountRepository: AppLaunchStore
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.BOTTOM_NAV_PROFILE
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                tutorialScreenRepository.wasTutorialScreenShown(TutorialScreen.BOTTOM_NAV_GAME) &&
                tutorialScreenRepository.wasTutorialScreenShown(TutorialScreen.BOTTOM_NAV_AUDIO) &&
                appLaunchCountRepository.getAppLaunchCount() >= 3 &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
