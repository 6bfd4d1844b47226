/*
 * Builds the details UI for an episode through the view model's factory and emits it as the
 * success state.
 */
package app.episode

import app.result.ListResult2
import com.ldf.solrevex.view.domain.model.Episode

class EmitEpisodeUi(
    private val episode: Episode,
    private val viewModel: EpisodeViewModel
) {

    suspend fun run() {
        viewModel.mutableUiState.emit(ListResult2.Success(viewModel.episodeDetailsUiFactory.getUi(episode)))
    }
}
