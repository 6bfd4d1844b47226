package app.animation

import androidx.lifecycle.viewModelScope
import app.findaddress.FindAddressViewModel
import app.findaddress.delayedSearch
import countryselect.CountrySearchCoroutine
import countryselect.CountrySelectViewModel
import kotlinx.coroutines.launch

/**
 * The search-field cases (26 and 27) of [DispatchLambda], run against the captured view model:
 * each typed query cancels the pending search and starts a new one, so only the latest query's
 * results arrive.
 */
class SearchDispatchLambda(@JvmField val target: Any?, @JvmField val caseId: Int) : (String) -> Unit {

    override fun invoke(query: String) {
        when (caseId) {
            26 -> {
                val viewModel = target as FindAddressViewModel
                viewModel.searchJob?.cancel()
                viewModel.searchJob = viewModel.viewModelScope.launch {
                    viewModel.delayedSearch(query)
                }
            }
            else -> {
                val viewModel = target as CountrySelectViewModel
                viewModel.searchJob?.cancel()
                viewModel.searchJob = viewModel.viewModelScope.launch(
                    block = CountrySearchCoroutine(viewModel, query, null)
                )
            }
        }
    }
}
