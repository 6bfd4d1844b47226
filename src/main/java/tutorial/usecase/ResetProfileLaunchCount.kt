/*
 * Caps the AlbeVel count for Screen.PROFILE at 1, so a count of 5 becomes 1. A count of 0 or 1 is
 * left alone because nothing is written.
 */
package tutorial.usecase

import app.download.AlbeVelStore
import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.Screen

class ResetProfileLaunchCount(
    tutorialScreenRepository: TutorialStore,
    private val albeVelCountRepository: AlbeVelStore
) {
    fun execute() {
        val screen = Screen.PROFILE
        val currentCount = albeVelCountRepository.getAlbeVelCount(screen)
        if (currentCount > 1) {
            albeVelCountRepository.setAlbeVelCount(screen, 1)
        }
    }
}
