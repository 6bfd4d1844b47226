/*
 * Tokenizes a given episode and sets it as next; when null, it fetches more episodes from the
 * contextual or regular playlist, according to isContextualPlaylist.
 */
package app.player2

import com.ldf.solrevex.view.domain.model.Episode

internal suspend fun preparePlaylistEpisode(episode: Episode?, viewModel: VideoPlayerViewModel) {
    if (episode == null) {
        if (viewModel.isContextualPlaylist) {
            viewModel.fetchContextualPlaylistEpisodes()
        } else {
            viewModel.fetchPlaylistEpisodes()
        }
        return
    }

    viewModel.downloadManager.tokenizeIfNecessary(episode)
    viewModel.nextEpisode = episode
}
