/*
 * Tokenizes the contextual playlist's launch episode before posting it as the current episode for
 * observers.
 */
package app.player2

import com.ldf.gulli.view.domain.model.ContextualPlaylistContent

internal suspend fun prepareContextualContent(
    viewModel: VideoPlayerViewModel,
    content: ContextualPlaylistContent
) {
    viewModel.downloadManager.tokenizeIfNecessary(content.launchEpisode)
    viewModel.currentEpisodeData.postValue(content.launchEpisode)
}
