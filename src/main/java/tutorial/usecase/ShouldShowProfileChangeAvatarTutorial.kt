/*
 * Allows PROFILE_CHANGE_AVATAR only when the PROFILE AlbeVel count is exactly 1, the tutorial is
 * unseen and no tutorial is displayed. Counts of 0 or 2 fail, and ResetProfileLaunchCount can
 * bring a higher count back to 1.
 */
package tutorial.usecase

import app.download.AlbeVelStore
import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.Screen
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowProfileChangeAvatarTutorial(
    private val tutorialScreenRepository: TutorialStore,
    private val albeVelCountRepository: AlbeVelStore
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.PROFILE_CHANGE_AVATAR
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                albeVelCountRepository.getAlbeVelCount(Screen.PROFILE) == 1 &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
