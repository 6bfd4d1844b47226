/*
 * When invoked, sends an ErrorEvent on the download view model's eventChannel with the episode
 * taken from pageAction and the stored error type. pageAction must be a DownloadEpisode, or the
 * cast throws.
 */
package app.ui.viewholder

import app.download.dialog.DownloadErrorType
import download.DownloadEpisode
import download.DownloadEvent
import download.DownloadItem
import kotlinx.coroutines.CoroutineScope

internal class SendPlaylistActionContinuation(viewModel: DownloadViewModel, pageAction: DownloadItem, playlistTarget: DownloadErrorType) {
    val viewModel = viewModel
    val pageAction = pageAction
    val playlistTarget = playlistTarget

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(DownloadEvent.ErrorEvent((pageAction as DownloadEpisode).episode, playlistTarget))
    }
}
