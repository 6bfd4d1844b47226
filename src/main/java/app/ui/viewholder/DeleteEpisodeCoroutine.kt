/*
 * Deletes an episode's download, then sends a Deleted event for it.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Episode
import download.DownloadEvent

internal suspend fun DownloadViewModel.deleteEpisodeCoroutine(episode: Episode) {
    downloadManager.deleteEpisode(episode)
    _downloadChannel.send(DownloadEvent.Deleted(episode))
}
