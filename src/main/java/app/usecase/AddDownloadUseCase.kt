/*
 * Delegates adding an episode download to DownloadRepository.addDownload, passing every argument
 * through in order and returning the DownloadState it answers, which may be null.
 */
package app.usecase

import app.download.DownloadRepository
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program

/**
 * Use case pour ajouter un téléchargement
 */
class AddDownloadUseCase(
    private val downloadRepository: DownloadRepository
) {
    /**
     * program may be null, and currentVariant is null when the caller omits it.
     */
    suspend fun execute(
        cacheKey: Episode,
        ticket: String,
        program: Program?,
        currentVariant: DownloadState? = null
    ): DownloadState? {
        return downloadRepository.addDownload(
            cacheKey,
            ticket,
            program,
            currentVariant
        )
    }
}
