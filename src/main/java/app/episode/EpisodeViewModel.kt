/*
 * A ViewModel for one episode screen that publishes episode UI state, starts and deletes
 * downloads, relays download progress and starts playback. Each action hands its work to a helper
 * object, built with this ViewModel and run in viewModelScope. The helper reaches the shared
 * flows, channel, use cases and managers through the internal properties. The ViewModel registers
 * itself as a download listener in init and unregisters in onCleared. In between, each callback
 * for a DownloadEpisode becomes a DownloadEvent on downloadFlow, and clickOnDownload stays a no-op
 * until getEpisodeDetails(Episode) has set episode.
 */
package app.episode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.browser.MediaContext
import app.browser.toMediaMetadataCompat
import app.details.audio.MediaActions
import app.result.ListResult2
import com.ldf.gulli.view.data.download.DownloadManager2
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
import app.usecase.GetEpisodeUseCase
import app.usecase.GetEpisodeUseCase2

class EpisodeViewModel(
    internal val sessionManager: ProfileSessionManager,
    internal val downloadManager: DownloadManager2,
    internal val getVideoEpisodeUseCase: GetEpisodeUseCase,
    internal val getAudioEpisodeUseCase: GetEpisodeUseCase2,
    internal val downloadUseCase: DownloadRequestScheduler,
    internal val episodeDetailsUiFactory: EpisodeUiMapper,
    private val networkManager: NetworkManager,
    internal val musicServiceConnection: PlaybackController,
    val toaster: Toaster
) : ViewModel(), DownloadListener {

    /**
     * replay = 1 keeps the latest state, so a collector that subscribes after an emission still
     * gets it at once.
     */
    internal val mutableUiState = MutableSharedFlow<ListResult2<EpisodeDetailsUi>>(replay = 1)

    val uiState: SharedFlow<ListResult2<EpisodeDetailsUi>> = mutableUiState.asSharedFlow()
    /**
     * A default Channel has no buffer, so each send suspends until a downloadFlow collector takes
     * the event. receiveAsFlow hands each event to one collector only, and nothing is replayed.
     */
    internal val downloadChannel = Channel<DownloadEvent>()
    val downloadFlow = downloadChannel.receiveAsFlow()
    /**
     * This stays null until getEpisodeDetails(Episode) assigns it. While it is null,
     * clickOnDownload returns without doing anything.
     */
    var episode: Episode? = null

    init {
        // The loading state is emitted on the main dispatcher from a launched coroutine. The
        // listener registration below runs synchronously and does not wait for it.
        viewModelScope.launch(Dispatchers.Main) {
            EmitLoadingEvent(this@EpisodeViewModel).run()
        }

        // This registration is paired with removeDownloadListener in onCleared. That pairing keeps
        // callbacks from reaching a cleared ViewModel.
        downloadManager.addDownloadListener(this)
    }

    fun clickOnDownload(forceDownload: Boolean = false) {
        // The episode is copied to a local, so the launched toggle works on the episode that was
        // current at the time of the click.
        val currentEpisode = episode ?: return

        viewModelScope.launch {
            ToggleEpisodeDownload(forceDownload, this@EpisodeViewModel, currentEpisode).run()
        }
    }

    internal fun downloadEpisode(episode: Episode) {
        // The episode is tokenized first; a refused request shows its message on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            TokenizeEpisodeAndProcess(episode, this@EpisodeViewModel).run()
        }
    }

    fun deleteEpisode(episode: Episode) {
        viewModelScope.launch {
            DeleteEpisodeAndNotify(episode, this@EpisodeViewModel).run()
        }
    }

    /**
     * useLocal defaults to true and is passed unchanged to LoadEpisodeUi along with the id.
     */
    fun getEpisodeDetails(episodeId: String, useLocal: Boolean = true) {
        viewModelScope.launch(Dispatchers.Main) {
            LoadEpisodeUi(this@EpisodeViewModel, useLocal, episodeId).run()
        }
    }

    override fun onCleared() {
        super.onCleared()
        downloadManager.removeDownloadListener(this)
    }

    /**
     * Download items of any other type are ignored. The remaining callbacks apply the same filter.
     */
    override fun onDownloadCancelled(download: DownloadItem) {
        if (download !is DownloadEpisode) return

        // A cancelled download is reported as deleted, so the screen returns to its idle state.
        viewModelScope.launch {
            SendDownloadRequest(this@EpisodeViewModel, download).run()
        }
    }

    override fun onDownloadStarted(download: DownloadItem) {
        if (download !is DownloadEpisode) return

        viewModelScope.launch {
            // The listener callbacks are not suspending, but send is. Each event therefore gets
            // its own coroutine so the caller never waits for a collector.
            downloadChannel.send(DownloadEvent.Started(download.episode))
        }
    }

    override fun onDownloadProgress(download: DownloadItem, progress: Int) {
        if (download !is DownloadEpisode) return

        viewModelScope.launch {
            downloadChannel.send(DownloadEvent.Progress(download.episode, progress))
        }
    }

    override fun onDownloadFinished(download: DownloadItem) {
        if (download !is DownloadEpisode) return

        viewModelScope.launch {
            downloadChannel.send(DownloadEvent.Finished(download.episode))
        }
    }

    override fun onDownloadError(download: DownloadItem, type: DownloadErrorType) {
        if (download !is DownloadEpisode) return

        viewModelScope.launch {
            downloadChannel.send(DownloadEvent.Failed(download.episode, type))
        }
    }

    /**
     * Play audio is available only if downloaded or network is available.
     */
    fun playMedia(selectedEpisode: Episode? = null): Boolean {
        // A null selectedEpisode is rejected here, as is an episode that is neither downloaded
        // nor reachable over the network.
        if (selectedEpisode == null || (selectedEpisode.downloadState != DownloadState.DOWNLOADED && !networkManager.hasNetworkTransport)) {
            return false
        }

        // Past the guard, selectedEpisode is never null.
        checkNotNull(selectedEpisode)

        // The method returns true as soon as this coroutine is launched. True means the request
        // was accepted, not that playback has begun.
        viewModelScope.launch {
            // A DOWNLOADED episode gets metadata whose contentUrl is the full local file path. Any
            // other episode first goes through tokenizeIfNecessary, and its metadata is built
            // without a contentUrl.
            val metadata =
                if (selectedEpisode.downloadState == DownloadState.DOWNLOADED) {
                    selectedEpisode.toMediaMetadataCompat(
                        mediaContext = MediaContext.Episode,
                        imageUrl = selectedEpisode.motherProgram?.image,
                        start = selectedEpisode.motherProgram?.startColor,
                        end = selectedEpisode.motherProgram?.endColor,
                        contentUrl = DownloadManager2.getCompleteDownloadPath(selectedEpisode.localPath)
                    ).build()
                        .bundle
                } else {
                    downloadManager.tokenizeIfNecessary(selectedEpisode)
                    selectedEpisode.toMediaMetadataCompat(
                        mediaContext = MediaContext.Episode,
                        imageUrl = selectedEpisode.motherProgram?.image,
                        start = selectedEpisode.motherProgram?.startColor,
                        end = selectedEpisode.motherProgram?.endColor
                    ).build()
                        .bundle
                }

            // The URI follows the same state check as the metadata. A downloaded episode plays its
            // local file, and any other episode plays its downloadUrl.
            val contentUri = if (selectedEpisode.downloadState == DownloadState.DOWNLOADED) {
                DownloadManager2.getCompleteDownloadPath(selectedEpisode.localPath)
            } else {
                selectedEpisode.downloadUrl
            }

            musicServiceConnection.whenReady(MediaActions(this@EpisodeViewModel, contentUri, metadata, 2))
        }

        return true
    }

    fun getEpisodeDetails(episode: Episode) {
        // The episode is assigned synchronously, before the UI emission is launched, so a
        // clickOnDownload right after this call already sees it.
        this.episode = episode

        viewModelScope.launch(Dispatchers.Main) {
            EmitEpisodeUi(episode, this@EpisodeViewModel).run()
        }
    }
}
