/*
 * Gives three DownloadRepository operations default argument values and forwards each call's
 * arguments unchanged under the same name, so callers may leave out trailing parameters.
 */
package app.download

import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode

suspend fun DownloadRepository.getAllDownloadedProgramAsFlow(
    programId: String,
    type: ContentType? = null
) = getAllDownloadedProgramAsFlow(programId, type)

/**
 * Every parameter is optional here, so a bare removeAllDownload() call forwards null for all
 * three.
 */
suspend fun DownloadRepository.removeAllDownload(
    programId: String? = null,
    seasonId: String? = null,
    onDeleteComplete: ((Episode) -> Unit)? = null
) = removeAllDownload(programId, seasonId, onDeleteComplete)

suspend fun DownloadRepository.removeDownload(
    programId: String,
    seasonId: String,
    episodeId: String,
    downloadFileDel: Boolean = true
) = removeDownload(programId, seasonId, episodeId, downloadFileDel)
