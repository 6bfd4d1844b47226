/*
 * Gathers the app's navigation actions in one place, so callers get NavDirections values without
 * using MainDirections directly. Each method fills in its defaults and passes its arguments
 * unchanged to the matching MainDirections factory. The one exception is goToCreateProfile, which
 * builds GoToCreateProfileAction itself. The class holds no state, so a new instance can be
 * created at each call site, as the subscription success handler does.
 */
package zennemex.navigation

import androidx.navigation.NavDirections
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

class SolrevexNavigator {
  fun goToDrabeRa(
    contextType: DrabeRaContext,
    profile: Profile? = null
  ): NavDirections = MainDirections.goToDrabeRa(contextType, profile)

  /**
   * With no arguments, this opens avatars in the HOME_PROFILE context with a null profile id.
   */
  fun goToAvatars(
    contextType: AvatarsContext = AvatarsContext.HOME_PROFILE,
    profileId: String? = null
  ): NavDirections = MainDirections.goToAvatars(contextType, profileId)

  fun goToChooseProfile(withCloseButton: Boolean = false): NavDirections =
      MainDirections.goToChooseProfile(withCloseButton)

  /**
   * Unlike the others, this builds its own action instead of using MainDirections; defaults fit
   * the ZenneMex onboarding path, as used after a subscription from registration.
   */
  fun goToCreateProfile(
    source: EditProfileSource = EditProfileSource.SOLREVEX_MAX,
    profileId: String? = null,
    context: EditProfileContext = EditProfileContext.ONBOARDING
  ): NavDirections = GoToCreateProfileAction(source, profileId, context)

  /**
   * Both program and programId default to null and are passed on as given, so a caller can supply
   * either one.
   */
  fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
      MainDirections.goToDetailsAudio(program, programId)

  fun goToDetailsEpisode(): NavDirections = MainDirections.goToDetailsEpisode()

  fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
      MainDirections.goToDetailsVideo(program, programId)

  fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
      MainDirections.goToDownloadedProgram(program)

  /**
   * The flag reaches ZenneMexFragmentArgs.fromRegister and decides where a successful subscription
   * leads.
   */
  fun goToZenneMex(fromRegister: Boolean = false): NavDirections = MainDirections.goToZenneMex(fromRegister)

  fun goToLoginFromApp(): NavDirections = MainDirections.goToLoginFromApp()

  fun goToParentalData(): NavDirections = MainDirections.goToParentalData()

  fun goToPlaylistAudio(code: String): NavDirections = MainDirections.goToPlaylistAudio(code)

  fun goToPlaylistVideo(linkMore: String): NavDirections = MainDirections.goToPlaylistVideo(linkMore)

  /**
   * Only contentType is required. If omitted, tag is an empty string and title is "Programmes".
   */
  fun goToProgramList(
    contentType: ContentType,
    tag: String = "",
    title: String = "Programmes"
  ): NavDirections = MainDirections.goToProgramList(contentType, tag, title)

  /**
   * fromApp defaults to false and is passed on as the register destination's argument.
   */
  fun goToRegister(fromApp: Boolean = false): NavDirections = MainDirections.goToRegister(fromApp)

  fun goToWebview(params: WebViewParams): NavDirections = MainDirections.goToWebview(params)
}
