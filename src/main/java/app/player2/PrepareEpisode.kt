/*
 * Tokenizes a given episode and sets it as next; a null episode triggers fetching the next
 * episodes instead.
 */
package app.player2

import com.ldf.solrevex.view.domain.model.Episode

internal suspend fun prepareEpisode(episode: Episode?, viewModel: VideoPlayerViewModel) {
    if (episode == null) {
        viewModel.fetchNextEpisodes()
        return
    }

    viewModel.downloadManager.tokenizeIfNecessary(episode)
    viewModel.nextEpisode = episode
}
