/*
 * Profile event whose only payload is a single downloaded program.
 */
package app.theme

import app.profile3.ProfileEvent
import com.ldf.gulli.view.domain.model.DownloadedProgram

data class DeleteProgram(
    val downloadedProgram: DownloadedProgram,
): ProfileEvent
