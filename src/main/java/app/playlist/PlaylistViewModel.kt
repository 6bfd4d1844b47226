/*
 * Builds a paged list of audio episodes for one playlist and publishes it as item views through a
 * StateFlow. init must run first, because it stores the playlist code that every page request and
 * every media metadata entry uses, and then it loads the first page. loadMore fetches later pages,
 * guarded by reachEnd and isLoadingMore. Each successful page is appended to episodes and the
 * whole list is rebuilt into views. Any non-success result is dropped and leaves the state
 * unchanged.
 */
package app.playlist

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.viewModelScope
import app.billing.NetworkManager
import app.browser.toPlaylistMediaMetadata
import app.result.Result
import app.feed.EpisodeItemViewProvider
import app.profile3.ProfileSessionManager
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2
import app.serial.LambdaDispatcher
import app.style.CardStyle
import app.ui.viewholder.EpisodePlayerViewModel
import app.usecase.GetPlaylistDetailsUseCase
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadScheduler
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.PlaylistDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlaylistViewModel (
    private val getPlaylist : GetPlaylistDetailsUseCase,
    private val session : ProfileSessionManager,
    private val detailsFactory : EpisodeItemViewProvider,
    downloadManager : DownloadManager2,
    networkManager : NetworkManager,
    downloadUseCase : DownloadScheduler
) : EpisodePlayerViewModel(
    downloadManager,
    networkManager,
    downloadUseCase
) {
    /**
     * Set once a page comes back with fewer than 10 items; after that, neither init nor loadMore
     * starts a request.
     */
    private var reachEnd : Boolean = false

    /**
     * Stops overlapping loadMore calls from fetching the same offset twice; init does not set or
     * check it.
     */
    private var isLoadingMore : Boolean = false

    override fun getAudioEpisodeMetadata (episode : Episode) : MediaMetadataCompat {
        // Only a fully downloaded episode gets a local content path; every other state passes null
        // as the content URL.
        val file = if (episode.downloadState == DownloadState.DOWNLOADED) {
            DownloadManager2.getCompleteDownloadPath(episode.localPath)
        } else {
            null
        }
        // The image falls back to the mother program's image when the program image is blank.
        return episode.toPlaylistMediaMetadata(
            playlistCode = code,
            imageUrl = episode.program.image.takeIf { it.isNotBlank() } ?: episode.motherProgram?.image,
            contentUrl = file,
            start = episode.motherProgram?.startColor,
            end = episode.motherProgram?.endColor,
        )

    }

    /**
     * Empty until init runs; requests and metadata built before that use this empty code.
     */
    private var code : String = ""

    fun init (code : String) {
        this.code = code

        // This callback is passed only on the initial load; loadMore passes null, so page loads
        // after the first skip it.
        val onLoaded : (Result) -> Any? = LambdaDispatcher(this, 1)
        if (!reachEnd) {
            viewModelScope.launch {
                loadMoreItems (onLoaded)
            }
        }
    }

    override fun loadMore () {
        // The factory is reset on every call, even when the guard below starts no load.
        detailsFactory.reset()
        if (!reachEnd && !isLoadingMore) {
            isLoadingMore = true
            viewModelScope.launch {
                try {
                    loadMoreItems (null)
                } finally {
                    // Clearing the flag in finally lets later calls load again even if this load
                    // throws or is cancelled.
                    isLoadingMore = false
                }
            }
        }
    }

    private
    suspend fun loadMoreItems (
        onLoaded : ((Result) -> Any?)?
    ) {
        // page is the number of episodes already held, an offset rather than a page index: after
        // two full pages it is 20. The ticket falls back to an empty string when the session has
        // none.
        val result = getPlaylist.execute(
            ticket = session.ticket ?: "",
            profileId = session.profileId,
            playlistId = code,
            page = episodes.size
        )

        onLoaded?.invoke(result)

        when (result) {
            is Result.Success -> {

                val details = result.data as PlaylistDetails
                // For example, 10 items leave reachEnd false, while 7 set it to true, and the
                // views are then built with withoutLoader set.
                reachEnd = details.items.size < 10

                episodes.addAll(details.items)
                // The views are rebuilt from the full accumulated list, not only from the new
                // page.
                _itemViews.update {
                    detailsFactory.getItemViews (
                        list = episodes,
                        type = ContentType.AUDIO,
                        context = ContextType.PLAYLIST,
                        withoutLoader = reachEnd,
                        marginBottom = 70,
                        card = CardStyle.LIGHT
                    )
                }
            }
            else -> {
                // Pas de gestion d'erreur
            }
        }
    }

    /**
     * Starts in the Loading state.
     */
    internal val mutableUiState = MutableStateFlow<ListResult2<*>>(LoadingState2)
    val uiState = mutableUiState.asStateFlow()

    private val _itemViews = MutableStateFlow<List<Any>>(emptyList())
    val itemViews = _itemViews.asStateFlow()


}
