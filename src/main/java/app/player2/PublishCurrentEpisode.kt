/*
 * After fetching playlist episodes, posts any next episode as current and loads the one after.
 */
package app.player2

internal suspend fun publishCurrentEpisode(viewModel: VideoPlayerViewModel) {
    viewModel.fetchPlaylistEpisodes()
    viewModel.nextEpisode?.let { episode ->
        viewModel.currentEpisodeData.postValue(episode)
        viewModel.loadNextPlaylistEpisode()
    }
}
