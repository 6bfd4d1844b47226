/*
 * Copies each watched-list update into the view model after filtering it by type; the function
 * never returns.
 */
package app.home.audio

internal suspend fun stateCollector(viewModel: HomeViewModel): Nothing {
    viewModel.watchedManager.watched.collect {
        viewModel.mutableWatched.emit(value = viewModel.filterWatchedByType(watched = it))
    }
}
