/*
 * When invoked, sends an ItemEvent for the episode of refreshAction on the download view model's
 * eventChannel. refreshAction must be a DownloadEpisode, or the cast throws.
 */
package app.ui.viewholder

import download.DownloadEpisode
import download.DownloadEvent
import download.DownloadItem
import kotlinx.coroutines.CoroutineScope

internal class SendRefreshActionContinuation(viewModel: DownloadViewModel, refreshAction: DownloadItem) {
    val viewModel = viewModel
    val refreshAction = refreshAction

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(DownloadEvent.ItemEvent((refreshAction as DownloadEpisode).episode))
    }
}
