/*
 * Builds the audio home screen state by splitting the loaded blocks into a slideshow and the
 * remaining blocks, then merging them with the current profile's audio bookmarks and watched
 * audios into a HomeContent published on uiState. Collectors started in init keep the bookmark and
 * watched lists current and rebuild the state on each emission. Session events either reload the
 * home or recolour the shown items. After some fetch failures the view model registers itself as a
 * network listener and refetches when a transport or network appears. Separate flows tell the
 * screen to reset and to show the age tutorial.
 */
package app.home.audio

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.billing.NetworkListener
import app.billing.NetworkManager
import app.billing.WatchedRepository
import app.blocks.TitleItem
import app.browser.MediaContext
import app.browser.toMediaMetadata
import app.feed.HomeItemViewBuilder
import app.home2.HomeContent
import app.ext2.containsTeaser
import app.ext2.reduce
import app.playback.PlaybackController
import app.profile3.AgeViewEvent
import app.profile3.EmptyProfileState
import app.profile3.ThemeSelection
import app.profile3.ProfileSessionManager
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2
import app.result.NetworkFailure
import app.result.Result
import app.ui.viewholder.ContentViewModel
import app.usecase.GetHomeUseCase2
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.Program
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tutorial.usecase.MarkTutorialScreenShown
import tutorial.usecase.ShouldShowAgeTutorial

