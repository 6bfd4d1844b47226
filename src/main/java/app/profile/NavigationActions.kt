/*
 * Builds the NavDirections for program detail, downloaded program, playlist, program list and
 * watched list destinations. Each method either wraps its arguments in an action object or
 * delegates to OnboardingDirections. The class holds no state between calls.
 */
package app.profile

import androidx.navigation.NavDirections
import app.navigation4.OnboardingDirections
import app.navigation4.ProgramDetailsAudioAction
import app.navigation4.ProgramDetailsVideoAction
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

class NavigationActions {

    /**
     * Both parameters default to null, so a caller can pass a full Program, only an id, or
     * neither. Nothing here checks that one is present.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
        ProgramDetailsAudioAction(program, programId)

    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
        ProgramDetailsVideoAction(program, programId)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
        OnboardingDirections.goToDownloadedProgram(program)

    fun goToPlaylistAudio(code: String): NavDirections =
        OnboardingDirections.goToPlaylistAudio(code)

    fun goToPlaylistVideo(linkMore: String): NavDirections =
        OnboardingDirections.goToPlaylistVideo(linkMore)

    /**
     * When omitted, tag is empty and title is "Programmes", and both are forwarded as they are.
     */
    fun goToProgramList(contentType: ContentType, tag: String = "", title: String = "Programmes"): NavDirections =
        OnboardingDirections.goToProgramList(contentType, tag, title)

    fun goToWatchedList(contentType: ContentType, title: String): NavDirections =
        OnboardingDirections.goToWatchedList(contentType, title)

}
