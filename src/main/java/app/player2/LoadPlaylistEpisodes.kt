/*
 * Loads the next page of playlist episodes after those already held and makes its first item the
 * next episode, tokenizing it first; an empty page or a failed call clears the next episode and
 * requests suggestions.
 */
package app.player2

import com.ldf.solrevex.view.domain.model.PlaylistDetails
import result.DataResult

internal suspend fun loadPlaylistEpisodes(viewModel: VideoPlayerViewModel) {
    // skip is allEpisodes.size, so with 20 episodes already held the request starts at the 21st.
    when (val output = viewModel.contextualPlaylist.execute(
        ticket = viewModel.session.ticket ?: "",
        profileId = viewModel.session.profileId,
        id = viewModel.playlistId ?: "",
        skip = viewModel.allEpisodes.size
    )) {
        is DataResult.Success<PlaylistDetails> -> {
            val items = output.data.items
            if (items.isEmpty()) {
                viewModel.nextEpisode = null
                viewModel.fetchSuggestions()
                return
            }

            // Fewer than a full page means there is nothing more to load
            viewModel.reachEnd = items.size < 10
            viewModel.allEpisodes.addAll(items)
            viewModel.nextEpisode = items.firstOrNull()?.also { episode ->
                viewModel.downloadManager.tokenizeIfNecessary(episode)
            }
        }

        else -> {
            viewModel.nextEpisode = null
            viewModel.fetchSuggestions()
        }
    }
}
