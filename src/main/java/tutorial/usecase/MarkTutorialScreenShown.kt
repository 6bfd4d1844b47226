/*
 * Records the given tutorial screen as shown, which the ShouldShow checks test through
 * wasTutorialScreenShown.
 */
package tutorial.usecase

import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class MarkTutorialScreenShown(
    private val tutorialScreenRepository: TutorialStore
) {
    fun execute(screen: TutorialScreen) {
        tutorialScreenRepository.setTutorialScreenShown(screen, true)
    }
}
