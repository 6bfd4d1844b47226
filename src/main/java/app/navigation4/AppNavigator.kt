/*
 * Builds the NavDirections value for each screen transition; a caller passes the result to a
 * navigation controller, and these methods never navigate themselves. Transitions with no
 * arguments wrap a fixed action id in ActionOnlyNavDirections. The rest pass their parameters to a
 * directions class, so any default chosen here becomes the argument the destination receives.
 * Nothing is stored between calls, so the methods can be called in any order.
 */
package app.navigation4

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

open class AppNavigator {

    fun goToLoginFromApp(): NavDirections = ActionOnlyNavDirections(R.id.go_to_login_from_app)

    fun goToParentalData(): NavDirections = ActionOnlyNavDirections(R.id.go_to_parental_data)

    /**
     * The flag defaults to false here, as in goToZenneMex and goToRegister.
     */
    fun goToChooseProfile(withCloseButton: Boolean = false): NavDirections =
        GoToChooseProfileDirections(withCloseButton)

    fun goToZenneMex(fromRegister: Boolean = false): NavDirections =
        GoToZenneMexDirections(fromRegister)

    fun goToRegister(fromApp: Boolean = false): NavDirections =
        GoToRegisterDirections(fromApp)

    /**
     * contextType is required. A null profile is still passed on, and GoToDrabeRaAction decides
     * from the Profile class how, or whether, it goes into the bundle.
     */
    fun goToDrabeRa(
        contextType: DrabeRaContext,
        profile: Profile? = null
    ): NavDirections = GoToDrabeRaAction(contextType, profile)

    /**
     * Calling this with no arguments opens the avatars screen in the HOME_PROFILE context with no
     * avatar preselected.
     */
    fun goToAvatars(
        contextType: AvatarsContext = AvatarsContext.HOME_PROFILE,
        selectedAvatarId: String? = null
    ): NavDirections = GoToAvatarsAction(contextType, selectedAvatarId)

    /**
     * These defaults match ProgramNavigator.goToProgramList, but that method builds
     * GoToProgramListAction instead of GoToProgramList.
     */
    fun goToProgramList(
        contentType: ContentType,
        tag: String = "",
        title: String = "Programmes"
    ): NavDirections = GoToProgramList(contentType, tag, title)

    /**
     * Both parameters default to null, so a caller may pass the full program, only its id, or
     * both.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
        GoToDetailsAudio(program, programId)

    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
        GoToDetailsVideo(program, programId)

    /**
     * This returns a bare action with no arguments, so nothing about the episode travels with it.
     */
    fun goToDetailsEpisode(): NavDirections = ActionOnlyNavDirections(R.id.go_to_details_episode)

    fun goToPlaylistAudio(code: String): NavDirections = GoToPlaylistAudio(code)

    fun goToPlaylistVideo(linkMore: String): NavDirections = GoToPlaylistVideo(linkMore)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
        GoToDownloadedProgram(program)

    fun goToWebview(params: WebViewParams): NavDirections = GoToWebview(params)
}
