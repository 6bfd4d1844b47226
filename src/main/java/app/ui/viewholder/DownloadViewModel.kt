/*
 * Registers itself with the download manager when constructed and unregisters when cleared. In
 * between, it turns each manager callback about an episode download into a DownloadEvent sent on a
 * channel that the UI reads as downloadChannel. Callbacks about items that are not DownloadEpisode
 * are dropped. Download clicks and deletes start coroutines in viewModelScope, and the download
 * work itself runs on the IO dispatcher.
 */
package app.ui.viewholder

import androidx.lifecycle.viewModelScope
import app.download.dialog.DownloadErrorType
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadScheduler
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import download.DownloadEpisode
import download.DownloadEvent
import download.DownloadItem
import download.DownloadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import toast.Toaster

abstract class DownloadViewModel(
    internal val downloadUseCase: DownloadScheduler,
    internal val downloadManager: DownloadManager2
) : ContentViewModel(), DownloadListener {

    /**
     * Must be assigned before first use, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toaster: Toaster

    /**
     * A rendezvous channel with no buffer: each send suspends in its own launched coroutine until
     * a collector takes the event.
     */
    internal val _downloadChannel = Channel<DownloadEvent>()

    /**
     * receiveAsFlow hands each event to only one collector, so two collectors would split the
     * events between them.
     */
    val downloadChannel: Flow<DownloadEvent> = _downloadChannel.receiveAsFlow()

    init {
        downloadManager.addDownloadListener(this)
    }

    // Runs the actual download work off the main thread
    internal fun downloadEpisode(episode: Episode, program: Program?) {
        // tokenizeEpisodeCoroutine runs on the IO dispatcher, not on the default dispatcher of
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            tokenizeEpisodeCoroutine(episode, program)
        }
    }

    /**
     * A click on an episode's download button: a downloaded episode asks for delete confirmation,
     * a running download is cancelled and any other state starts a download.
     */
    fun clickOnDownload(
        episode: Episode,
        isDownloaded: Boolean,
        program: Program? = null
    ){
        // Passes this view model along so the continuation can reach its state and download
        // helpers.
        viewModelScope.launch {
            episodeDownloadContinuation(isDownloaded, this@DownloadViewModel, episode, program)
        }
    }

    fun deleteEpisode(episode: Episode) {
        viewModelScope.launch {
            deleteEpisodeCoroutine(episode)
        }
    }

    override fun onCleared() {
        // Unregistering stops the manager from calling a cleared view model. viewModelScope is
        // cancelled on clear, so sends still waiting on the channel are dropped.
        downloadManager.removeDownloadListener(this)
        super.onCleared()
    }

    override fun onDownloadCancelled(download: DownloadItem) {
        // Only episode downloads produce events; any other DownloadItem is ignored.
        if (download !is DownloadEpisode) return
        // A cancelled download leaves the episode as it was before it started, as a deleted one.
        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Deleted(download.episode))
        }
    }

    /**
     * Receives the Episode directly, so no type check is needed.
     */
    override fun onDownloadDeleted(episode: Episode) {
        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Deleted(episode))
        }
    }

    override fun onDownloadError(download: DownloadItem, type: DownloadErrorType) {
        if (download !is DownloadEpisode) return
        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Failed(download.episode, type))
        }
    }

    override fun onDownloadFinished(download: DownloadItem) {
        if (download !is DownloadEpisode) return
        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Finished(download.episode))
        }
    }

    override fun onDownloadProgress(download: DownloadItem, progress: Int) {
        if (download !is DownloadEpisode) return
        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Progress(download.episode, progress))
        }
    }

    override fun onDownloadStarted(download: DownloadItem) {
        if (download !is DownloadEpisode) return
        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Started(download.episode))
        }
    }
}
