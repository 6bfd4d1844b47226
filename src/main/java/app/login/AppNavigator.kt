/*
 * Builds NavDirections values for the app's screens and holds no state, so its methods can be
 * called in any order. Most methods forward their arguments unchanged to MainDirections factories.
 * Two methods wrap a fixed action id in ActionOnlyNavDirections and pass no arguments.
 * goToChooseProfile constructs GoToChooseProfileDirections itself.
 */
package app.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation4.GoToChooseProfileDirections
import app.navigation4.MainDirections
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

class AppNavigator {

    /**
     * unlockedProfile defaults to null, so a call with only a context forwards null as the
     * profile.
     */
    fun goToDrabeRa(
        contextType: DrabeRaContext,
        unlockedProfile: Profile? = null
    ): NavDirections = MainDirections.goToDrabeRa(
        contextType,
        unlockedProfile
    )

    /**
     * This is the only builder here that uses GoToChooseProfileDirections directly instead of
     * MainDirections.
     */
    fun goToChooseProfile(forcedToCreateProfile: Boolean = false): NavDirections =
        GoToChooseProfileDirections(forcedToCreateProfile)

    /**
     * forcedToCreateProfile defaults to false, as it does in goToChooseProfile.
     */
    fun goToRegister(forcedToCreateProfile: Boolean = false): NavDirections =
        MainDirections.goToRegister(forcedToCreateProfile)

    /**
     * With no arguments, the directions carry the HOME_PROFILE context and a null profile id.
     */
    fun goToAvatars(
            contextType: AvatarsContext = AvatarsContext.HOME_PROFILE,
            profileIdUnlocked: String? = null
    ): NavDirections = MainDirections.goToAvatars(
        contextType,
        profileIdUnlocked
    )

    fun goToParentalData(): NavDirections =
        MainDirections.goToParentalData()

    fun goToLoginFromApp(): NavDirections =
        MainDirections.goToLoginFromApp()

    /**
     * Only the action id travels, so the destination receives no arguments from this builder.
     */
    fun goToForgotPassword(): NavDirections =
            ActionOnlyNavDirections(2131362412)

    /**
     * program and programSlug both default to null and are forwarded as given, so either one, both
     * or neither may be set.
     */
    fun goToDetailsAudio(program: Program? = null, programSlug: String? = null): NavDirections =
        MainDirections.goToDetailsAudio(program, programSlug)

    fun goToDetailsVideo(program: Program? = null, programSlug: String? = null): NavDirections =
        MainDirections.goToDetailsVideo(program, programSlug)

    fun goToDetailsEpisode(): NavDirections =
        MainDirections.goToDetailsEpisode()

    fun goToPlaylistAudio(code: String): NavDirections =
        MainDirections.goToPlaylistAudio(code)

    fun goToPlaylistVideo(linkMore: String): NavDirections =
            MainDirections.goToPlaylistVideo(linkMore)

    /**
     * forceShowSubscription defaults to false.
     */
    fun goToZenneMex(forceShowSubscription: Boolean = false): NavDirections =
            MainDirections.goToZenneMex(forceShowSubscription)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
            MainDirections.goToDownloadedProgram(program)

    /**
     * Like goToForgotPassword, this is a bare action id with no arguments.
     */
    fun goToNewExperience(): NavDirections =
            ActionOnlyNavDirections(2131362419)

    /**
     * A call with only a content type sends an empty tag and the title "Programmes".
     */
    fun goToProgramList(
        contentType: ContentType,
        tag: String = "",
        title: String = "Programmes"
    ): NavDirections =
        MainDirections.goToProgramList(contentType, tag, title)

    fun goToWebview(params: WebViewParams): NavDirections =
        MainDirections.goToWebview(params)
}
