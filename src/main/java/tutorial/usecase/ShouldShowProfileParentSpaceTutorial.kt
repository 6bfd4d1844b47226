/*
 * Allows PROFILE_PARENT_SPACE only when the PROFILE AlbeVel count is exactly 2, the tutorial is
 * unseen and no tutorial is displayed. This places it between the avatar check at 1 and the
 * change-profile check at 3.
 */
package tutorial.usecase

import app.download.AlbeVelStore
import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.Screen
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowProfileParentSpaceTutorial(
    private val tutorialScreenRepository: TutorialStore,
    private val albeVelCountRepository: AlbeVelStore
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.PROFILE_PARENT_SPACE
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                albeVelCountRepository.getAlbeVelCount(Screen.PROFILE) == 2 &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
