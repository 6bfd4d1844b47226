package app.theme

import com.ldf.solrevex.view.domain.model.DownloadedProgram

/**
 * A ProfileEvent, not a ProgramViewEvent; carries the downloaded program.
 */
data class DeleteProgram(
    val downloadedProgram: DownloadedProgram,
): ProfileEvent
