/*
 * Builds every NavDirections value the app navigates with, so screens pass the result to a
 * navigate call instead of assembling directions themselves. Most methods forward their arguments
 * to MainDirections. goToChooseProfile, goToDetailsAudio, goToDetailsVideo, goToZenneMex and
 * goToRegister construct their direction classes directly instead. Defaults declared here fill in
 * whatever a caller omits, so changing a default changes every call that leaves that argument out.
 */
package app.migration

import androidx.navigation.NavDirections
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
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

/**
 * Factory centralisée de `NavDirections`.
 *
 * Convention d'usage : `fragment.navigate(AppNavigator.goToXxx(...))` via
 * `app.ext2.navigate`.
 */
internal object AppNavigator {

    /**
     * profile defaults to null and is passed by name, so a call with only a context forwards a
     * null profile.
     */
    fun goToDrabeRa(
        contextType: DrabeRaContext,
        profile: Profile? = null,
    ): NavDirections = MainDirections.goToDrabeRa(
        contextType = contextType,
        profile = profile,
    )

    /**
     * A call with no arguments uses the HOME_PROFILE context and a null avatarId.
     */
    fun goToAvatars(
        contextType: AvatarsContext = AvatarsContext.HOME_PROFILE,
        avatarId: String? = null,
    ): NavDirections = MainDirections.goToAvatars(
        contextType,
        avatarId,
    )

    /**
     * isFromSplash defaults to false, so only callers that pass true flag the splash origin.
     */
    fun goToChooseProfile(
        isFromSplash: Boolean = false,
    ): NavDirections = GoToChooseProfileAction(isFromSplash)

    /**
     * Both program and uuid may be null, and nothing here requires either one to be set.
     */
    fun goToDetailsAudio(
        program: Program? = null,
        uuid: String? = null,
    ): NavDirections = GoToDetailsAudio(program, uuid)

    fun goToDetailsEpisode(): NavDirections = MainDirections.goToDetailsEpisode()

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
        MainDirections.goToDownloadedProgram(program = program)

    /**
     * Only callers passing true set isFromSubscription; every other call sends false.
     */
    fun goToZenneMex(
        isFromSubscription: Boolean = false,
    ): NavDirections = GoToZenneMexDirections(isFromSubscription)

    fun goToLoginFromApp(): NavDirections = MainDirections.goToLoginFromApp()

    fun goToParentalData(): NavDirections = MainDirections.goToParentalData()

    fun goToPlaylistAudio(code: String): NavDirections =
        MainDirections.goToPlaylistAudio(code = code)

    fun goToPlaylistVideo(linkMore: String): NavDirections =
        MainDirections.goToPlaylistVideo(linkMore = linkMore)

    /**
     * Arguments are forwarded by position, so their order must stay contentType, tag, title. An
     * omitted title becomes the literal "Programmes".
     */
    fun goToProgramList(
        contentType: ContentType,
        tag: String = "",
        title: String = "Programmes",
    ): NavDirections = MainDirections.goToProgramList(
        contentType,
        tag,
        title,
    )

    /**
     * The flag defaults to false, so a plain registration call never marks a change of current
     * user.
     */
    fun goToRegister(
        isRegisterFromChangeCurrentUser: Boolean = false,
    ): NavDirections = GoToRegisterDirections(
        isRegisterFromChangeCurrentUser,
    )

    fun goToWebview(params: WebViewParams): NavDirections =
        MainDirections.goToWebview(params)

    /**
     * As with audio details, program and uuid are both optional and passed through unchecked.
     */
    fun goToDetailsVideo(
        program: Program? = null,
        uuid: String? = null,
    ): NavDirections = GoToDetailsVideo(program, uuid)
}
