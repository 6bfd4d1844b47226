/*
 * Groups factory methods that each build a new NavDirections for one app destination, with default
 * arguments so callers pass only what differs. The class holds no state. Some methods wrap
 * MainDirections helpers and others construct a directions class directly. The caller hands the
 * result to a NavController, as ClickDispatcher does with goToPelneFen().
 */
package app.navigation

import androidx.navigation.NavDirections
import app.navigation4.GoToChooseProfileDirections
import app.navigation4.GoToDetailsAudio
import app.navigation4.GoToDetailsVideo
import app.navigation4.GoToZenneMexDirections
import app.navigation4.GoToRegisterDirections
import app.navigation4.MainDirections
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

class NavActions {

    /**
     * Called with no arguments, as from the padlock click, this yields an action with both flags
     * false and destination LOGIN.
     */
    fun goToPelneFen(
        withSound: Boolean = false,
        withBackButton: Boolean = false,
        withDestination: PelneFenDestination = PelneFenDestination.LOGIN
    ): NavDirections = GoToPelneFenAction(withSound, withBackButton, withDestination)

    fun goToDrabeRa(
        contextType: DrabeRaContext,
        profile: Profile? = null
    ): NavDirections = MainDirections.goToDrabeRa(contextType, profile)

    /**
     * By default the context is HOME_PROFILE and avatarID is null.
     */
    fun goToAvatars(
        contextType: AvatarsContext = AvatarsContext.HOME_PROFILE,
        avatarID: String? = null
    ): NavDirections = MainDirections.goToAvatars(contextType, avatarID)

    fun goToChooseProfile(
        withCloseButton: Boolean = false
    ): NavDirections = GoToChooseProfileDirections(withCloseButton)

    /**
     * Both arguments are nullable and default to null. This method, like goToDetailsVideo, passes
     * them through unchanged and does not check that either one is set.
     */
    fun goToDetailsAudio(
        program: Program? = null,
        program_id: String? = null
    ): NavDirections = GoToDetailsAudio(program, program_id)

    fun goToDetailsEpisode(): NavDirections = MainDirections.goToDetailsEpisode()

    fun goToDetailsVideo(
        program: Program? = null,
        program_id: String? = null
    ): NavDirections = GoToDetailsVideo(program, program_id)

    fun goToDownloadedProgram(
        program: DownloadedProgram
    ): NavDirections = MainDirections.goToDownloadedProgram(program)

    fun goToZenneMex(
        fromRegister: Boolean = false
    ): NavDirections = GoToZenneMexDirections(fromRegister)

    fun goToLoginFromApp(): NavDirections = MainDirections.goToLoginFromApp()

    fun goToParentalData(): NavDirections = MainDirections.goToParentalData()

    fun goToPlaylistAudio(
        code: String
    ): NavDirections = MainDirections.goToPlaylistAudio(code)

    fun goToPlaylistVideo(
        linkMore: String
    ): NavDirections = MainDirections.goToPlaylistVideo(linkMore)

    /**
     * tag defaults to an empty string and title to the fixed text "Programmes", and both are
     * passed on to MainDirections.goToProgramList as given.
     */
    fun goToProgramList(
        contentType: ContentType,
        tag: String = "",
        title: String = "Programmes"
    ): NavDirections = MainDirections.goToProgramList(contentType, tag, title)

    fun goToRegister(
        fromApp: Boolean = false
    ): NavDirections = GoToRegisterDirections(fromApp)

    fun goToWebview(
        params: WebViewParams
    ): NavDirections = MainDirections.goToWebview(params)
}
