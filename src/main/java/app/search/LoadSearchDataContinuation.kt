package app.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Loads the alphabet first, then the recommendations, one after the other.
private fun SearchViewModel.loadSearchData() = viewModelScope.launch {
    // If getAlphabet throws, getRecommendations never runs and the launched job fails.
    getAlphabet()
    getRecommendations()
}
