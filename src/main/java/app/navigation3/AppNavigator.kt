package app.navigation3

import L0.W_2
import L0.a_2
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
     * This passes only R.id.loginFragment, so no arguments go with it.
     */
    fun goToLogin(): W_2 = a_2(R.id.loginFragment)
    fun goToRegister(fromApp: Boolean = false): W_2 = GoToRegisterDirections(fromApp)
    /**
     * fromRegister defaults to true, while goToRegister's fromApp defaults to false, so check
     * which flag a caller means before relying on the defaults.
     */
    fun goToZenneMex(fromRegister: Boolean = true): W_2 = GoToZenneMexAction(fromRegister)
    fun goToLoginFromApp(): W_2 = MainDirections.goToLoginFromApp()
    fun goToParentalData(): W_2 = MainDirections.goToParentalData()
    fun goToChooseProfile(withCloseButton: Boolean = false): W_2 = GoToChooseProfileDirections(
        withCloseButton = withCloseButton
    )

    /**
     * With only a source given, profileId is null and the context is ONBOARDING.
     */
    fun goToCreateProfile(
        source: EditProfileSource,
        profileId: String? = null,
        context: EditProfileContext = EditProfileContext.ONBOARDING
    ): W_2 = GoToCreateProfile(
        source = source,
        profileId = profileId,
        context = context
    )

    fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): W_2 =
        MainDirections.goToDrabeRa(context = contextType, profile = profile)

    fun goToAvatars(contextType: AvatarsContext = AvatarsContext.HOME_PROFILE, profileId: String? = null): W_2 =
        MainDirections.goToAvatars(context = contextType, profileId = profileId)

    /**
     * Both parameters are optional, so a caller may pass a Program, an id, either one, or neither.
     */
    fun goToDetailsVideo(program: Program? = null, programId: String? = null): W_2 = GoToDetailsVideo(
        program = program,
        programId = programId
    )
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): W_2 = GoToDetailsAudio(
        program = program,
        programId = programId
    )
    fun goToWebview(params: WebViewParams): W_2 = MainDirections.goToWebview(params)

    fun goToPlaylistVideo(linkMore: String): W_2 = MainDirections.goToPlaylistVideo(linkMore = linkMore)
    fun goToPlaylistAudio(code: String): W_2 = MainDirections.goToPlaylistAudio(code = code)
    /**
     * If not given, the tag is empty and the title is the literal "Programmes".
     */
    fun goToProgramList(contentType: ContentType, tag: String = "", title: String = "Programmes"): W_2 = MainDirections.goToProgramList(contentType = contentType, tag = tag, title = title)
    fun goToDetailsEpisode(): W_2 = MainDirections.goToDetailsEpisode()
    fun goToDownloadedProgram(program: DownloadedProgram): W_2 = MainDirections.goToDownloadedProgram(program = program)
}
