/*
 * Drives a search screen with two published states: an alphabet strip of selectable letters and a
 * list of search results. On creation, a single coroutine loads the alphabet and then runs the
 * search, each time calling the repository with the user id, or an empty string if there is none,
 * and the profile id. The alphabet is cached in the companion object, so it outlives this
 * instance. Results are cached on factory.cachedItems, and onCleared resets that cache.
 * handleAction turns UI actions into query updates, letter highlighting, or a fresh search.
 */
package com.ldf.solrevex.view.presentation.ui.search

import action.ClearAction
import action.LetterAction
import action.QueryAction
import action.SearchAction
import action.UiAction

import analytics.AnalyticsTracker

import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import com.ldf.gulli.view.domain.model.Alphabet
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.gulli.view.domain.model.toItemView

import config.ConfigProvider

import factory.SearchResultFactory

import item.AlphabetItemView

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import result.ApiError
import result.ApiSuccess
import result.NetworkFailure

import session.Session

import state.ErrorState
import state.LoadingState
import state.SuccessState
import state.UiState

import usecase.ContentLoader

class SearchViewModel(
    private val session: Session,
    private val pianoAnalytics: AnalyticsTracker,
    private val searchRepository: ContentLoader,
    private val remoteConfig: ConfigProvider,
    private val alphabetRepository: ContentLoader,
    val factory: SearchResultFactory
) : BaseViewModel() {

    /**
     * It starts in LoadingState, so observers see loading until cached results or the first
     * response are published.
     */
    private val resultsState = MutableStateFlow<UiState>(LoadingState)
    val resultsStateFlow: StateFlow<UiState> = resultsState.asStateFlow()
    /**
     * It stays empty until loadAlphabet succeeds, because only an ApiSuccess emits a list.
     */
    private val alphabetState = MutableStateFlow<List<AlphabetItemView>>(emptyList())
    val alphabetStateFlow: StateFlow<List<AlphabetItemView>> = alphabetState.asStateFlow()
    private var currentQuery = ""
    private var isLoadingMore = false
    private var searchJob: Job? = null

    init {
        // The alphabet is loaded before the search in the same coroutine, so results are requested
        // only after the alphabet call returns.
        viewModelScope.launch {
            loadAlphabet()
            performSearch()
        }
    }

    companion object {

        // Lettres de l'alphabet conservées entre les instances du ViewModel.
        private var cachedAlphabetItems: List<AlphabetItemView>? = null
    }

    fun handleAction(action: UiAction) {
        // The cast throws ClassCastException for any UiAction that is not a SearchAction.
        when (val searchAction = action as SearchAction) {
            is QueryAction -> viewModelScope.launch { updateQuery(searchAction.query) }
            is LetterAction -> {
                val letter = searchAction.letter
                viewModelScope.launch { selectLetter(letter) }
                // The letter becomes the query only when the action asks for it; otherwise only
                // the highlight changes.
                if (searchAction.triggersSearch) {
                    val value = letter.value
                    viewModelScope.launch { updateQuery(value) }
                }
            }
            is ClearAction -> {
                // Cancels whatever job searchJob holds, if any, before searching again; cached
                // factory items are republished instead of being fetched again.
                searchJob?.cancel()
                viewModelScope.launch { performSearch() }
            }
        }
    }

    private fun updateQuery(query: String) {
        currentQuery = query
    }

    private suspend fun selectLetter(letter: Alphabet) {
        // Every item is rebuilt with selected set only where it equals letter, so choosing a
        // letter clears the previous selection; on an empty strip this emits an empty list.
        alphabetState.emit(alphabetState.value.map { AlphabetItemView(it.alphabet, it.alphabet == letter) })
    }

    private suspend fun performSearch() {
        val res = factory.cachedItems
        // A non-null factory cache skips the network call entirely.
        if (res != null) {
            resultsState.emit(SuccessState(res))
            return
        }
        resultsState.emit(LoadingState)
        val result = searchRepository.load(session.userId() ?: "", session.profileId())
        // Success items are built with the flag true, an ApiError keeps its error list, and a
        // network failure becomes the single NetworkError.
        val newState = when (result) {
            is ApiSuccess -> SuccessState(factory.createItems(result.data, true))
            is ApiError -> ErrorState(result.errors)
            is NetworkFailure -> ErrorState(listOf(NetworkError))
        }
        resultsState.emit(newState)
    }

    private suspend fun loadAlphabet() {
        val cached = cachedAlphabetItems
        if (cached != null) {
            alphabetState.emit(cached)
            return
        }
        val result = alphabetRepository.load(session.userId() ?: "", session.profileId())
        if (result is ApiSuccess) {
            // ALL is prepended and pre-selected, so a response of three letters yields four items
            // with only the first one selected.
            val list = listOf(Alphabet.ALL.toItemView(true)) + result.data.map { AlphabetItemView(it, false) }
            // It is cached only on success, so after a failed load a later instance tries again.
            cachedAlphabetItems = list
            alphabetState.emit(list)
        }
    }

    override fun onCleared() {
        // The results cache is cleared before the base cleanup so the next screen fetches fresh
        // results, while the companion's alphabet cache is kept.
        factory.cachedItems = null
        super.onCleared()
    }
}
