package countryselect

/**
 * Publishes allCountries unchanged; no filtering happens here.
 */
internal suspend fun countrySearch(viewModel: SearchViewModel) {
    viewModel.countryState.value = viewModel.allCountries
}
