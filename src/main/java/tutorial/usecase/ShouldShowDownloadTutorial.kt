/*
 * Decides on the DOWNLOAD tutorial for a program. The summed AlbeVel counts of PROGRAM_AUDIO and
 * PROGRAM_VIDEO must reach 2; for example, 1 plus 1 passes. The session must be premium,
 * program.isSvodOnly must be true, the tutorial must be unseen and no tutorial may be displayed.
 */
package tutorial.usecase

import app.download.AlbeVelStore
import app.download.TutorialStore
import app.profile3.ProfileSessionManager
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Screen
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowDownloadTutorial(
    private val tutorialScreenRepository: TutorialStore,
    private val slcRepository: AlbeVelStore,
    private val sessionManager: ProfileSessionManager
) {
    fun execute(program: Program?): Boolean {
        // Combined launch count of the audio and video program screens
        val launchCount =
            slcRepository.getAlbeVelCount(Screen.PROGRAM_AUDIO) +
                    slcRepository.getAlbeVelCount(Screen.PROGRAM_VIDEO)

        // A null program always yields false, even though both counts have already been read.
        if (program == null) return false

        return !tutorialScreenRepository.wasTutorialScreenShown(TutorialScreen.DOWNLOAD) &&
                launchCount >= 2 &&
                sessionManager.isPremium &&
                program.isSvodOnly &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
