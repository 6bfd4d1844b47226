/*
 * Builds navigation actions for the app's screens as NavDirections values that a caller hands to a
 * navigation controller. The class holds no state, so its methods can be called in any order and
 * each call returns a new object. Some methods construct a directions class directly and the
 * others delegate to the MainDirections factory. The default parameter values declared here are
 * what a destination receives when a caller leaves an argument out.
 */
package app.profile2

import androidx.navigation.NavDirections
import app.navigation4.GoToChooseProfileDirections
import app.navigation4.GoToDetailsAudio
import app.navigation4.GoToDetailsVideo
import app.navigation4.GoToRegisterDirections
import app.navigation4.GoToZenneMexDirections
import app.navigation4.MainDirections
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

class AppNavigator {
    /**
     * With no arguments the action opens the SETUP destination with the back button and sound both
     * true, and the resulting GoToPelneFen bundle carries these three values.
     */
    fun goToPelneFen(
        withBackButton: Boolean = true,
        withDestination: PelneFenDestination = PelneFenDestination.SETUP,
        withSound: Boolean = true
    ): NavDirections = kotlin.run{
        // run only wraps the constructor; the result equals calling GoToPelneFen directly with the
        // same three values.
        GoToPelneFen(
                withBackButton,
      withDestination,
      withSound
        )
    }

    fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): NavDirections =
            MainDirections.goToDrabeRa(contextType, profile)

    fun goToAvatars(contextType: AvatarsContext = AvatarsContext.HOME_PROFILE, profileId: String? = null): NavDirections =
            MainDirections.goToAvatars(contextType, profileId)

    fun goToChooseProfile(withCloseButton: Boolean = false): NavDirections =
            GoToChooseProfileDirections(withCloseButton)

    /**
     * Both arguments may be null, and nothing here requires either one to be set, so the details
     * screen receives whatever pair the caller passes.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
            GoToDetailsAudio(program, programId)

    fun goToDetailsEpisode(): NavDirections = MainDirections.goToDetailsEpisode()

    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
            GoToDetailsVideo(program, programId)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
            MainDirections.goToDownloadedProgram(program)

    fun goToZenneMex(isFromRegister: Boolean = false): NavDirections =
            GoToZenneMexDirections(isFromRegister)

    fun goToLoginFromApp(): NavDirections = MainDirections.goToLoginFromApp()

    fun goToParentalData(): NavDirections = MainDirections.goToParentalData()

    /**
     * Both reveal coordinates default to -1 and go unchanged, together with the shared-element
     * flag, into GoToPersonalizationSetupAction.
     */
    fun goToPersonalizationSetup(
        withSharedElement: Boolean = false,
        revealCenterX: Int = -1,
        revealCenterY: Int = -1,
    ): NavDirections = GoToPersonalizationSetupAction(withSharedElement, revealCenterX, revealCenterY)

    fun goToPlaylistAudio(code: String): NavDirections = MainDirections.goToPlaylistAudio(code)

    fun goToPlaylistVideo(linkMore: String): NavDirections = MainDirections.goToPlaylistVideo(linkMore)

    /**
     * An omitted tag becomes an empty string and an omitted title becomes "Programmes", so
     * goToProgramList(type) forwards (type, "", "Programmes").
     */
    fun goToProgramList(
            contentType: ContentType,
            tag: String = "",
            title: String = "Programmes"
    ): NavDirections = MainDirections.goToProgramList(contentType, tag, title)

    fun goToRegister(isFromApp: Boolean = false): NavDirections =
            GoToRegisterDirections(isFromApp)

    fun goToWebview(params: WebViewParams): NavDirections = MainDirections.goToWebview(params)
}
