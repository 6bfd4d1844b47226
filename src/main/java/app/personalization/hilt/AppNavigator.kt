/*
 * Maps each navigation target to a NavDirections object for a caller to hand to the navigation
 * component, without navigating itself and without holding any state. Most methods pass their
 * arguments straight to AccountDirections.Companion. Three methods take no arguments and use
 * MainDirections. The two theme screens are built from local classes that pack their own Bundle.
 * Default parameter values are applied here before forwarding, so callers may omit them.
 */
package app.personalization.hilt

import androidx.navigation.NavDirections
import app.navigation4.AccountDirections
import app.navigation4.MainDirections
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

class AppNavigator {

    fun goToRegister(shouldFinish: Boolean = false): NavDirections =
         AccountDirections.Companion.goToRegister(shouldFinish)

    fun goToPlaylistVideo(linkMore: String): NavDirections =
        AccountDirections.Companion.goToPlaylistVideo(linkMore)

    fun goToPlaylistAudio(code: String): NavDirections =
        AccountDirections.Companion.goToPlaylistAudio(code)

    /**
     * When omitted, tag is sent as an empty string and title as "Programmes"; both are forwarded
     * exactly as they are, with no checks.
     */
    fun goToProgramList(contentType: ContentType, tag: String = "", title: String = "Programmes"): NavDirections =
        AccountDirections.Companion.goToProgramList(contentType,tag,title)

    /**
     * Both parameters default to null, so a caller can pass a full Program, only its id, or both;
     * this method does not require either one.
     */
    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
        AccountDirections.Companion.goToDetailsVideo(program, programId)

    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
        AccountDirections.Companion.goToDetailsAudio(program, programId)

    fun goToDetailsEpisode(): NavDirections =
        MainDirections.goToDetailsEpisode()

    fun goToChooseProfile(shouldFinish: Boolean = false): NavDirections =
        AccountDirections.Companion.goToChooseProfile(shouldFinish)

    fun goToLoginFromApp(): NavDirections =
        MainDirections.goToLoginFromApp()

    fun goToParentalData():NavDirections =
        MainDirections.goToParentalData()

    fun goToWebview(params: WebViewParams): NavDirections =
        AccountDirections.Companion.goToWebview(params)

    fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): NavDirections =
        AccountDirections.Companion.goToDrabeRa(contextType, profile)

    /**
     * With no arguments, the target opens in the HOME_PROFILE context with a null profileId.
     */
    fun goToAvatars(contextType: AvatarsContext = AvatarsContext.HOME_PROFILE, profileId: String? = null): NavDirections =
        AccountDirections.Companion.goToAvatars(contextType, profileId)

    fun goToZenneMex(shouldFinish: Boolean = false): NavDirections =
        AccountDirections.Companion.goToZenneMex(shouldFinish)

    /**
     * Built locally instead of through a generated directions object, so the argument keys "theme"
     * and "themeColor" are set inside ThemePreviewDirections.
     */
    fun goToThemePreview(theme: Theme, color: ThemeColor? = null): NavDirections =
        ThemePreviewDirections(theme, color)

    fun goToChooseClassicColor(theme: Theme, themeColors: Array<ThemeColor>): NavDirections =
        ChooseClassicColorDirections(theme, themeColors)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
        AccountDirections.Companion.goToDownloadedProgram(program)
}
