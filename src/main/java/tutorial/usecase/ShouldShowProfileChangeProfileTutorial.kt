/*
 * Allows PROFILE_CHANGE_PROFILE only when the PROFILE AlbeVel count is exactly 3, the tutorial is
 * unseen and no tutorial is displayed. Because the check uses equality rather than a minimum, a
 * count of 4 or more never qualifies.
 */
package tutorial.usecase

import app.download.AlbeVelStore
import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.Screen
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowProfileChangeProfileTutorial(
    private val tutorialScreenRepository: TutorialStore,
    private val albeVelCountRepository: AlbeVelStore
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.PROFILE_CHANGE_PROFILE
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                albeVelCountRepository.getAlbeVelCount(Screen.PROFILE) == 3 &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
