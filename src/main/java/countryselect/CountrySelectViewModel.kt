/*
 * Holds the picker's country list in countryState, exposed read-only as countries, which starts
 * empty until a search writes to it. init launches countrySearch in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package countryselect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.SearchDispatchLambda
import com.ldf.solrevex.view.domain.model.Country
import com.ldf.solrevex.view.domain.usecase.GetAllCountriesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The country picker's list: every country from the bundled file, narrowed by the typed query.
 */
class CountrySelectViewModel(
    private val getAllCountries: GetAllCountriesUseCase
) : ViewModel() {

    var searchJob: Job? = null

    /**
     * Read from the use case on first access only; every later search filters this same list.
     */
    val allCountries: List<Country> by lazy { getAllCountries.execute() }

    internal val countryState: MutableStateFlow<List<Country>> = MutableStateFlow(emptyList())
    val countries: StateFlow<List<Country>> = countryState.asStateFlow()

    val searchQuery: (String) -> Unit = SearchDispatchLambda(this, 27)

    init {
        viewModelScope.launch { countrySearch(this@CountrySelectViewModel) }
    }
}
