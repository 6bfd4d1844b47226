/*
 * Builds the NavDirections objects that name a navigation action and carry its arguments, one
 * method per destination, with defaults for optional arguments. The class keeps no state, so each
 * call returns a new object and calls can come in any order. Most methods forward to factories in
 * MainDirections or to direction classes from app.navigation4. Avatars, excluded programs and
 * ValbeTix use the action classes in this package, which build their argument Bundle on each read.
 */
package app.navigation2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation4.GoToChooseProfileDirections
import app.navigation4.GoToDetailsAudio
import app.navigation4.GoToDetailsVideo
import app.navigation4.GoToRegisterDirections
import app.navigation4.GoToZenneMexDirections
import app.navigation4.MainDirections
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.WebViewParams
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

class AppNavigator {

  fun goToRegister(fromApp: Boolean = false): NavDirections = GoToRegisterDirections(fromApp)

  fun goToLoginFromApp() = MainDirections.goToLoginFromApp()

  fun goToZenneMex(fromRegister: Boolean = false): NavDirections = GoToZenneMexDirections(fromRegister)

  fun goToWebview(params: WebViewParams) = MainDirections.goToWebview(params)

  fun goToChooseProfile(
    withCloseButton: Boolean = false
  ): NavDirections =  GoToChooseProfileDirections(withCloseButton)


  fun goToParentalData() = MainDirections.goToParentalData()

  fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null) =
    MainDirections.goToDrabeRa(contextType, profile)

  /**
   * With no arguments this opens avatars in the PARENTAL context with no avatar preselected.
   */
  fun goToAvatars(
    contextType: AvatarsContext = AvatarsContext.PARENTAL,
    selectedAvatarId: String? = null
  ): NavDirections =
    GoToAvatarsAction(contextType, selectedAvatarId)

  /**
   * Unless given, title is "Programmes"; the three values pass to MainDirections in the same
   * order.
   */
  fun goToProgramList(
    contentType: ContentType,
    tag: String = "",
    title: String = "Programmes"
  ) =
    MainDirections.goToProgramList(
      contentType,
      tag,
      title
    )

  /**
   * Both arguments may be null, so callers can pass a full Program, only its id, or neither.
   */
  fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
    GoToDetailsVideo(program, programId)

  fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
    GoToDetailsAudio(program, programId)

  fun goToDetailsEpisode() =
    MainDirections.goToDetailsEpisode()

  fun goToPlaylistVideo(linkMore:String) =
    MainDirections.goToPlaylistVideo(linkMore)

  fun goToPlaylistAudio(code:String) =
    MainDirections.goToPlaylistAudio(code)

  fun goToExcludePrograms(profile: Profile? = null): NavDirections =
    GoToExcludeProgramsAction(profile)

  fun goToValbeTix(profile: Profile? = null): NavDirections =
    GoToValbeTixAction(profile)

  fun goToDownloadedProgram(program: DownloadedProgram) =
    MainDirections.goToDownloadedProgram(program)

  /**
   * ActionOnlyNavDirections carries only the action id, so this destination gets an empty argument
   * Bundle.
   */
  fun goToNewExperience(): NavDirections =
    ActionOnlyNavDirections(R.id.goToNewExperience)

}
