/*
 * Builds the NavDirections for each screen this flow can open, so callers pass the result to a
 * NavController instead of naming destinations themselves. Most methods forward their arguments to
 * MainDirections. The others build direction objects from app.navigation4 directly, and goToHome
 * uses a bare action id. No method navigates by itself.
 */
package app.drabera

import androidx.navigation.ActionOnlyNavDirections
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

class DrabeRaNavigation {

    /**
     * The profile may be null, and it passes through to DrabeRaFragmentArgs, whose toBundle keeps
     * a null under the "profile" key.
     */
    fun goToDrabeRa(contextType: DrabeRaContext, profile: Profile? = null): NavDirections {
        return MainDirections.goToDrabeRa(contextType, profile)
    }

    fun goToAvatars(contextType: AvatarsContext = AvatarsContext.HOME_PROFILE, tag: String? = null): NavDirections {
        return MainDirections.goToAvatars(contextType, tag)
    }

    fun goToChooseProfile(withCloseButton: Boolean = false): NavDirections {
        return GoToChooseProfileDirections(withCloseButton)
    }

    /**
     * Both program and programId default to null, and nothing here requires either to be set; the
     * destination has to cope with both being absent.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections {
        return GoToDetailsAudio(program, programId)
    }

    fun goToDetailsEpisode(): NavDirections {
        return MainDirections.goToDetailsEpisode()
    }

    /**
     * This takes the same nullable pair as goToDetailsAudio and forwards it unchanged.
     */
    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections {
        return GoToDetailsVideo(program, programId)
    }

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections {
        return MainDirections.goToDownloadedProgram(program)
    }

    fun goToZenneMex(fromRegister: Boolean = false): NavDirections {
        return GoToZenneMexDirections(fromRegister)
    }

    /**
     * ActionOnlyNavDirections carries no arguments, so the home destination gets an empty argument
     * bundle.
     */
    fun goToHome(): NavDirections {
        // navigation action id
        return ActionOnlyNavDirections(2131362415)
    }

    fun goToLoginFromApp(): NavDirections {
        return MainDirections.goToLoginFromApp()
    }

    fun goToParentalData(): NavDirections {
        return MainDirections.goToParentalData()
    }

    fun goToPlaylistAudio(code: String): NavDirections {
        return MainDirections.goToPlaylistAudio(code)
    }

    fun goToPlaylistVideo(linkMore: String): NavDirections {
        return MainDirections.goToPlaylistVideo(linkMore)
    }

    /**
     * With no arguments beyond contentType, the list opens with an empty tag and the title
     * "Programmes".
     */
    fun goToProgramList(contentType: ContentType, tag: String = "", title: String = "Programmes"): NavDirections {
        return MainDirections.goToProgramList(contentType, tag, title)
    }

    fun goToRegister(fromApp: Boolean = false): NavDirections {
        return GoToRegisterDirections(fromApp)
    }

    fun goToWebview(params: WebViewParams): NavDirections {
        return MainDirections.goToWebview(params)
    }
}
