/*
 * Runs a search screen. On creation it loads recommendations and then the alphabet, and publishes
 * both as state flows. Text and alphabet events start a delayed search that replaces the UI state.
 * A clear event, or the "__DEFAULT_VALUE__" input, cancels any pending search and shows the
 * recommendations again. The factory holds the recommendations and they are dropped in onCleared,
 * while the alphabet stays cached in the companion object across instances until clear() is
 * called.
 */
package app.search

import androidx.lifecycle.viewModelScope
import app.analytics4.PianoAnalytics
import app.analytics4.SearchType
import app.blocks.TypedItem
import app.ext2.formatForTracking
import app.feed.BlockItemProvider
import app.profile3.ProfileSessionManager
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2
import app.result.NetworkFailure
import app.result.Result
import app.theme.OnAlphabetClicked
import app.theme.OnClearSearch
import app.theme.OnTextualSearch
import app.profile3.ProfileEvent
import app.theme.SearchEvent as SearchAction
import app.analytics4.SearchEvent
import app.ui.viewholder.ContentViewModel
import app.usecase.GetAlphabetUseCase
import app.usecase.GetRecommendationsUseCase
import app.usecase.TextualSearch
import com.ldf.solrevex.view.data.remote.bundle.TextualSearchBundle
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.gulli.view.domain.model.Alphabet
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.gulli.view.domain.model.toItemView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchViewModel(
    private val session: ProfileSessionManager,
    private val pianoAnalytics: PianoAnalytics,
    private val recommendationsUseCase: GetRecommendationsUseCase,
    private val textualSearchUseCase: TextualSearch,
    private val alphabetUseCase: GetAlphabetUseCase,
    private val factory: BlockItemProvider,
) : ContentViewModel() {
    /**
     * Holds the one pending search. Each new search, clear or sentinel input cancels it, so only
     * the latest request can write uiState.
     */
    private var searchJob: Job? = null
    /**
     * Set by the last successful search: true when any returned block reports isDefault().
     * Tracking sends it as page 1, otherwise page 0.
     */
    var isResultWithData = false

    /**
     * Stays Loading until init publishes recommendations or a failure.
     */
    private val mutableUiState = MutableStateFlow<ListResult2<List<TypedItem>>>(LoadingState2)
    val uiState = mutableUiState.asStateFlow()

    private val mutableAlphabet = MutableStateFlow<List<SearchAlphabetItemView>>(emptyList())
    val alphabet = mutableAlphabet.asStateFlow()

    /**
     * Updated only after a successful search, just before initSearchDisplay reads it for tracking.
     */
    var searchText = ""

    init {
        // The two calls run in order, so the alphabet is requested only after the recommendations
        // finish.
        viewModelScope.launch {
            fetchRecommendations()
            fetchAlphabet()
        }
    }

    private suspend fun fetchAlphabet() {
        // A list cached by an earlier instance is published without a network call.
        cachedAlphabet?.let {
            mutableAlphabet.value = it
            return
        }
        val newAlphabet =
            when (val result = alphabetUseCase.execute(session.ticket.orEmpty(), session.profileId)) {
                is Result.Success -> {
                    // The ALL entry goes first and is marked selected, so the list opens with it
                    // chosen.
                    val list = mutableListOf(Alphabet.ALL.toItemView(true))
                    @Suppress("UNCHECKED_CAST")
                    list.addAll((result.data as List<Alphabet>).map { SearchAlphabetItemView(it) })
                    list.toList()
                }

                // TODO on doit g√©rer lerreur
                else -> null
            }
        // On a non-success result nothing is cached or published. The alphabet keeps its current
        // value, empty at start, and the next instance tries again.
        if (newAlphabet != null) {
            cachedAlphabet = newAlphabet
            mutableAlphabet.value = newAlphabet
        }
    }

    private suspend fun fetchRecommendations() {
        // Recommendations already held by the factory are shown at once, with no Loading state and
        // no request.
        factory.recommendations?.let {
            mutableUiState.value = ListResult2.Success(it)
            return
        }
        mutableUiState.value = LoadingState2
        val newResults =
            when (val result =
                recommendationsUseCase.execute(session.ticket.orEmpty(), session.profileId)) {
                is Result.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    ListResult2.Success(factory.getItemViews(result.data as List<Block>, true))
                }

                is Result.Error -> ListResult2.Failure(result.errors)
                is Result.Exception -> ListResult2.Failure(result.error.errors)
                is NetworkFailure -> ListResult2.Failure(listOf(NetworkError))
            }
        mutableUiState.value = newResults
    }

    /**
     * Debounced search. Typing "a" and then "ab" within 200 ms cancels the first job while it is
     * still in delay, so only "ab" reaches the use case.
     */
    private fun searchResult(text: String, isTextual: Boolean) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Typed text waits 200 ms and an alphabet click waits 100 ms before the request is
            // sent.
            val timeout = if (isTextual) 200L else 100L
            delay(timeout)
            val result = textualSearchUseCase.execute(
                session.ticket.orEmpty(),
                session.profileId,
                TextualSearchBundle(text)
            )
            val newResults = when (result) {
                is Result.Success -> {
                    @Suppress("UNCHECKED_CAST")
                    val blocks = result.data as List<Block>
                    isResultWithData = blocks.any { it.isDefault() }
                    this@SearchViewModel.searchText = text
                    initSearchDisplay(isTextual)
                    // Blank text passes true to getItemViews, the same flag the recommendations
                    // use.
                    ListResult2.Success(factory.getItemViews(blocks, text.isBlank()))
                }

                else -> {
                    // Every non-success result shows the no-data item rather than a Failure state.
                    ListResult2.Success(factory.getNoDataItemView())
                }
            }
            mutableUiState.value = newResults
        }
    }

    private fun initSearchDisplay(isTextual: Boolean) {
        val searchType = if (isTextual) SearchType.TEXTUAL else SearchType.ALPHABETICAL
        pianoAnalytics.trackSearch(
            SearchEvent.SEARCH_DISPLAY,
            searchText.formatForTracking(),
            page = if (isResultWithData) 1 else 0,
            searchType = searchType
        )
    }

    override fun onCleared() {
        // Drops the recommendations so the next instance fetches them again. cachedAlphabet is not
        // reset here.
        factory.recommendations = null
        super.onCleared()
    }

    override fun onEvent(event: ProfileEvent) {
        when (val action = event as SearchAction) {
            is OnTextualSearch -> {
                val text = action.text
                viewModelScope.launch {
                    mutableUiState.value = LoadingState2
                    // The sentinel text sends no request. It shows the stored recommendations, or
                    // an empty list if there are none.
                    if (text != "__DEFAULT_VALUE__")
                        searchResult(text, true)
                    else {
                        searchJob?.cancel()
                        mutableUiState.value =
                            ListResult2.Success(factory.recommendations.orEmpty())
                    }
                }
            }

            is OnAlphabetClicked -> {
                val alphabet = action.alphabet
                viewModelScope.launch {
                    // Only the entry whose key matches the clicked one becomes selected, and every
                    // other entry is deselected.
                    mutableAlphabet.value = mutableAlphabet.value.map {
                        it.copy(isSelected = it.alphabet.key == alphabet.key)
                    }
                }
                // The selection above is updated even when doSearch is false.
                if (action.doSearch) {
                    val text = alphabet.value
                    viewModelScope.launch {
                        mutableUiState.value = LoadingState2
                        if (text != "__DEFAULT_VALUE__")
                            searchResult(text, false)
                        else {
                            searchJob?.cancel()
                            mutableUiState.value =
                                ListResult2.Success(factory.recommendations.orEmpty())
                        }
                    }
                }
            }

            is OnClearSearch -> {
                // Cancelling first keeps a pending search from later overwriting the restored
                // recommendations.
                searchJob?.cancel()
                viewModelScope.launch {
                    mutableUiState.value = ListResult2.Success(factory.recommendations.orEmpty())
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance for the life of the process until clear() sets it back to null.
         */
        var cachedAlphabet: List<SearchAlphabetItemView>? = null

        fun clear() {
            cachedAlphabet = null
        }
    }
}
