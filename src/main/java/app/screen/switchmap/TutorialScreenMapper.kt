/*
 * Translates each TutorialScreen into the TutorialTarget with the same meaning, one branch per
 * value. The when is used as an expression, so a TutorialScreen value without a branch stops
 * compilation, which keeps the mapping complete.
 */
package app.screen.switchmap

import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

object TutorialScreenMapper {

    fun from(screen: TutorialScreen): TutorialTarget = when (screen) {
        TutorialScreen.DISCOVER -> TutorialTarget.DISCOVER
        TutorialScreen.FAVORITE -> TutorialTarget.FAVORITE
        TutorialScreen.AGE -> TutorialTarget.AGE
        TutorialScreen.DOWNLOAD -> TutorialTarget.DOWNLOAD
        // The three bottom-navigation screens drop the BOTTOM_NAV_ prefix and become NAVIGATION_
        // targets. Every other name maps to the same name.
        TutorialScreen.BOTTOM_NAV_AUDIO -> TutorialTarget.NAVIGATION_AUDIO
        TutorialScreen.BOTTOM_NAV_GAME -> TutorialTarget.NAVIGATION_GAME
        TutorialScreen.BOTTOM_NAV_PROFILE -> TutorialTarget.NAVIGATION_PROFILE
        TutorialScreen.PROFILE_PARENT_SPACE -> TutorialTarget.PROFILE_PARENT_SPACE
        TutorialScreen.PROFILE_CHANGE_AVATAR -> TutorialTarget.PROFILE_CHANGE_AVATAR
        TutorialScreen.PROFILE_CHANGE_PROFILE -> TutorialTarget.PROFILE_CHANGE_PROFILE
        TutorialScreen.PROFILE_THEME_CUSTOMIZATION -> TutorialTarget.PROFILE_THEME_CUSTOMIZATION
        TutorialScreen.PROFILE_MANAGEMENT -> TutorialTarget.PROFILE_MANAGEMENT
    }
}
