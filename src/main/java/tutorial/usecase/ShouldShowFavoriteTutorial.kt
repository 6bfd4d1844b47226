/*
 * Allows the FAVORITE tutorial whenever it is unseen and no tutorial is displayed. Unlike the
 * other checks, it looks at no count.
 */
package tutorial.usecase

import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowFavoriteTutorial(
    private val tutorialScreenRepository: TutorialStore
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.FAVORITE
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
