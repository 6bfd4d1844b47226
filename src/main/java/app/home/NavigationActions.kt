/*
 * Builds NavDirections for the home screens' destinations. Each method is a thin wrapper over a
 * ProgramDetails action class or an OnboardingDirections companion factory, so callers supply only
 * domain values.
 */
package app.home

import androidx.navigation.NavDirections
import app.navigation4.OnboardingDirections
import app.navigation4.ProgramDetailsAudioAction
import app.navigation4.ProgramDetailsVideoAction
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

object NavigationActions {

    /**
     * Program and programId both default to null, so a caller can pass either one. Nothing here
     * checks that at least one is given.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null): NavDirections =
        ProgramDetailsAudioAction(program, programId)

    fun goToDetailsVideo(program: Program? = null, programId: String? = null): NavDirections =
        ProgramDetailsVideoAction(program, programId)

    /**
     * When omitted, tag defaults to an empty string and title to "Programmes".
     */
    fun goToProgramList(contentType: ContentType, tag: String = "", title: String = "Programmes"): NavDirections =
        OnboardingDirections.Companion.goToProgramList(
            contentType,
            tag,
            title)

    fun goToDownloadedProgram(program: DownloadedProgram): NavDirections =
        OnboardingDirections.Companion.goToDownloadedProgram(program)

    fun goToWatchedList(contentType: ContentType, title: String): NavDirections =
        OnboardingDirections.Companion.goToWatchedList(contentType, title)

    fun goToPlaylistVideo(linkMore: String): NavDirections =
        OnboardingDirections.Companion.goToPlaylistVideo(linkMore)

    fun goToPlaylistAudio(code: String): NavDirections =
        OnboardingDirections.Companion.goToPlaylistAudio(code)
}
