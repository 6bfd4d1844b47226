/*
 * Deletes an episode through the view model's download manager, then announces the deletion on the
 * download channel.
 */
package app.episode

import com.ldf.solrevex.view.domain.model.Episode
import download.DownloadEvent

class DeleteEpisodeAndNotify(
    private val episode: Episode,
    private val viewModel: EpisodeViewModel
) {
    suspend fun run() {
        viewModel.downloadManager.deleteEpisode(episode)
        viewModel.downloadChannel.send(DownloadEvent.Deleted(episode))
    }
}
