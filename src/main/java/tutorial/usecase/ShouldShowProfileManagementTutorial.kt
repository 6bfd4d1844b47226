/*
 * Allows PROFILE_MANAGEMENT when it is unseen, the session is logged in, the PARENT_SPACE AlbeVel
 * count is at least 2 and no tutorial is displayed. Unlike the PROFILE-based checks this uses a
 * minimum, so counts of 2, 3 or more all pass.
 */
package tutorial.usecase

import app.download.AlbeVelStore
import app.download.TutorialStore
import app.profile3.ProfileSessionManager
import com.ldf.solrevex.view.domain.model.Screen
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowProfileManagementTutorial(
    private val tutorialScreenRepository: TutorialStore,
    private val albeVelCountRepository: AlbeVelStore,
    private val sessionManager: ProfileSessionManager
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.PROFILE_MANAGEMENT
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                sessionManager.isLoggedIn &&
                albeVelCountRepository.getAlbeVelCount(Screen.PARENT_SPACE) >= 2 &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