/**
 * Implements NetworkListener so fetchData can register it after a failure. The listener is removed
 * again in onNetworkChanged and in onCleared.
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
    /**
     * Starts as Loading. After that, whichever of fetchData or emitData writes last decides the
     * value.
     */
    private val mutableUiState = MutableStateFlow<ListResult2<HomeContent>>(LoadingState2)
    val uiState: StateFlow<ListResult2<HomeContent>> = mutableUiState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen receives. With
     * receiveAsFlow, each Unit goes to exactly one collector.
     */
    private val mutableResetUiChannel = Channel<Unit>()
    val resetUiChannel: Flow<Unit> = mutableResetUiChannel.receiveAsFlow()

    /**
     * No replay is configured, so an emission made while nothing collects is lost.
     */
    private val mutableShowTutorial = MutableSharedFlow<Boolean>()
    val showTutorial: SharedFlow<Boolean> = mutableShowTutorial

    /**
     * These four lists are the cached inputs of emitData. Each one is replaced as a whole, never
     * edited in place.
     */
    private var audioBookmarks: List<Program> = emptyList()
    private var audioWatched: List<Episode> = emptyList()
    private var slideshow: List<Teaser> = emptyList()
    private var blocks: List<Block> = emptyList()

    init {
        viewModelScope.launch {
            // Keeps only the audio bookmarks and unwraps them to their programs.
            bookmarkManager.currentProfileBookmarks.collect { bookmarks ->
                audioBookmarks = bookmarks.filter { it.isAudio }.map { it.program }
                emitData()
            }
        }
        viewModelScope.launch {
            watchedManager.watchedAudios.collect {
                audioWatched = it
                emitData()
            }
        }
        viewModelScope.launch {
            // An age or profile change reloads the home and resets the screen; a theme change
            // recolours the items in place.
            session.updateEvent.collectLatest { event ->
                when (event) {
                    is EmptyProfileState, is AgeViewEvent -> {
                        // fetchData only launches a coroutine, so the reset is sent before the new
                        // data arrives. Because of collectLatest, a newer event cancels a send
                        // that is still waiting.
                        fetchData()
                        mutableResetUiChannel.send(Unit)
                    }
                    is ThemeSelection -> updateTheme(event.themeColor)
                    else -> Unit
                }
            }
        }

        // Runs after the collectors are launched, as the initial load.
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            // Loading is shown before the request, so a retry also passes through it.
            mutableUiState.value = LoadingState2
            when (val result = getHome.execute(session.ticket ?: "", session.profileId)) {
                is Result.Success -> {
                    // The cast does not check element types at runtime.
                    @Suppress("UNCHECKED_CAST")
                    val home = result.data as List<Block>
                    // When present, the first block holds the slideshow teasers and is not shown
                    // again as a block.
                    val containsSlideshow = home.containsTeaser()
                    // For example, with home = [slideshow block, A, B], slideshow holds the Teaser
                    // items of the first block and blocks = [A, B]. Items in that first block that
                    // are not Teaser are dropped.
                    slideshow = if (containsSlideshow) home[0].items.filterIsInstance<Teaser>() else emptyList()
                    blocks = if (containsSlideshow) home.drop(1) else home
                    emitData()
                }
                // A failure registers for network changes, so a reconnect triggers the refetch.
                is NetworkFailure -> {
                    networkManager.addListener(this@HomeViewModel)
                    mutableUiState.value = ListResult2.Failure(listOf(NetworkError))
                }
                is Result.Error -> {
                    networkManager.addListener(this@HomeViewModel)
                    mutableUiState.value = ListResult2.Failure(result.errors)
                }
                is Result.Exception -> {
                    // This branch only sets the failure state and registers no network listener.
                    mutableUiState.value = ListResult2.Failure(result.error.errors)
                }
            }
        }
    }

    /**
     * Rebuilds the whole state from the cached lists, so it can run after any one of them changes.
     */
    private fun emitData() {
        viewModelScope.launch {
            // The favourites and resume-listening blocks take their items from the audio
            // bookmarks and watched lists, with a "more" link above 3 items.
            val filteredBlocks = blocks.map { block ->
                when {
                    // For example, 5 audio bookmarks give linkMore "LINK_MORE_AUDIO_BOOKMARK",
                    // while exactly 3 give an empty linkMore.
                    block.type == BlockType.PERSO.value && block.view == "favoris" -> block.copy(
                        linkMore = if (audioBookmarks.size > 3) "LINK_MORE_AUDIO_BOOKMARK" else "",
                        items = audioBookmarks.reduce(8)
                    )
                    block.type == BlockType.PERSO.value && block.view == "repriselecture" -> block.copy(
                        linkMore = if (audioWatched.size > 3) "LINK_MORE_AUDIO_WATCHED" else "",
                        items = audioWatched.reduce(8)
                    )
                    else -> block
                }
            }
            // Turns the adjusted blocks into item views for audio content in the home context.
            val items = viewItemFactory.getItemViews(filteredBlocks, ContentType.AUDIO, ContextType.HOME, null)
            // The slideshow is published together with the items in one Success value.
            mutableUiState.value = ListResult2.Success(HomeContent(slideshow, items))
        }
    }

    // Recolors the themed items of the content currently shown
    private fun updateTheme(themeColor: ThemeColor?) {
        // Only a shown Success is touched. The item objects are changed in place, so the StateFlow
        // value stays the same object and nothing new is emitted.
        val value = mutableUiState.value
        if (value is ListResult2.Success) {
            for (item in value.data.itemViews) {
                if (item is TitleItem) {
                    item.themeColor = themeColor
                }
            }
        }
    }

    override fun onNetworkAvailable() {}

    /**
     * Either flag is enough. The listener is removed before the single refetch.
     */
    override fun onNetworkChanged(hasTransport: Boolean, hasNetwork: Boolean) {
        if (hasTransport || hasNetwork) {
            networkManager.removeListener(this)
            fetchData()
        }
    }

    override fun onNetworkLost() {}

    /**
     * Marks the audio bottom-nav tutorial as shown on every resume. The age tutorial check then
     * runs asynchronously and emits only when it returns true.
     */
    fun onResume() {
        setTutorialShownUseCase.execute(TutorialScreen.BOTTOM_NAV_AUDIO)

        viewModelScope.launch {
            if (shouldShowAgeTutorialUseCase.execute()) {
                mutableShowTutorial.emit(true)
            }
        }
    }

    fun onAgeTutorialShown() {
        // Sent from a coroutine because send suspends until the screen receives it.
        viewModelScope.launch { mutableResetUiChannel.send(Unit) }
        setTutorialShownUseCase.execute(TutorialScreen.AGE)
    }

    /**
     * Returns true when the episode is downloaded or a network transport is present; true
     * means playback was requested asynchronously.
     */
    fun playMedia(episode: Episode): Boolean {
        // The result is known at once, while playback starts later in the coroutine. For example,
        // an episode that is not downloaded, with no network transport, returns false and nothing
        // is played.
        return if (
            episode.downloadState == DownloadState.DOWNLOADED ||
            networkManager.hasNetworkTransport
        ) {
            if (episode.downloadState == DownloadState.DOWNLOADED || networkManager.hasNetworkTransport) {
                viewModelScope.launch {
                    val localPath =
                        if (episode.downloadState == DownloadState.DOWNLOADED) {
                            // Only downloaded episodes get a local path. Otherwise localPath stays
                            // null and the download URL is used below.
                            DownloadManager2.getCompleteDownloadPath(episode.localPath)
                        } else null

                    val motherId = episode.programId
                    val motherProgram = episode.motherProgram

                    // The extras bundle carries the episode metadata, the mother program's image
                    // and colours, and the local path as contentUrl.
                    val extras =
                        episode
                            .toMediaMetadata(
                                MediaContext.Unit,
                                motherId,
                                motherProgram?.image,
                                motherProgram?.startColor,
                                motherProgram?.endColor,
                                contentUrl = localPath
                            )
                            .bundle

                    // Downloaded episodes are played from the local file
                    var mediaUri = Uri.parse(localPath ?: episode.downloadUrl)
                    // Hands the URI and extras to the playback service through its transport
                    // controls.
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
        // Removes this view model from the network manager so it is no longer called back after
        // clearing.
        networkManager.removeListener(this)
    }
}
