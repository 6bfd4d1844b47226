/*
 * Builds the audio tab's state from four cached lists: the feed, bookmarks, downloads and watched
 * items. The page fetch, the session and two music service connection observers each overwrite one
 * of these lists, and every update then recomputes the whole state through getAudioContent. A
 * failed fetch registers this view model as a connection listener. Regained connectivity
 * unregisters it and fetches again.
 */
package com.ldf.gulli.view.presentation.ui.home.audio

import androidx.lifecycle.viewModelScope
import app.repository.AudioRepository
import j5.MusicServiceConnection
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pc.ContentBlock
import tc.ViewItemFactory
import vc.EmptyState
import com.ldf.solrevex.view.util.manager.BookmarkManager
import ve.ConnectionListener
import ve.NetworkManager
import ve.WatchedManager
import wc.BaseContentViewModel
import xe.Session

class HomeAudioViewModel(
    private val audioRepository: AudioRepository,
    private val session: Session,
    private val viewItemFactory: ViewItemFactory,
    private val networkManager: NetworkManager,
    private val bookmarkManager: BookmarkManager,
    private val musicServiceConnection: MusicServiceConnection,
    private val watchedManager: WatchedManager
) : BaseContentViewModel(), ConnectionListener {

    private val audioState = MutableStateFlow(EmptyState.EMPTY)
    val audioUiState = audioState.asStateFlow()

    private val refreshChannel = Channel<Unit>()
    val refreshFlow = refreshChannel.receiveAsFlow()

    /**
     * Each list is overwritten only by its own source. Both fetchContent and session music
     * emissions rewrite feedItems, and every rebuild reads all four lists as they stand.
     */
    private var feedItems: List<ContentBlock> = emptyList()
    private var bookmarkItems: List<ContentBlock> = emptyList()
    private var watchedItems: List<ContentBlock> = emptyList()
    private var downloadItems: List<ContentBlock> = emptyList()

    /**
     * The three observers run as separate coroutines beside the first fetch. Each rebuild uses
     * whatever lists are current, so the order of their updates does not matter.
     */
    init {
        viewModelScope.launch { observeSession() }
        viewModelScope.launch { observeBookmarks() }
        viewModelScope.launch { observeWatched() }
        loadContent()
    }

    override fun onStartListening() {
        // no-op
    }

    override fun onStopListening() {
        // no-op
    }

    /**
     * The listener unregisters before reloading so one recovery causes one reload. A further fetch
     * failure registers it again.
     */
    override fun onNetworkStateChanged(isFromOffline: Boolean, isOnline: Boolean) {
        if (isFromOffline || isOnline) {
            networkManager.unregister(this)
            loadContent()
        }
    }

    private fun loadContent() {
        viewModelScope.launch { fetchContent() }
    }

    private fun updateContent() {
        viewModelScope.launch { audioState.value = getAudioContent() }
    }

    private suspend fun observeSession() {
        session.observeMusic().collect {
            feedItems = createViewItems(session = session, factory = viewItemFactory)
            updateContent()
        }
    }

    private suspend fun observeBookmarks() = musicServiceConnection.observeMusic { bookmarks, downloads ->
        bookmarkItems = filteredBookmarkItems(bookmarks)
        downloadItems = createViewItems(downloads, session, viewItemFactory)

        // The stored watched list is filtered again on every bookmark or download emission, so the
        // watched section is refreshed even when observeWatched has not emitted.
        this@HomeAudioViewModel.watchedItems = filteredWatchedItems(watchedItems)
        updateContent()
    }

    private suspend fun observeWatched() = musicServiceConnection.observeWatched {
        watchedItems = createWatchedViewItems(it, session, watchedManager, viewItemFactory)
        updateContent()
    }

    private suspend fun fetchContent() {
        audioState.value = EMPTY

        // On failure feedItems keeps its previous value and the state is still rebuilt below from
        // the kept lists. Registering for network changes makes the next connectivity change retry
        // the fetch.
        kotlin.runCatching { audioRepository.fetchPage(session) }
            .onSuccess { page ->
                feedItems = createViewItems(
                    pageItems = page.feed.items,
                    channelItems = page.channels,
                    session = session,
                    factory = viewItemFactory
                )
            }
            .onFailure { networkManager.register(this@HomeAudioViewModel) }

        audioState.value = getAudioContent()
    }

    private fun getAudioContent(): State {
        // When offline, the accessibility item and the feed are dropped. Only downloads, bookmarks
        // and watched items can then fill the screen.
        val audioList = if (!networkManager.isOffline) {
            listOf(accessibilityItem) + filteredFeedItems(feedItems)
        } else {
            emptyList()
        }

        val downloadedItemsList = filteredDownloadItems(downloadItems)
        val bookmarkItemsList = filteredBookmarkItems(bookmarkItems)
        val watchedItemsList = filteredWatchedItems(watchedItems)

        // Example: offline with two downloads and nothing else gives ContentState with those two
        // items and offline set to true. Offline with all three local lists empty gives ERROR.
        // Downloads, bookmarks and watched items always come before the feed.
        return when {
            networkManager.isOffline && downloadedItemsList.isEmpty() && bookmarkItemsList.isEmpty() && watchedItemsList.isEmpty() -> ERROR
            !networkManager.isOffline && audioList.isEmpty() && downloadedItemsList.isEmpty() && bookmarkItemsList.isEmpty() && watchedItemsList.isEmpty() -> EMPTY
            else -> ContentState(
                viewItems = downloadedItemsList + bookmarkItemsList + watchedItemsList + audioList,
                offline = networkManager.isOffline
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This removes any registration left by a failed fetch.
        networkManager.unregister(this)
    }

}
