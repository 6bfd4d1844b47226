/*
 * Sends a Deleted event for action's episode; an action that is not a DownloadEpisode makes the
 * cast throw.
 */
package app.ui.viewholder

import download.DownloadEvent
import download.DownloadItem
import download.DownloadEpisode

internal suspend fun DownloadViewModel.sendEpisodeEventCoroutine(action: DownloadItem) {
    downloadChannel.send(DownloadEvent.Deleted((action as DownloadEpisode).episode))
}
