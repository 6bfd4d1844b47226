/*
 * Loads the next page of the current season's episodes for a program and makes its first item the
 * next episode. An empty page moves to the next season, reusing episodes already held for it or
 * fetching again; with no next season or a failed call, the next episode is cleared and
 * suggestions are requested.
 */
package app.player2

import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import result.DataResult

internal suspend fun loadProgramEpisodes(viewModel: VideoPlayerViewModel, program: Program) {
    // skip counts only held episodes of the current season, so the offset restarts at zero after a
    // season switch.
    when (val output = viewModel.videoSeason.execute(
        ticket = viewModel.session.ticket ?: "",
        profileId = viewModel.session.profileId,
        programId = program.id,
        seasonId = viewModel.currentSeason ?: "",
        skip = viewModel.allEpisodes.count { it.season == viewModel.currentSeason }
    )) {
        is DataResult.Success<List<Episode>> -> {
            if (output.data.isEmpty()) {
                if (viewModel.switchToNextSeason()) {
                    // The filter reads currentSeason after the switch, so it picks that new
                    // season's held episodes.
                    val nextSeasonEpisodes = viewModel.allEpisodes.filter { it.season == viewModel.currentSeason }
                    if (nextSeasonEpisodes.isEmpty()) {
                        viewModel.fetchNextEpisodes()
                        return
                    }

                    viewModel.nextEpisode = nextSeasonEpisodes.firstOrNull()?.also { episode ->
                        viewModel.downloadManager.tokenizeIfNecessary(episode)
                    }
                    return
                }

                viewModel.nextEpisode = null
                viewModel.fetchSuggestions()
                return
            }

            // Fewer than a full page means there is nothing more to load
            viewModel.reachEnd = output.data.size < 10
            viewModel.allEpisodes.addAll(output.data)
            viewModel.nextEpisode = output.data.firstOrNull()?.also { episode ->
                viewModel.downloadManager.tokenizeIfNecessary(episode)
            }
        }

        else -> {
            viewModel.nextEpisode = null
            viewModel.fetchSuggestions()
        }
    }
}
