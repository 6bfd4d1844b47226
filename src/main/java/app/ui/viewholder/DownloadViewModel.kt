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

/**
 * Forwards episode download callbacks from the manager as one-shot DownloadEvents on
 * downloadChannel.
 */
abstract class DownloadViewModel(
    private val downloadUseCase: DownloadScheduler,
    private val downloadManager: DownloadManager2
) : ContentViewModel(), DownloadListener {

    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var toaster: Toaster

    /**
     * Default rendezvous channel: each send waits for a collector, and receiveAsFlow hands each
     * event to one collector only.
     */
    private val _downloadChannel = Channel<DownloadEvent>()

    val downloadChannel: Flow<DownloadEvent> = _downloadChannel.receiveAsFlow()

    init {
        // Paired with the removal in onCleared, so the manager never keeps a cleared view model.
        downloadManager.addDownloadListener(this)
    }

    // Runs the actual download work off the main thread
    private fun downloadEpisode(episode: Episode, program: Program?) {
        viewModelScope.launch(Dispatchers.IO) {
            downloadUseCase.downloadEpisode(episode, program)
        }
    }

    fun clickOnDownload(
        episode: Episode,
        isOnline: Boolean,
        program: Program? = null
    ){
        viewModelScope.launch {
            // Offline clicks are dropped without emitting any event.
            if (isOnline) {
                downloadEpisode(episode, program)
            }
        }
    }

    fun deleteEpisode(episode: Episode) {
        viewModelScope.launch {
            downloadUseCase
                .deleteEpisode(episode)
        }
    }

    override fun onCleared() {
        // Unregister before clearing, because launches on the cancelled viewModelScope would do
        // nothing.
        downloadManager.removeDownloadListener(this)
        super.onCleared()
    }

    override fun onDownloadCancelled(download: DownloadItem) {
        // Only episode downloads are forwarded; other DownloadItem kinds are ignored in every
        // callback.
        if (download !is DownloadEpisode) return
        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Cancelled(download.episode))
        }
    }

    override fun onDownloadDeleted(episode: Episode) {
        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Deleted(episode))
        }
    }

    override fun onDownloadError(download: DownloadItem, type: DownloadErrorType) {
        if (download !is DownloadEpisode) return
        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Failure(download.episode, type))
        }
    }

    override fun onDownloadFinished(download: DownloadItem) {
        if (download !is DownloadEpisode) return
        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Success(download.episode))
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
