/*
 * Builds, for each app destination, a NavDirections value that names the navigation action and
 * carries its arguments. Nothing here navigates or holds state, so the methods can be called in
 * any order, and each call returns a new object. Some methods construct argument classes directly,
 * such as GoToCreateProfile, while others delegate to MainDirections factory functions. Default
 * parameter values fill in any arguments the caller leaves out.
 */
package app.navigation3

import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections
import app.navigation4.GoToChooseProfileDirections
import app.navigation4.GoToDetailsAudio
import app.navigation4.GoToDetailsVideo
import app.navigation4.GoToRegisterDirections
import app.navigation4.MainDirections
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource

class AppNavigator constructor() {
    /**
     * Uses ActionOnlyNavDirections, so the destination receives only the action id
     * R.id.loginFragment and no arguments.
     */
    fun goToLogin(): NavDirections = ActionOnlyNavDirections(R.id.loginFragment)
    fun goToRegister(fromApp: Boolean = false): NavDirections = GoToRegisterDirections(fromApp)
    /**
     * Unlike goToRegister, whose flag defaults to false, fromRegister defaults to true when
     * omitted.
     */
    fun goToZenneMex(fromRegister: Boolean = true): NavDirections = GoToZenneMexAction(fromRegister)
    fun goToLoginFromApp(): NavDirections = MainDirections.goToLoginFromApp()
    fun goToParentalData(): NavDirections = MainDirections.goToParentalData()
    fun goToChooseProfile(withCloseButton: Boolean = false): NavDirections = GoToChooseProfileDirections(
        withCloseButton
    )

    /**
     * When only a source is given, this yields a null profileId and the ONBOARDING context, and
     * GoToCreateProfile then stores the null profileId in its bundle unchanged.
     */
    fun goToCreateProfile(
        source: EditProfileSource,
        profileId: String? = null,
        context: EditProfileContext = EditProfileContext.ONBOARDING
    ): NavDirections = GoToCreateProfile(
        source = source,
        profileId = profileId,
        context = context
    )

    fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): NavDirections =
        MainDirections.goToDrabeRa(contextType, profile)

    fun goToAvatars(contextType: AvatarsContext = AvatarsContext.HOME_PROFILE, profileId: String? = null): NavDirections =
        MainDirections.goToAvatars(contextType, profileId)

    /**
     * Both parameters are optional, so a caller may pass a Program, an id, or neither; the same
     * holds for goToDetailsAudio.
     */
    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections = GoToDetailsVideo(
        program = program,
        programId = programId
    )
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections = GoToDetailsAudio(
        program = program,
        programId = programId
    )
    fun goToWebview(params: WebViewParams): NavDirections = MainDirections.goToWebview(params)

    fun goToPlaylistVideo(linkMore: String): NavDirections = MainDirections.goToPlaylistVideo(linkMore = linkMore)
    fun goToPlaylistAudio(code: String): NavDirections = MainDirections.goToPlaylistAudio(code = code)
    /**
     * An omitted tag or title falls back to the default declared here before it reaches
     * MainDirections.
     */
    fun goToProgramList(contentType: ContentType, tag: String = "", title: String = "Programmes"): NavDirections = MainDirections.goToProgramList(contentType = contentType, tag = tag, title = title)
    fun goToDetailsEpisode(): NavDirections = MainDirections.goToDetailsEpisode()
    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections = MainDirections.goToDownloadedProgram(program = program)
}
