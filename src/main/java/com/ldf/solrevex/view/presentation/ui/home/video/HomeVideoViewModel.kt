/*
 * Fetches programs and episodes, caches them, and publishes a filtered, shuffled selection as the
 * items state. Loading starts at construction and runs again on each refresh signal and on a
 * qualifying network change. Profile and customisation updates only re-filter the cached lists and
 * do not fetch. Every path ends in applyExclusions, which reads the current profile's excluded
 * list each time it runs.
 */
package com.ldf.solrevex.view.presentation.ui.home.video

import androidx.lifecycle.viewModelScope
import api.Success
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.filterExcluded
import core.BaseViewModel
import factory.ViewItemFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.ldf.solrevex.view.util.manager.BookmarkManager
import managers.NetworkManager
import managers.NetworkObserver
import managers.WatchedManager
import repository.VideoRepository
import ui.Loading
import usersession.Session

class HomeVideoViewModel(
    private val videoRepository: VideoRepository,
    private val session: Session,
    private val viewItemFactory: ViewItemFactory,
    private val networkManager: NetworkManager,
    private val bookmarkManager: BookmarkManager,
    private val watchedManager: WatchedManager
) : BaseViewModel(),
    NetworkObserver {

    /**
     * Stays Loading until the first successful fetch publishes items.
     */
    private val itemsFlow = MutableStateFlow<Any>(Loading)
    val itemsState: StateFlow<Any> = itemsFlow.asStateFlow()

    /**
     * A rendezvous channel: a send suspends until the collector launched in init receives it, and
     * receiveAsFlow hands each signal to only one collector.
     */
    private val refreshChannel = Channel<Unit>()
    val refreshFlow = refreshChannel.receiveAsFlow()

    private var programs: List<Program> = listOf()
    private var episodes: List<Episode> = listOf()
    private var highlights: List<Any> = listOf()
    private var recommendations: List<Any> = listOf()

    init {
        // Both observers re-filter the cached lists without fetching; until the first fetch
        // succeeds, they filter empty lists.
        viewModelScope.launch { session.observeProfile(::applyExclusions) }
        viewModelScope.launch { watchedManager.observeCustomisation(::applyExclusions) }
        viewModelScope.launch { refreshFlow.collect { loadVideos() } }

        loadVideos()
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    /**
     * Reloads when the connection is up now or was up before, so only a change between two
     * disconnected states is ignored. The listener is removed before the load starts.
     */
    override fun onNetworkChanged(isConnected: Boolean, wasConnected: Boolean) {
        if (isConnected || wasConnected) {
            networkManager.removeListener(this)
            loadVideos()
        }
    }

    fun loadVideos() {
        viewModelScope.launch {
            val apiResult = videoRepository.fetchVideos()

            // On any result other than Success, the cached lists and published items stay as they
            // were.
            if (apiResult is Success) {
                programs = apiResult.data.playlists
                episodes = apiResult.data.episodes
                highlights = apiResult.data.highlights
                recommendations = apiResult.data.recommendations
                applyExclusions()
            }
        }
    }

    // Keeps at most 7 programs and 7 episodes that the current profile has not excluded
    private fun applyExclusions() {
        val profile = session.currentProfile()
        val excluded = profile?.customisation?.excluded ?: listOf()
        // For example, 10 programs with 2 excluded leave 8, and shuffling then taking 7 drops one
        // at random; a list of 5 is kept whole in random order.
        val filteredPrograms = programs.filterExcluded(excluded).shuffled().take(7)
        val filteredEpisodes = episodes.filterExcluded(excluded).shuffled().take(7)
        viewModelScope.launch { itemsFlow.updateItems(filteredPrograms, filteredEpisodes) }
    }

    override fun onCleared() {
        super.onCleared()
        networkManager.removeListener(this)
    }

}
