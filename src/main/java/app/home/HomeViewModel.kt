package app.home

import androidx.lifecycle.viewModelScope
import app.billing.NetworkListener
import app.billing.NetworkManager
import app.billing.WatchedRepository
import app.ext2.containsTeaser
import app.ext2.reduce
import app.feed.HomeItemViewBuilder
import app.blocks.TitleItem
import app.home2.HomeContent
import app.profile3.AgeViewEvent
import app.profile3.EmptyProfileState
import app.profile3.ExclusionsEvent
import app.profile3.ThemeSelection
import app.result.NetworkFailure
import app.result.Result
import app.profile3.ProfileSessionManager
import app.result.ListResult2 as ListResult
import app.result.ListResult2.Loading as LoadingState
import app.ui.viewholder.ContentViewModel
import app.usecase.GetVideoHomeUseCase
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Teaser
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.filterExcluded
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen
import com.ldf.solrevex.view.util.manager.BookmarkManager
import kotlinx.coroutines.channels.Channel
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
 * Holds the home screen state: blocks and slideshow teasers from the home use case, merged with
 * the current profile's video bookmarks and watched episodes into one list result. After a failed
 * load it registers itself as a network listener so that a reconnection reloads the home.
 */
class HomeViewModel(
    private val getHome: GetVideoHomeUseCase,
    private val session: ProfileSessionManager,
    private val viewItemFactory: HomeItemViewBuilder,
    private val networkManager: NetworkManager,
    private val bookmarkManager: BookmarkManager,
    private val watchedManager: WatchedRepository,
    private val shouldShowAgeTutorialUseCase: ShouldShowAgeTutorial,
    private val setTutorialShownUseCase: MarkTutorialScreenShown,
) : ContentViewModel(), NetworkListener {

    /**
     * Starts as Loading so the view has a state before the first fetch ends; fetchData sets it
     * back to Loading on every reload.
     */
    private val _uiState: MutableStateFlow<ListResult<HomeContent>> = MutableStateFlow(LoadingState)
    val uiState: StateFlow<ListResult<HomeContent>> = _uiState.asStateFlow()

    /** Signals the view to reset its UI. */
    private val _resetUiChannel = Channel<Unit>()
    /**
     * The channel is created without a capacity, so send suspends until the view receives the
     * signal, and each signal reaches one collector only.
     */
    val resetUiChannel = _resetUiChannel.receiveAsFlow()

    /**
     * No replay or buffer: a value emitted while nothing collects is lost, so the view must be
     * collecting before onResume runs.
     */
    private val _showTutorial = MutableSharedFlow<Boolean>()
    val showTutorial: SharedFlow<Boolean> = _showTutorial

    /**
     * These four caches are the inputs of emitData, which rebuilds the whole list from them, so an
     * update from one source keeps the latest values of the others.
     */
    private var videoBookmarks: List<Program> = emptyList()
    private var videoWatched: List<Episode> = emptyList()
    private var slideshow: List<Teaser> = emptyList()
    private var blocks: List<Block> = emptyList()

    init {
        viewModelScope.launch {
            // Only video bookmarks are kept, and each is reduced to its program for the personal
            // "favoris" block.
            bookmarkManager.currentProfileBookmarks.collect { bookmarks ->
                videoBookmarks = bookmarks.filter { it.isVideo }.map { it.program }
                emitData()
            }
        }

        viewModelScope.launch {
            watchedManager.watchedVideos.collect {
                videoWatched = it
                emitData()
            }
        }

        viewModelScope.launch {
            // An age, profile or exclusions change reloads the home and resets the screen; a theme
            // change recolours the items in place.
            session.updateEvent.collectLatest { event ->
                when (event) {
                    is AgeViewEvent, is EmptyProfileState, is ExclusionsEvent -> {
                        // fetchData launches its own coroutine and returns at once, so the reset
                        // is signalled without waiting for the new home.
                        fetchData()
                        _resetUiChannel.send(Unit)
                    }
                    is ThemeSelection -> updateTheme(event.themeColor)
                    else -> Unit
                }
            }
        }

        // Initial load, started after the three collectors are launched.
        fetchData()
    }

    private fun emitData() {
        // Without a current profile or customisation, nothing is excluded.
        val excluded = session.currentProfile?.customisation?.excluded ?: emptyList()
        // reversed puts the last entries of the source list first before reduce(7) is applied; the
        // watched list below follows the same steps.
        val filteredBookmarks = videoBookmarks
            .filterExcluded(excluded)
            .reversed()
            .reduce(7)

        val filteredWatched = videoWatched
            .filterExcluded(excluded)
            .reversed()
            .reduce(7)

        // The personal blocks take their items from the bookmarks and watched lists, with a "more"
        // link above 3 items; the other blocks pass through unchanged.
        val mapped = blocks.map { block ->
            when {
                // The personal blocks are matched by the exact view strings; a PERSO block with
                // any other view passes through unchanged.
                block.type == BlockType.PERSO.value && block.view == "favoris" -> block.copy(
                    linkMore = if (filteredBookmarks.size > 3) "LINK_MORE_VIDEO_BOOKMARK" else "",
                    items = filteredBookmarks
                )
                block.type == BlockType.PERSO.value && block.view == "repriselecture" -> block.copy(
                    linkMore = if (filteredWatched.size > 3) "LINK_MORE_VIDEO_WATCHED" else "",
                    items = filteredWatched
                )
                else -> block
            }
        }
        // emitData is not a suspend function, so it launches the emit; it can be called from the
        // collectors and from fetchData alike.
        viewModelScope.launch {
            _uiState.emit(
                ListResult.Success(
                    HomeContent(
                        slideshow,
                        viewItemFactory.getItemViews(mapped, ContentType.VIDEO, ContextType.HOME, null)
                    )
                )
            )
        }
    }

    /**
     * No new state is emitted: the TitleItem objects inside the current Success value are changed
     * in place. During Loading or Failure the theme change is ignored.
     */
    private fun updateTheme(themeColor: ThemeColor?) {
        val value = _uiState.value
        if (value is ListResult.Success) {
            for (item in value.data.itemViews) {
                if (item is TitleItem) {
                    item.themeColor = themeColor
                }
            }
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            _uiState.emit(LoadingState)
            // A missing ticket is sent as an empty string.
            val ticket = session.ticket.orEmpty()
            val profileId = session.profileId
            getHome.execute(ticket, profileId).let { result ->
                when (result) {
                    is Result.Success -> {
                        @Suppress("UNCHECKED_CAST")
                        val blocks = result.data as List<Block>
                        // When present, the first block holds the slideshow teasers
                        val hasTeaser = blocks.containsTeaser()
                        // For example, with blocks [teaser block, A, B] the slideshow gets the
                        // Teaser items of the first block and the cached blocks become [A, B];
                        // without a teaser block all three stay as blocks.
                        slideshow = if (hasTeaser) {
                            blocks[0].items.filterIsInstance<Teaser>()
                        } else {
                            emptyList()
                        }
                        this@HomeViewModel.blocks = blocks.drop(if (hasTeaser) 1 else 0)
                        emitData()
                    }
                    is Result.Error -> {
                        // Error and NetworkFailure register for network changes so that
                        // onNetworkChanged can retry; Result.Exception only shows the failure and
                        // does not retry.
                        networkManager.addListener(this@HomeViewModel)
                        _uiState.emit(ListResult.Failure(result.errors))
                    }
                    is NetworkFailure -> {
                        networkManager.addListener(this@HomeViewModel)
                        _uiState.emit(ListResult.Failure(listOf(NetworkError)))
                    }
                    is Result.Exception -> {
                        _uiState.emit(ListResult.Failure(result.error.errors))
                    }
                }
            }
        }
    }

    fun onResume() {
        viewModelScope.launch {
            // The use case decides whether the age tutorial is shown; the result is sent on every
            // resume.
            _showTutorial.emit(shouldShowAgeTutorialUseCase.execute())
        }
    }

    /**
     * Hides the tutorial and records the AGE screen as shown, so later onResume calls can take it
     * into account.
     */
    fun onAgeTutorialShown() {
        viewModelScope.launch { _showTutorial.emit(false) }
        setTutorialShownUseCase.execute(TutorialScreen.AGE)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters in case a failed load left this view model registered.
        networkManager.removeListener(this)
    }

    override fun onNetworkAvailable() = Unit

    override fun onNetworkLost() = Unit

    /**
     * The listener is removed before the reload; if that load fails again, fetchData registers it
     * once more, so each failure brings one retry on the next connection.
     */
    override fun onNetworkChanged(isConnected: Boolean, wasReconnected: Boolean) {
        if (isConnected || wasReconnected) {
            networkManager.removeListener(this)
            fetchData()
        }
    }
}
