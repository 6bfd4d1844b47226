/*
 * Allows PROFILE_THEME_CUSTOMIZATION once PROFILE_CHANGE_AVATAR has been shown and this tutorial
 * has not, provided no tutorial is displayed. No count is checked, so it can follow the avatar
 * tutorial directly.
 */
package tutorial.usecase

import app.download.TutorialStore
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

class ShouldShowProfileThemeCustomizationTutorial(
    private val tutorialScreenRepository: TutorialStore
) {
    fun execute(): Boolean {
        val screen = TutorialScreen.PROFILE_THEME_CUSTOMIZATION
        return !tutorialScreenRepository.wasTutorialScreenShown(screen) &&
                tutorialScreenRepository.wasTutorialScreenShown(TutorialScreen.PROFILE_CHANGE_AVATAR) &&
                !tutorialScreenRepository.isTutorialCurrentlyDisplayed()
    }
}
