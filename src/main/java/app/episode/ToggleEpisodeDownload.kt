/*
 * Reacts to a download toggle for one episode: when download is true it asks for deletion on the
 * channel, otherwise it cancels a running download or starts a new one.
 */
package app.episode

import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode
import download.DownloadEvent

class ToggleEpisodeDownload(
    private val download: Boolean,
    private val viewModel: EpisodeViewModel,
    private val episode: Episode
) {

    suspend fun run() {
        if (download) {
            viewModel.downloadChannel.send(
                DownloadEvent.AskForDelete(episode)
            )
        } else {
            val state = viewModel.downloadManager.getDownloadState(episode)
            // Any state other than DOWNLOADING starts a download.
            if (state == DownloadState.DOWNLOADING) {
                viewModel.downloadManager.cancelEpisodeDownload(episode)
            } else {
                viewModel.downloadEpisode(episode)
            }
        }
    }
}
