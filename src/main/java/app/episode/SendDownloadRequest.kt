/*
 * Sends a Deleted download event for the episode carried by the request, which must be a
 * DownloadEpisode or the cast throws ClassCastException.
 */
package app.episode

import download.DownloadEpisode
import download.DownloadEvent
import download.DownloadItem

class SendDownloadRequest(
    private val viewModel: EpisodeViewModel,
    private val request: DownloadItem
) {

    suspend fun run() {
        viewModel.downloadChannel.send(
            DownloadEvent.Deleted(
                (request as DownloadEpisode).episode
            )
        )
    }
}
