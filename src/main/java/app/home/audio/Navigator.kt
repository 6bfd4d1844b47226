/*
 * Groups destinations of the onboarding navigation graph behind plain methods. Each method passes
 * its arguments unchanged to the matching OnboardingDirections builder and returns the result. The
 * class holds no state, so one instance can be reused for every call.
 */
package app.home.audio

import app.navigation4.OnboardingDirections
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

class Navigator {

    fun goToDownloadedProgram(program: DownloadedProgram) =
        OnboardingDirections.Companion.goToDownloadedProgram(program = program)

    fun goToPlaylistAudio(code: String) =
        OnboardingDirections.Companion.goToPlaylistAudio(code = code)

    fun goToPlaylistVideo(linkMore: String) =
        OnboardingDirections.Companion.goToPlaylistVideo(linkMore = linkMore)

    /**
     * When no tag or title is given, the list opens with an empty tag under the title
     * "Programmes".
     */
    fun goToProgramList(
        contentType: ContentType,
        tag: String = "",
        title: String = "Programmes",
    ) =
        OnboardingDirections.Companion.goToProgramList(
            contentType = contentType,
            tag = tag,
            title = title,
        )

    fun goToWatchedList(contentType: ContentType, title: String) =
        OnboardingDirections.Companion.goToWatchedList(
            contentType = contentType,
            title = title,
        )

    /**
     * Both arguments default to null, so a caller passes the program, its id, or both;
     * goToDetailsVideo follows the same pattern.
     */
    fun goToDetailsAudio(program: Program? = null, programId: String? = null) =
        OnboardingDirections.Companion.goToDetailsAudio(program, programId)

    fun goToDetailsVideo(program: Program? = null, programId: String? = null) =
        OnboardingDirections.Companion.goToDetailsVideo(program, programId)
}
