/*
 * Gathers the app's navigation actions behind one class with no state, and each method returns a
 * NavDirections that a NavController can navigate with. Most methods delegate to the
 * AccountDirections companion and three to the MainDirections companion, while goToThemePreview
 * builds a GoToThemePreviewAction from the same package. Default parameter values let callers
 * leave out optional arguments, and every value is passed on unchanged.
 */
package app.ui.classiccolor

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

public class NavigationActions {
  /**
   * When profile is omitted, null is forwarded to the account directions.
   */
  public fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): NavDirections =
      AccountDirections.Companion.goToDrabeRa(contextType, profile)

  /**
   * Called without arguments, this opens avatars in the HOME_PROFILE context with no profile id.
   */
  public fun goToAvatars(
    contextType: AvatarsContext = AvatarsContext.HOME_PROFILE,
    profileId: String? = null,
  ): NavDirections = AccountDirections.Companion.goToAvatars(contextType, profileId)

  public fun goToChooseProfile(isOnboarding: Boolean = false): NavDirections =
      AccountDirections.Companion.goToChooseProfile(isOnboarding)

  public fun goToDetailsAudio(program: Program? = null, programLink: String? = null): NavDirections =
      AccountDirections.Companion.goToDetailsAudio(program, programLink)

  public fun goToDetailsEpisode(): NavDirections = MainDirections.Companion.goToDetailsEpisode()

  public fun goToDetailsVideo(program: Program? = null, programLink: String? = null): NavDirections
      =
      AccountDirections.Companion.goToDetailsVideo(program, programLink)

  public fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
      AccountDirections.Companion.goToDownloadedProgram(program)

  public fun goToZenneMex(isOnboarding: Boolean = false): NavDirections =
      AccountDirections.Companion.goToZenneMex(isOnboarding)

  public fun goToLoginFromApp(): NavDirections = MainDirections.Companion.goToLoginFromApp()

  public fun goToParentalData(): NavDirections = MainDirections.Companion.goToParentalData()

  public fun goToPlaylistAudio(code: String): NavDirections =
      AccountDirections.Companion.goToPlaylistAudio(code)

  public fun goToPlaylistVideo(linkMore: String): NavDirections =
      AccountDirections.Companion.goToPlaylistVideo(linkMore)

  /**
   * Callers that give only a content type get the tag default and the title "Programmes" forwarded
   * unchanged.
   */
  public fun goToProgramList(
    contentType: ContentType,
    tag: String = "",
    title: String = "Programmes",
  ): NavDirections = AccountDirections.Companion.goToProgramList(contentType, tag, title)

  public fun goToRegister(fromOnboarding: Boolean = false): NavDirections =
      AccountDirections.Companion.goToRegister(fromOnboarding)

  /**
   * This is the only action built here instead of delegated; with no colour it sends a null
   * themeColor, which the action still writes into its bundle when ThemeColor is Parcelable or
   * Serializable.
   */
  public fun goToThemePreview(theme: Theme, themeColor: ThemeColor? = null): NavDirections =
      GoToThemePreviewAction(theme, themeColor)

  public fun goToWebview(params: WebViewParams): NavDirections =
      AccountDirections.Companion.goToWebview(params)
}
