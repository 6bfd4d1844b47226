/*
 * Holds a download view model and an episode, and when invoked sends an EpisodeEvent for that
 * episode on the view model's eventChannel.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Episode
import download.DownloadEvent
import kotlinx.coroutines.CoroutineScope

internal class SendEpisodeContinuation(
    viewModel: DownloadViewModel,
    episode: Episode
) {
    val viewModel = viewModel
    val episode = episode

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(DownloadEvent.EpisodeEvent(episode))
    }
}
