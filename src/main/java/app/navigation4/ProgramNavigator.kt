/*
 * Groups the content-related transitions, each returning one of the argument-carrying *Action
 * classes in this package. It holds no state, so the methods can be called in any order. Argument
 * serialization, and any exception it raises, happens later when the caller reads arguments on the
 * returned object.
 */
package app.navigation4

import androidx.navigation.NavDirections
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

class ProgramNavigator {

    fun goToProgramList(
        contentType: ContentType,
        tag: String = "",
        title: String = "Programmes"
    ): NavDirections = GoToProgramListAction(contentType, tag, title)

    /**
     * With both defaults, the result writes null entries for program and programId, leaving the
     * details screen nothing to load.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
        ProgramDetailsAudioAction(program, programId)

    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
        ProgramDetailsVideoAction(program, programId)

    fun goToPlaylistAudio(code: String): NavDirections = GoToPlaylistAudioAction(code)

    fun goToPlaylistVideo(linkMore: String): NavDirections = GoToPlaylistVideoAction(linkMore)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
        GoToDownloadedProgramAction(program)

    /**
     * Unlike goToProgramList, both parameters are required and no tag is sent.
     */
    fun goToWatchedList(contentType: ContentType, title: String): NavDirections =
        GoToWatchedListAction(contentType, title)
}
