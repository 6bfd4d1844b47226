/*
 * Allows the AGE tutorial only when it has not been shown yet, the app launch count is at least 2
 * and no tutorial is on screen. For example, a count of 1 gives false.
 */
package tutorial.usecase

import app.download.AppLaunchStore
import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowAgeTutorial(
    private val tutorialScreenRepository: TutorialStore,
    private val appLaunchCountRepository: AppLaunchStore
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.AGE
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                appLaunchCountRepository.getAppLaunchCount() >= 2 &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
