/*
 * Builds the NavDirections that parental screens hand to a NavController. Each method passes its
 * arguments straight to one direction, so callers depend only on the NavDirections type. Most
 * methods delegate to MainDirections. Audio and video details use their own direction classes,
 * account editing uses a bare action id, and profile editing uses GoToEditProfileAction.
 */
package app.parental.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation4.GoToDetailsAudio
import app.navigation4.GoToDetailsVideo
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

/*
 * Navigation directions available from the parental screens.
 */
class ParentalNavigation {

    /**
     * With no profile given, null is passed on as the profile argument.
     */
    fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): NavDirections {
        return MainDirections.goToDrabeRa(contextType = contextType, profile = profile)
    }

    /**
     * Called with no arguments, it opens avatars in the HOME_PROFILE context with no profile id.
     */
    fun goToAvatars(contextType: AvatarsContext = AvatarsContext.HOME_PROFILE, profileId: String? = null): NavDirections {
        return MainDirections.goToAvatars(contextType, profileId)
    }

    fun goToChooseProfile(isConfirmDialog: Boolean = false): NavDirections {
        return MainDirections.goToChooseProfile(isConfirmDialog)
    }

    /**
     * Both values default to null, so the audio details can be opened with no program and no
     * title.
     */
    fun goToDetailsAudio(linkAudio: Program? = null, title: String? = null): NavDirections {
        return GoToDetailsAudio(linkAudio, title)
    }

    fun goToDetailsEpisode(): NavDirections {
        return MainDirections.goToDetailsEpisode()
    }

    /**
     * Both values default to null; the caller may give the program itself, its id, both or
     * neither.
     */
    fun goToDetailsVideo(video: Program? = null, programId: String? = null): NavDirections {
        return GoToDetailsVideo(video, programId)
    }

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections {
        return MainDirections.goToDownloadedProgram(program = program)
    }

    fun goToEditAccount(): NavDirections {
        // ActionOnlyNavDirections carries only the action id, so the destination receives an empty
        // argument bundle.
        return ActionOnlyNavDirections(actionId = R.id.goToEditAccount)
    }

    /**
     * The defaults target the PARENTAL context and source; a null profileId is passed on
     * unchanged.
     */
    fun goToEditProfile(context: EditProfileContext = EditProfileContext.PARENTAL, profileId: String? = null, source: EditProfileSource = EditProfileSource.PARENTAL): NavDirections {
        return GoToEditProfileAction(context = context, profileId = profileId, source = source)
    }

    fun goToZenneMex(isRegister: Boolean = false): NavDirections {
        return MainDirections.goToZenneMex(isRegister)
    }

    fun goToLoginFromApp(): NavDirections {
        return MainDirections.goToLoginFromApp()
    }

    fun goToParentalData(): NavDirections {
        return MainDirections.goToParentalData()
    }

    fun goToPlaylistAudio(code: String): NavDirections {
        return MainDirections.goToPlaylistAudio(code = code)
    }

    fun goToPlaylistVideo(linkMore: String): NavDirections {
        return MainDirections.goToPlaylistVideo(linkMore = linkMore)
    }

    /**
     * Without a tag or title, an empty tag and the title "Programmes" are sent.
     */
    fun goToProgramList(contentType: ContentType, tag: String = "", title: String = "Programmes"): NavDirections {
        return MainDirections.goToProgramList(contentType = contentType, tag = tag, title = title)
    }

    fun goToRegister(isFromOnBoarding: Boolean = false): NavDirections {
        return MainDirections.goToRegister(isFromOnBoarding)
    }

    fun goToWebview(params: WebViewParams): NavDirections {
        return MainDirections.goToWebview(params = params)
    }
}
