/*
 * Builds the NavDirections for each destination reachable from the program list. It only creates
 * them, so the caller still has to pass the result to a NavController.
 */
package programlist

import androidx.navigation.NavDirections
import app.navigation4.OnboardingDirections
import app.navigation4.ProgramDetailsAudioAction
import app.navigation4.ProgramDetailsVideoAction
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

class ProgramListNavigator {

    fun goToWatchedList(contentType: ContentType, title: String): NavDirections {
        return OnboardingDirections.Companion.goToWatchedList(contentType, title)
    }

    fun goToPlaylistAudio(code: String): NavDirections {
        return OnboardingDirections.Companion.goToPlaylistAudio(code)
    }

    fun goToPlaylistVideo(linkMore: String): NavDirections {
        return OnboardingDirections.Companion.goToPlaylistVideo(linkMore)
    }

    /**
     * Either a loaded Program or just its id may be given. Both default to null and are passed
     * through to the action unchanged.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections {
        return ProgramDetailsAudioAction(program, programId)
    }

    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections {
        return ProgramDetailsVideoAction(program, programId)
    }

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections {
        return OnboardingDirections.Companion.goToDownloadedProgram(program)
    }

    /**
     * The defaults match those of ProgramListFragmentArgs, so leaving out tag and title gives the
     * same values the target falls back to for missing keys.
     */
    fun goToProgramList(
        contentType: ContentType,
        tag: String = "",
        title: String = "Programmes"
    ): NavDirections {
        return OnboardingDirections.Companion.goToProgramList(contentType, tag, title)
    }
}
