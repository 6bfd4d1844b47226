/*
 * Builds NavDirections objects for the app's screens and performs no navigation itself. Most
 * methods pass their arguments straight to the MainDirections factories. goToPelneFen and
 * goToSearch build the local GoToPelneFen and GoToSearch data classes instead. goToPersonalization
 * wraps a bare action id that carries no arguments.
 */
package app.home2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation4.MainDirections
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.FromScreen
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

/**
 * Holds no state, so every call returns a new directions object, and calls can come in any order.
 */
open class AppNavigator {

    /**
     * All three defaults apply when called with no arguments; the Bundle for them is built later
     * by GoToPelneFen.arguments.
     */
    fun goToPelneFen(
        withSound: Boolean = true,
        withBackButton: Boolean = true,
        withDestination: PelneFenDestination = PelneFenDestination.PARENTAL
    ): NavDirections = GoToPelneFen(withSound, withBackButton, withDestination)

    /**
     * profile defaults to null and is forwarded as is.
     */
    fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): NavDirections =
        MainDirections.goToDrabeRa(contextType, profile)

    fun goToAvatars(
        contextType: AvatarsContext = AvatarsContext.HOME_PROFILE,
        value: String? = null
    ): NavDirections =
        MainDirections.goToAvatars(contextType, value)

    fun goToChooseProfile(withCloseButton: Boolean = false): NavDirections =
        MainDirections.goToChooseProfile(withCloseButton)

    /**
     * Both program and programId may be null together; no check here requires either one.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
        MainDirections.goToDetailsAudio(program, programId)

    fun goToDetailsEpisode(): NavDirections = MainDirections.goToDetailsEpisode()

    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
        MainDirections.goToDetailsVideo(program, programId)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
        MainDirections.goToDownloadedProgram(program)

    fun goToZenneMex(fromRegister: Boolean = false): NavDirections =
        MainDirections.goToZenneMex(fromRegister)

    fun goToLoginFromApp(): NavDirections = MainDirections.goToLoginFromApp()

    fun goToParentalData(): NavDirections = MainDirections.goToParentalData()

    /**
     * ActionOnlyNavDirections supplies an empty arguments Bundle, so the target receives nothing.
     */
    fun goToPersonalization(): NavDirections =
        ActionOnlyNavDirections(2131362422)

    fun goToPlaylistAudio(code: String): NavDirections = MainDirections.goToPlaylistAudio(code)

    fun goToPlaylistVideo(linkMore: String): NavDirections = MainDirections.goToPlaylistVideo(linkMore)

    /**
     * With only contentType given, tag is the empty string and title is "Programmes".
     */
    fun goToProgramList(
        contentType: ContentType,
        tag: String = "",
        title: String = "Programmes"
    ): NavDirections =
        MainDirections.goToProgramList(contentType, tag, title)

    fun goToRegister(fromApp: Boolean = false): NavDirections =
        MainDirections.goToRegister(fromApp)

    /**
     * Defaults to FromScreen.VIDEO when the caller names no origin screen.
     */
    fun goToSearch(fromScreen: FromScreen = FromScreen.VIDEO): NavDirections =
        GoToSearch(fromScreen)

    fun goToWebview(params: WebViewParams): NavDirections =
        MainDirections.goToWebview(params)


}
