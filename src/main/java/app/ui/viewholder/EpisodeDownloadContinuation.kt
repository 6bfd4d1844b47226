/*
 * Decides what a download-button tap on an episode does: ask to confirm deletion, cancel a running
 * download, or start a new one.
 */
package app.ui.viewholder

import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import download.DownloadEvent

/**
 * When justAsk is true it only sends AskForDelete into the view model's channel, which can suspend
 * until the channel accepts it.
 */
suspend fun episodeDownloadContinuation(justAsk: Boolean, downloadViewModel: DownloadViewModel, episode: Episode, program: Program? = null) {
    if (justAsk) {
        downloadViewModel._downloadChannel.send(DownloadEvent.AskForDelete(episode))
    } else {
        val state = downloadViewModel.downloadManager.getDownloadState(episode)
        // Only DOWNLOADING cancels; any other state starts a download of the episode with the
        // optional program.
        when (state) {
            DownloadState.DOWNLOADING -> {
                downloadViewModel.downloadManager.cancelEpisodeDownload(episode)
            }
            else -> {
                downloadViewModel.downloadEpisode(episode, program)
            }
        }
    }
}
