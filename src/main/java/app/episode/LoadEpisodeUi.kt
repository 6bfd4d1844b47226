/*
 * Fetches one episode by id using the session ticket and first profile, then turns the outcome
 * into a UI state emitted on the view model's flow. The preferLocal flag picks the use case: true
 * calls the video use case and false calls the audio one. Every result branch emits exactly one
 * state. A successful load also stores the episode on the view model before emitting its details
 * UI.
 */
package app.episode

import app.result.ListResult2
import app.result.NetworkFailure
import app.result.Result
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.GenericError
import com.ldf.solrevex.view.domain.model.NetworkError

class LoadEpisodeUi(
    private val viewModel: EpisodeViewModel,
    private val preferLocal: Boolean,
    private val episodeId: String
) {

    suspend fun run() {
        val ticket = viewModel.sessionManager.ticket
        // When no profile exists, this fixed fallback id is passed instead.
        val profileId = viewModel.sessionManager.profiles.firstOrNull()?.id ?: "4"
        val result = if (preferLocal) {
            viewModel.getVideoEpisodeUseCase.execute(
                ticket.orEmpty(),
                profileId,
                episodeId
            )
        } else {
            viewModel.getAudioEpisodeUseCase.execute(
                ticket.orEmpty(),
                profileId,
                episodeId
            )
        }
        when (result) {
            is Result.Error -> viewModel.mutableUiState.emit(ListResult2.Failure(result.errors))
            is Result.Exception -> viewModel.mutableUiState.emit(ListResult2.Failure(result.error.errors))
            NetworkFailure -> viewModel.mutableUiState.emit(ListResult2.Failure(listOf(NetworkError)))
            is Result.Success -> {
                // A success whose data is not an Episode is reported as a generic error.
                val episode = result.data as? Episode
                if (episode == null) {
                    viewModel.mutableUiState.emit(ListResult2.Failure(listOf(GenericError)))
                } else {
                    viewModel.episode = episode
                    viewModel.mutableUiState.emit(
                        ListResult2.Success(
                            viewModel.episodeDetailsUiFactory.getUi(
                                episode
                            )
                        )
                    )
                }
            }
        }
    }
}
