/*
 * Builds the NavDirections used to move between the app's screens, with one factory method per
 * destination. Each method does one of three things: wraps a generated MainDirections call,
 * constructs a dedicated directions class with its arguments, or returns ActionOnlyNavDirections
 * for an action id with no arguments. Default values let callers leave out common arguments. The
 * class holds no state.
 */
package app.pelnefen

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation4.GoToChooseProfileDirections
import app.navigation4.GoToDetailsAudio
import app.navigation4.GoToDetailsVideo
import app.navigation4.GoToRegisterDirections
import app.navigation4.MainDirections
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

class NavigationActions {
    /**
     * The profile is optional and is forwarded as null when the caller omits it.
     */
    fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): NavDirections =
        MainDirections.goToDrabeRa(contextType, profile)

    fun goToAvatars(
        contextType: AvatarsContext = AvatarsContext.HOME_PROFILE,
        profileId: String? = null,
    ): NavDirections =
        MainDirections.goToAvatars(contextType, profileId)

    fun goToChooseProfile(withCloseButton: Boolean = false): NavDirections =
        GoToChooseProfileDirections(withCloseButton)

    /**
     * Both program and programId may be null, and they are passed on without any check that either
     * one is set.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
        GoToDetailsAudio(program, programId)

    fun goToDetailsEpisode(): NavDirections = MainDirections.goToDetailsEpisode()

    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
        GoToDetailsVideo(program, programId)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
        MainDirections.goToDownloadedProgram(program)

    /**
     * GoToZenneMexAction and GoToPersonalizationSetupAction are not imported, so they resolve from
     * this same package.
     */
    fun goToZenneMex(fromRegister: Boolean = false): NavDirections =
        GoToZenneMexAction(fromRegister)

    /**
     * goToLogin and goToLoginFromApp are separate actions: the first carries only the action id,
     * while the second comes from MainDirections.
     */
    fun goToLogin(): NavDirections = ActionOnlyNavDirections(R.id.goToLogin)

    fun goToLoginFromApp(): NavDirections = MainDirections.goToLoginFromApp()

    fun goToNewExperience(): NavDirections = ActionOnlyNavDirections(R.id.goToNewExperience)

    fun goToParental(): NavDirections = ActionOnlyNavDirections(R.id.goToParental)

    fun goToParentalData(): NavDirections = MainDirections.goToParentalData()

    /**
     * revealX and revealY default to -1 and are passed through unchanged when no reveal position
     * is given.
     */
    fun goToPersonalizationSetup(
        withSharedElement: Boolean = false,
        revealX: Int = -1,
        revealY: Int = -1,
    ): NavDirections =
        GoToPersonalizationSetupAction(withSharedElement, revealX, revealY)

    fun goToPlaylistAudio(code: String): NavDirections = MainDirections.goToPlaylistAudio(code)

    fun goToPlaylistVideo(linkMore: String): NavDirections =
        MainDirections.goToPlaylistVideo(linkMore)

    /**
     * tag defaults to an empty string and title to "Programmes" when the caller gives neither.
     */
    fun goToProgramList(
        contentType: ContentType,
        tag: String = "",
        title: String = "Programmes",
    ): NavDirections = MainDirections.goToProgramList(contentType, tag, title)

    fun goToRegister(fromApp: Boolean = false): NavDirections = GoToRegisterDirections(fromApp)

    fun goToWebview(params: WebViewParams): NavDirections = MainDirections.goToWebview(params)
}
