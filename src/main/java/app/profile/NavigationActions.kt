package app.profile

import L0.W_2
import app.navigation4.OnboardingDirections
import app.navigation4.ProgramDetailsAudioAction
import app.navigation4.ProgramDetailsVideoAction
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

/**
 * Each method only builds a W_2 value and does not navigate itself.
 */
class NavigationActions {

    /**
     * Both arguments default to null, so calling with neither gives an action carrying no program
     * and no id.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): W_2 =
        ProgramDetailsAudioAction(program, programId)

    fun goToDetailsVideo(program: Program? = null, programId: String? = null): W_2 =
        ProgramDetailsVideoAction(program, programId)

    fun goToDownloadedProgram(program: DownloadedProgram): W_2 =
        OnboardingDirections.goToDownloadedProgram(program)

    fun goToPlaylistAudio(code: String): W_2 =
        OnboardingDirections.goToPlaylistAudio(code)

    fun goToPlaylistVideo(linkMore: String): W_2 =
        OnboardingDirections.goToPlaylistVideo(linkMore)

    /**
     * Without arguments, tag is empty and title is "Programmes".
     */
    fun goToProgramList(contentType: ContentType, tag: String = "", title: String = "Programmes"): W_2 =
        OnboardingDirections.goToProgramList(contentType, tag, title)

    fun goToWatchedList(contentType: ContentType, title: String): W_2 =
        OnboardingDirections.goToWatchedList(contentType, title)

}
