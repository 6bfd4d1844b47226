/*
 * Sets the country state to the full list and ignores any query.
 */
package countryselect

internal suspend fun countrySearch(viewModel: CountrySelectViewModel) {
    viewModel.countryState.value = viewModel.allCountries
}
