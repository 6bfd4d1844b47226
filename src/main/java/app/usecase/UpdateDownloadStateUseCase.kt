/*
 * Records a new download state for an episode by passing both arguments to
 * DownloadRepository.updateDownloadState. Nothing is returned, so any failure surfaces only as an
 * exception from that call.
 */
package app.usecase

import app.download.DownloadRepository
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode

class UpdateDownloadStateUseCase(
    private val downloadRepository: DownloadRepository
) {

    suspend fun execute(episode: Episode, state: DownloadState) {
        downloadRepository.updateDownloadState(episode, state)
    }
}
