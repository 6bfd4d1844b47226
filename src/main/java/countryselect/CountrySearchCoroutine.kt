package countryselect

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The search launched for each typed query: the countries whose name contains it, or all of them
 * for a blank query.
 */
internal class CountrySearchCoroutine(
    private val viewModel: CountrySelectViewModel,
    private val query: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.countryState.value = if (query.isBlank()) viewModel.allCountries
        else viewModel.allCountries.filter { it.name.contains(query.trim(), ignoreCase = true) }
    }
}
