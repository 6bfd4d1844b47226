package app.episode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.browser.MediaContext
import browser.toMediaMetadataCompat
import com.ldf.solrevex.view.data.download.DownloadManager
import com.ldf.gulli.view.data.download.DownloadRequestScheduler
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode
import download.DownloadEpisode
import download.DownloadEvent
import download.DownloadItem
import download.DownloadListener
import app.download.dialog.DownloadErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.feed.EpisodeUiMapper
import app.billing.NetworkManager
import app.playback.PlaybackController
import app.profile3.ProfileSessionManager
import toast.Toaster
import usecase.GetAudioEpisodeUseCase
import app.usecase.GetEpisodeUseCase

class EpisodeViewModel(
    private val sessionManager: ProfileSessionManager,
    private val downloadManager: DownloadManager,
    private val getVideoEpisodeUseCase: GetEpisodeUseCase,
    private val getAudioEpisodeUseCase: GetAudioEpisodeUseCase,
    private val downloadUseCase: DownloadRequestScheduler,
    private val episodeDetailsUiFactory: EpisodeUiMapper,
    private val networkManager: NetworkManager,
    private val musicServiceConnection: PlaybackController,
    private val toaster: Toaster
) : ViewModel(), DownloadListener {

    /**
     * Replay of 1 gives a collector that subscribes later, such as a recreated screen, the latest
     * state at once.
     */
    private val _uiState = MutableSharedFlow<UiState<EpisodeUi>>(replay = 1)

    val uiState: SharedFlow<UiState<EpisodeUi>> = _uiState.asSharedFlow()
    /**
     * Each send suspends until a collector takes the event, so every event reaches only one
     * collector and waits in its coroutine while nothing is collecting.
     */
    private val _downloadChannel = Channel<DownloadEvent>()
    val downloadChannel = _downloadChannel.receiveAsFlow()
    private var _episode: Episode? = null
    val episode: Episode?
        get() = _episode

    init {
        // Loading is emitted first so the replay cache holds a state before any episode arrives.
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.emitLoadingEvent()
        }

        // Paired with the removal in onCleared so the download manager stops calling into a
        // cleared ViewModel.
        downloadManager.addDownloadListener(this)
    }

    fun clickOnDownload(forceDownload: Boolean = false) {
        // Does nothing until getEpisodeDetails(Episode) has stored an episode. The id-based
        // overload never assigns it.
        val currentEpisode = _episode ?: return

        viewModelScope.launch {
            _uiState.toggleEpisodeDownload(forceDownload, downloadUseCase, currentEpisode)
        }
    }

    private fun downloadEpisode(episode: Episode) {
        viewModelScope.launch(Dispatchers.Main) {
            downloadUseCase(episode)
        }
    }

    fun deleteEpisode(episode: Episode) {
        viewModelScope.launch {
            _uiState.deleteEpisodeAndNotify(episode, downloadUseCase)
        }
    }

    fun getEpisodeDetails(episodeId: String, useLocal: Boolean = true) {
        viewModelScope.launch(Dispatchers.Main) {
            _uiState.loadEpisodeUi(
                sessionManager = sessionManager,
                networkManager = networkManager,
                episodeUseCase = getVideoEpisodeUseCase,
                audioEpisodeUseCase = getAudioEpisodeUseCase,
                episodeDetailsViewMapper = episodeDetailsUiFactory,
                downloadManager = downloadManager,
                episodeId = episodeId,
                useLocal = useLocal
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        downloadManager.removeDownloadListener(this)
    }

    override fun onDownloadCancelled(download: DownloadItem) {
        // Download items other than episodes are ignored.
        if (download !is DownloadEpisode) return

        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Cancelled(download.episode))
        }
    }

    override fun onDownloadStarted(download: DownloadItem) {
        if (download !is DownloadEpisode) return

        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Started(download.episode))
        }
    }

    override fun onDownloadProgress(download: DownloadItem, progress: Int) {
        if (download !is DownloadEpisode) return

        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Progress(download.episode, progress))
        }
    }

    override fun onDownloadFinished(download: DownloadItem) {
        if (download !is DownloadEpisode) return

        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Finished(download.episode))
        }
    }

    override fun onDownloadError(download: DownloadItem, type: DownloadErrorType) {
        if (download !is DownloadEpisode) return

        viewModelScope.launch {
            _downloadChannel.send(DownloadEvent.Failed(download.episode, type))
        }
    }

    /**
     * Play audio is available only if downloaded or network is available.
     */
    fun playMedia(selectedEpisode: Episode? = null): Boolean {
        // A null selectedEpisode passes this guard, since it only rejects an episode that is
        // neither downloaded nor reachable over the network.
        if (selectedEpisode != null && selectedEpisode.downloadState != DownloadState.DOWNLOADED && !networkManager.hasNetworkTransport) {
            return false
        }

        // Past the guard, a null selectedEpisode throws IllegalStateException here instead of
        // returning false.
        checkNotNull(selectedEpisode)

        viewModelScope.launch {
            val metadata =
                if (selectedEpisode.downloadState == DownloadState.DOWNLOADED) {
                    selectedEpisode.toMediaMetadataCompat(
                        mediaContext = MediaContext.Episode,
                        image = selectedEpisode.motherProgram?.image,
                        startColor = selectedEpisode.motherProgram?.startColor,
                        endColor = selectedEpisode.motherProgram?.endColor,
                        mediaId = DownloadManager.getCompleteDownloadPath(selectedEpisode.localPath)
                    ).build()
                        .bundle
                } else {
                    downloadManager.tokenizeIfNecessary(selectedEpisode)
                    selectedEpisode.toMediaMetadataCompat(
                        mediaContext = MediaContext.Episode,
                        image = selectedEpisode.motherProgram?.image,
                        startColor = selectedEpisode.motherProgram?.startColor,
                        endColor = selectedEpisode.motherProgram?.endColor
                    ).build()
                        .bundle
                }

            // Downloaded episodes play from the same local path used as the metadata mediaId;
            // otherwise they stream from downloadUrl.
            val contentUri = if (selectedEpisode.downloadState == DownloadState.DOWNLOADED) {
                DownloadManager.getCompleteDownloadPath(selectedEpisode.localPath)
            } else {
                selectedEpisode.downloadUrl
            }

            // The play command is held until the playback controller is ready, so the true result
            // means the request was queued, not that playback started.
            musicServiceConnection.whenReady {
                musicServiceConnection.transportControls.playFromMediaId(contentUri, metadata)
            }
        }

        return true
    }

    fun getEpisodeDetails(episode: Episode) {
        // Stored before the coroutine launches so clickOnDownload works even before the UI state
        // is emitted.
        _episode = episode

        viewModelScope.launch(Dispatchers.Main) {
            _uiState.emitEpisodeUi(
                episodeDetailsViewMapper = episodeDetailsUiFactory,
                episode = episode
            )
        }
    }
}
