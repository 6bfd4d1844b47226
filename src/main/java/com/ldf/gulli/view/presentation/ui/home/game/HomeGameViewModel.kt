/*
 * Drives the game tab's state. Each load resets it to EMPTY, fetches the game page, and then
 * publishes either a content state or ERROR. Game events and regained connectivity both start a
 * new load through loadContent. A failed fetch registers this view model as a connection listener
 * until connectivity returns.
 */
package com.ldf.gulli.view.presentation.ui.home.game

import androidx.lifecycle.viewModelScope
import app.repository.GameRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import sc.GameEvent
import tc.ViewItemFactory
import vc.EmptyState
import ve.ConnectionListener
import ve.NetworkManager
import wc.BaseContentViewModel
import xe.Session

class HomeGameViewModel(
    private val gameRepository: GameRepository,
    private val session: Session,
    private val viewItemFactory: ViewItemFactory,
    private val networkManager: NetworkManager
) : BaseContentViewModel(), ConnectionListener {

    private val gameState = MutableStateFlow(EmptyState.EMPTY)
    val gameUiState = gameState.asStateFlow()

    private val refreshChannel = Channel<Unit>()
    val refreshFlow = refreshChannel.receiveAsFlow()

    init {
        loadContent()
        viewModelScope.launch { collectGameEvents() }
    }

    override fun onStartListening() {
        // no-op
    }

    override fun onStopListening() {
        // no-op
    }

    /**
     * The listener unregisters before reloading so each recovery causes one reload. A further
     * failure registers it again.
     */
    override fun onNetworkStateChanged(isFromOffline: Boolean, isOnline: Boolean) {
        if (isFromOffline || isOnline) {
            networkManager.unregister(this)
            loadContent()
        }
    }

    private fun loadContent() {
        viewModelScope.launch { fetchGameContent() }
    }

    private suspend fun collectGameEvents() = currentGameEvents.collect { onGameEvent(it) }

    /**
     * The event's content is not inspected: every event reloads the whole page.
     */
    private fun onGameEvent(event: GameEvent) {
        loadContent()
    }

    private suspend fun fetchGameContent() {
        gameState.value = EmptyState.EMPTY

        // Exceptions from fetchPage are caught: a failed fetch shows the error state and reloads
        // once the network comes back.
        kotlin.runCatching { gameRepository.fetchPage(session) }
            .onSuccess { gameState.value = getGameContent() }
            .onFailure {
                networkManager.register(this@HomeGameViewModel)
                gameState.value = ERROR
            }
    }

    /**
     * The content flag mirrors the online status. Online, the result is ContentState with content
     * true, offline false and an empty item list.
     */
    private fun getGameContent(): State { val content = !networkManager.isOffline
        return ContentState(
            content = content,
            viewItems = emptyList(),
            offline = networkManager.isOffline
        )
    }

    override fun onCleared() {
        super.onCleared()
        // This removes the listener registration that a failed fetch may have left.
        networkManager.unregister(this)
    }

}
