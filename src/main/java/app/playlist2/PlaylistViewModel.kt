/*
 * View model for a playlist screen that loads episode pages through LoadPlaylistCoroutine. It
 * exposes item views and UI state as read-only StateFlows. init stores the link and starts the
 * first load with a result callback. loadMore starts later pages without a callback and is skipped
 * while a load is running or once the end is reached. getVideoPlayerContent builds player content
 * from the loaded episodes, limited to downloaded ones when no network transport is present.
 */
package app.playlist2

import app.feed.EpisodeItemViewProvider
import app.billing.NetworkManager
import app.profile3.ProfileSessionManager
import app.serial.LambdaDispatcher
import app.ui.viewholder.EpisodePlayerViewModel
import app.usecase.GetContextualPlaylistUseCase
import androidx.lifecycle.viewModelScope
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadScheduler
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.model.ContextualPlaylistContent
import com.ldf.solrevex.view.domain.model.Episode
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Suppress("UNUSED")
class PlaylistViewModel(
    val getPlaylist: GetContextualPlaylistUseCase,
    val session: ProfileSessionManager,
    val detailsFactory: EpisodeItemViewProvider,
    networkManager: NetworkManager,
    downloadManager: DownloadManager2,
    downloadUseCase: DownloadScheduler,
) : EpisodePlayerViewModel(downloadManager, networkManager, downloadUseCase) {

    val networkManager: NetworkManager = networkManager

    /**
     * Media id sent with each playlist request. It is set by init.
     */
    var linkMore = ""

    /**
     * Set by LoadPlaylistCoroutine when a page returns fewer than 10 items. Once true, init and
     * loadMore start no more loads.
     */
    var reachEnd = false

    private var isLoadingMore = false

    internal val uiStateFlow = MutableStateFlow<ListResult2<*>>(value = LoadingState)
    val uiState: StateFlow<ListResult2<*>> = uiStateFlow.asStateFlow()

    /**
     * Written by LoadPlaylistCoroutine through a compare-and-set loop. It is internal so that
     * class can reach it.
     */
    internal val _itemViews = MutableStateFlow<List<Any>>(value = emptyList())
    val itemViews: StateFlow<List<Any>> = _itemViews.asStateFlow()

    fun init(linkMore: String) {
        this.linkMore = linkMore
        val onResult = LambdaDispatcher(this, 6)
        if (!reachEnd) {
            viewModelScope.launch {
                LoadPlaylistCoroutine(this@PlaylistViewModel, onResult).invoke()
            }
        }
    }

    override fun loadMore() {
        // The factory is reset on every call, even when no load starts.
        detailsFactory.reset()
        if (!reachEnd && !isLoadingMore) {
            isLoadingMore = true
            viewModelScope.launch {
                try {
                    LoadPlaylistCoroutine(
                        viewModel = this@PlaylistViewModel,
                        onLoaded = null,
                    ).invoke()
                } finally {
                    // Cleared in finally, so a failed or cancelled load does not block later
                    // calls.
                    isLoadingMore = false
                }
            }
        }
    }

    override fun getVideoPlayerContent(episode: Episode): ContextualPlaylistContent? {
        val isNetworkAvailable = networkManager.hasNetworkTransport
        return if (isNetworkAvailable) {
            ContextualPlaylistContent(
                linkMore,
                episodes,
                episode,
            )
        } else {
            // Offline, only a downloaded episode can play, and the playlist is cut to downloaded
            // episodes. Otherwise null is returned.
            if (episode.downloadState == DownloadState.DOWNLOADED) {
                val offlineContent = episodes.filter { it.downloadState == DownloadState.DOWNLOADED }
                ContextualPlaylistContent(
                    linkMore,
                    offlineContent,
                    episode,
                )
            } else {
                null
            }
        }
    }
}
