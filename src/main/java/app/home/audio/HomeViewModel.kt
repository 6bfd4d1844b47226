package app.home.audio

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.billing.NetworkListener
import app.billing.NetworkManager
import app.billing.WatchedRepository
import app.blocks.ThemedBlockItem
import app.blocks.TypedItem
import app.browser.MediaContext
import app.browser.toMediaMetadata
import app.feed.HomeItemViewBuilder
import app.home2.HomeContent
import app.playback.PlaybackController
import app.profile3.ProfileSessionManager
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2
import app.ui.viewholder.ContentViewModel
import app.usecase.GetHomeUseCase2
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Teaser
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen
import com.ldf.solrevex.view.util.manager.BookmarkManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tutorial.usecase.MarkTutorialScreenShown
import tutorial.usecase.ShouldShowAgeTutorial

/**
 * Keeps the fetched slideshow and blocks together with the latest audio bookmarks and watched
 * episodes, and rebuilds the whole home list whenever any of them changes.
 */
class HomeViewModel(
    private val getHome: GetHomeUseCase2,
    private val session: ProfileSessionManager,
    private val viewItemFactory: HomeItemViewBuilder,
    private val networkManager: NetworkManager,
    private val bookmarkManager: BookmarkManager,
    private val musicServiceConnection: PlaybackController,
    private val watchedManager: WatchedRepository,
    private val shouldShowAgeTutorialUseCase: ShouldShowAgeTutorial,
    private val setTutorialShownUseCase: MarkTutorialScreenShown
) : ContentViewModel(), NetworkListener {
    private val mutableUiState = MutableStateFlow<ListResult2<HomeContent>>(LoadingState2)
    val uiState: StateFlow<ListResult2<HomeContent>> = mutableUiState.asStateFlow()

    /**
     * Rendezvous channel: each reset is delivered to a single collector, and the sender suspends
     * until it is received.
     */
    private val mutableResetUiChannel = Channel<Unit>()
    val resetUiChannel: Flow<Unit> = mutableResetUiChannel.receiveAsFlow()

    /**
     * No replay or buffer: a tutorial emitted while nothing collects is dropped.
     */
    private val mutableShowTutorial = MutableSharedFlow<TutorialScreen>()
    val showTutorial: SharedFlow<TutorialScreen> = mutableShowTutorial

    private var audioBookmarks: List<Episode> = emptyList()
    private var audioWatched: List<Episode> = emptyList()
    private var slideshow: List<Teaser> = emptyList()
    private var blocks: List<TypedItem> = emptyList()

    init {
        // Each collector stores only its own list; emitData reads all four cached lists, so the
        // rebuild always reflects the latest of each.
        viewModelScope.launch {
            bookmarkManager.audioBookmarks.collect {
                audioBookmarks = it
                emitData()
            }
        }
        viewModelScope.launch {
            watchedManager.audioWatched.collect {
                audioWatched = it
                emitData()
            }
        }
        viewModelScope.launch {
            session.themeColor.collect { updateTheme(it) }
        }

        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            val home = getHome.execute()
            // A null home means loading failed. This object stays registered until a network
            // change triggers the refetch.
            if (home == null) {
                // Retry once the network comes back
                networkManager.addListener(this@HomeViewModel)
                return@launch
            }
            slideshow = home.slideshow
            blocks = home.blocks
            emitData()
        }
    }

    private fun emitData() {
        viewModelScope.launch {
            val items = viewItemFactory.build(slideshow, blocks, audioBookmarks, audioWatched)
            mutableUiState.value = ListResult2.Success(HomeContent(slideshow, items))
        }
    }

    // Recolors the themed items of the content currently shown
    private fun updateTheme(themeColor: ThemeColor) {
        // Items are changed in place and no new state is emitted, so uiState collectors are not
        // notified; lists built later are not touched here.
        val value = mutableUiState.value
        if (value is ListResult2.Success) {
            for (item in value.data.items) {
                if (item is ThemedBlockItem) {
                    item.themeColor = themeColor
                }
            }
        }
    }

    override fun onNetworkAvailable() {}

    override fun onNetworkChanged(hasTransport: Boolean, hasNetwork: Boolean) {
        // The listener is removed before refetching so further change events don't start parallel
        // fetches; a failed fetch registers it again.
        if (hasTransport || hasNetwork) {
            networkManager.removeListener(this)
            fetchData()
        }
    }

    override fun onNetworkLost() {}

    fun onResume() {
        // Marked as shown on every resume.
        setTutorialShownUseCase.execute(TutorialScreen.BOTTOM_NAV_AUDIO)

        viewModelScope.launch {
            if (shouldShowAgeTutorialUseCase.execute()) {
                mutableShowTutorial.emit(TutorialScreen.AGE)
            }
        }
    }

    fun onAgeTutorialShown() {
        // Launched because send suspends until the reset is collected; the age tutorial is marked
        // shown without waiting for it.
        viewModelScope.launch { mutableResetUiChannel.send(Unit) }
        setTutorialShownUseCase.execute(TutorialScreen.AGE)
    }

    /**
     * Returns true only when a network transport is present, even for a downloaded episode; true
     * means playback was requested asynchronously.
     */
    fun playMedia(episode: Episode): Boolean {
        return if (
            episode.downloadState == DownloadState.DOWNLOADED ||
            networkManager.hasNetworkTransport
        ) {
            if (networkManager.hasNetworkTransport) {
                viewModelScope.launch {
                    val localPath =
                        if (episode.downloadState == DownloadState.DOWNLOADED) {
                            DownloadManager2.getCompleteDownloadPath(episode.localPath)
                        } else null

                    val motherId = episode.programId
                    val motherProgram = episode.motherProgram

                    val extras =
                        episode
                            .toMediaMetadata(
                                MediaContext.Unit,
                                motherId,
                                motherProgram?.image,
                                motherProgram?.startColor,
                                motherProgram?.endColor,
                                movieLocalPath = localPath
                            )
                            .bundle

                    // Downloaded episodes are played from the local file
                    var mediaUri = Uri.parse(localPath ?: episode.downloadUrl)
                    musicServiceConnection.transportControls.playFromUri(mediaUri, extras)
                }

                true
            } else {
                false
            }
        } else {
            false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Still needed when a failed fetch left this registered and no network change followed.
        networkManager.removeListener(this)
    }
}
