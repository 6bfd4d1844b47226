/*
 * Fetches the home page for the session's ticket and profile after first showing a loading state.
 * On success the data is split into slideshow teasers and the remaining blocks, both stored on the
 * view model before emitData builds the view. On a network failure or an error, the view model
 * registers itself with the network manager and publishes a failure state.
 */
package app.home.audio

import app.ext2.containsTeaser
import app.result.ListResult2 as ListResult
import app.result.ListResult2.Loading as LoadingState
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.Teaser
import response.NetworkFailure
import response.Result

private suspend fun loadDataSuspend(viewModel: HomeViewModel) {
    viewModel.mutableUiState.value = LoadingState
    viewModel.getHome.execute(
        viewModel.session.ticket ?: "",
        viewModel.session.profileId,
    ).also { result ->
        when (result) {
            is Result.Success -> {
                // When present, the first block holds the slideshow teasers
                val containsSlideshow = result.data.containsTeaser()
                viewModel.slideshow = when {
                    // Only the Teaser items of the first block are kept; any other item types in
                    // it are dropped.
                    containsSlideshow -> result.data[0].items.filterIsInstance<Teaser>()
                    else -> emptyList()
                }
                viewModel.blocks = when {
                    // The slideshow block is removed, so the stored blocks hold only the regular
                    // content.
                    containsSlideshow -> result.data.drop(n = 1)
                    else -> result.data
                }
                viewModel.emitData()
            }
            is NetworkFailure -> {
                // A network failure is reported with NetworkError as its single error type.
                viewModel.networkManager.addListener(listener = viewModel)
                viewModel.mutableUiState.value = ListResult.Failure(
                    errorTypes = listOf(NetworkError),
                )
            }
            is Result.Error -> {
                // Other errors pass their own messages through as the failure's error types.
                viewModel.networkManager.addListener(listener = viewModel)
                viewModel.mutableUiState.value = ListResult.Failure(
                    errorTypes = result.messages,
                )
            }
        }
    }
}
