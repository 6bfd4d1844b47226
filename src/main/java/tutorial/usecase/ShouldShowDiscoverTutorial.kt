/*
 * Allows the DISCOVER tutorial when it is unseen, the app launch count is at least 1 and no
 * tutorial is displayed. With a count of 0 it returns false.
 */
package tutorial.usecase

import app.download.AppLaunchStore
import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowDiscoverTutorial(
    private val tutorialScreenRepository: TutorialStore,
    private val appLaunchCountRepository: AppLaunchStore
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.DISCOVER
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                appLaunchCountRepository.getAppLaunchCount() >= 1 &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
