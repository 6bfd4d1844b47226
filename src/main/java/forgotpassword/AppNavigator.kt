/*
 * Builds navigation directions for the app's screens, and every method only returns a
 * NavDirections value without navigating itself. Most methods delegate to factory functions on
 * MainDirections. The choose-profile, audio and video details, validation, ZenneMex and register
 * routes construct their direction classes directly. The default parameter values here are what a
 * destination receives when a caller leaves them out.
 */
package forgotpassword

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
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

class AppNavigator {

    fun goToDrabeRa(
        contextType: DrabeRaContext,
        profile: Profile? = null,
    ): NavDirections = MainDirections.goToDrabeRa(contextType, profile)

    /**
     * Called without arguments, this targets the HOME_PROFILE context with a null id.
     */
    fun goToAvatars(
        contextType: AvatarsContext = AvatarsContext.HOME_PROFILE,
        id: String? = null,
    ): NavDirections = MainDirections.goToAvatars(contextType, id)

    fun goToChooseProfile(withCloseButton: Boolean = false): NavDirections =
        GoToChooseProfileDirections(withCloseButton)

    /**
     * Both arguments are nullable and default to null, so a caller may pass the program, its id,
     * or both; nothing here checks that either is set.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
        GoToDetailsAudio(program, programId)

    fun goToDetailsEpisode(): NavDirections = MainDirections.goToDetailsEpisode()

    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
        GoToDetailsVideo(program, programId)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
        MainDirections.goToDownloadedProgram(program)

    /**
     * With no argument the validation screen receives an empty email; the class comes from this
     * package rather than an import.
     */
    fun goToForgotPasswordValidation(email: String = ""): NavDirections =
        GoToForgotPasswordValidation(email)

    fun goToZenneMex(fromRegister: Boolean = false): NavDirections =
        GoToZenneMexDirections(fromRegister)

    fun goToLoginFromApp(): NavDirections = MainDirections.goToLoginFromApp()

    fun goToParentalData(): NavDirections = MainDirections.goToParentalData()

    fun goToPlaylistAudio(code: String): NavDirections = MainDirections.goToPlaylistAudio(code)

    fun goToPlaylistVideo(linkMore: String): NavDirections = MainDirections.goToPlaylistVideo(linkMore)

    /**
     * Without a tag or title, the list gets an empty tag and the fixed title Programmes.
     */
    fun goToProgramList(
        contentType: ContentType,
        tag: String = "",
        title: String = "Programmes",
    ): NavDirections = MainDirections.goToProgramList(contentType, tag, title)

    fun goToRegister(fromApp: Boolean = false): NavDirections =
        GoToRegisterDirections(fromApp)

    fun goToWebview(params: WebViewParams): NavDirections =
        MainDirections.goToWebview(params)
}
