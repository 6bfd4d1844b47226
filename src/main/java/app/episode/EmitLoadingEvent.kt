/*
 * Pushes the loading state into the view model's UI state flow.
 */
package app.episode

import app.result.ListResult2.Loading as LoadingState2

class EmitLoadingEvent(private val viewModel: EpisodeViewModel) {

    suspend fun run() {
        viewModel.mutableUiState.emit(LoadingState2)
    }
}
