/*
 * Removes one episode's download for a profile through the imported removeDownload extension,
 * keyed by the episode's media id and program id.
 */
package app.usecase

import app.download.DownloadRepository
import app.download.removeDownload
import com.ldf.solrevex.view.domain.model.Episode

class RemoveDownloadForEpisode(private val downloadedRepository: DownloadRepository) {
    suspend fun execute(episode: Episode, profileId: String) =
        downloadedRepository.removeDownload(episode.mediaId, episode.programId, profileId)
}
