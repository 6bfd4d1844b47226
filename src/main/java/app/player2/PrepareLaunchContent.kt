/*
 * Tokenizes the launch episode of the player content, then posts it as the current episode.
 */
package app.player2

import com.ldf.solrevex.view.domain.model.VideoPlayerContent

internal suspend fun prepareLaunchContent(
    viewModel: VideoPlayerViewModel,
    content: VideoPlayerContent
) {
    viewModel.downloadManager.tokenizeIfNecessary(content.launchEpisode)
    viewModel.currentEpisodeData.postValue(content.launchEpisode)
}
