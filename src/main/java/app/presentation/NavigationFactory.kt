/*
 * Builds the NavDirections for each screen transition, so callers request a destination by method
 * instead of constructing actions themselves. Most methods pass their arguments unchanged to
 * MainDirections functions or to small direction classes. Default parameter values cover the
 * common case. The class holds no state, so any instance returns equivalent directions.
 */
package app.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation4.GoToChooseProfileDirections
import app.navigation4.GoToDetailsAudio
import app.navigation4.GoToDetailsVideo
import app.navigation4.GoToZenneMexDirections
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
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource

class NavigationFactory {
    /**
     * setStartDestination defaults to false and is passed unchanged to the direction object, and
     * the ZenneMex and register builders do the same.
     */
    fun goToChooseProfile(setStartDestination: Boolean = false): NavDirections =
        GoToChooseProfileDirections(setStartDestination)

    fun goToZenneMex(setStartDestination: Boolean = false): NavDirections =
        GoToZenneMexDirections(setStartDestination)

    fun goToRegister(setStartDestination: Boolean = false): NavDirections =
        GoToRegisterDirections(setStartDestination)

    fun goToParentalData(): NavDirections = MainDirections.goToParentalData()

    /**
     * By default this uses the HOME_PROFILE context and no preselected avatar id.
     */
    fun goToAvatars(
        contextType: AvatarsContext = AvatarsContext.HOME_PROFILE,
        avatarId: String? = null,
    ): NavDirections = MainDirections.goToAvatars(contextType, avatarId)

    /**
     * Uses GoToCreateProfileAction from this package instead of MainDirections. The defaults are
     * the NEW_EXPERIENCE source, no profile id and the ONBOARDING context.
     */
    fun goToCreateProfile(
        source: EditProfileSource = EditProfileSource.NEW_EXPERIENCE,
        profileId: String? = null,
        context: EditProfileContext = EditProfileContext.ONBOARDING,
    ): NavDirections = GoToCreateProfileAction(source, profileId, context)

    /**
     * contextType is required, while profile may be omitted.
     */
    fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): NavDirections =
        MainDirections.goToDrabeRa(contextType, profile)

    /**
     * Both details builders accept a null program and null navData.
     */
    fun goToDetailsAudio(broadcast: Program? = null, navData: String? = null): NavDirections =
        GoToDetailsAudio(broadcast, navData)

    fun goToDetailsVideo(broadcast: Program? = null, navData: String? = null): NavDirections =
        GoToDetailsVideo(broadcast, navData)

    fun goToPlaylistAudio(code: String): NavDirections = MainDirections.goToPlaylistAudio(code)

    fun goToPlaylistVideo(linkMore: String): NavDirections = MainDirections.goToPlaylistVideo(linkMore)

    fun goToDetailsEpisode(): NavDirections = MainDirections.goToDetailsEpisode()

    fun goToWebview(params: WebViewParams): NavDirections = MainDirections.goToWebview(params)

    /**
     * tag defaults to "" and title defaults to the fixed text "Programmes".
     */
    fun goToProgramList(
        contentType: ContentType, tag: String = "", title: String = "Programmes",
    ): NavDirections = MainDirections.goToProgramList(contentType, tag, title)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
        MainDirections.goToDownloadedProgram(program)

    /**
     * Carries only the action id and no arguments, whereas goToLoginFromApp goes through
     * MainDirections.
     */
    fun goToLogin(): NavDirections = ActionOnlyNavDirections(R.id.goToLogin)

    fun goToLoginFromApp(): NavDirections = MainDirections.goToLoginFromApp()
}
