/*
 * Copies each bookmark update into the view model, keeping only contents that pass its type
 * filter; the function never returns.
 */
package app.home.audio

internal suspend fun firstStateCollector(viewModel: HomeViewModel): Nothing {
    viewModel.bookmarkManager.bookmarks.collect {
        viewModel.mutableBookmarks.emit(value = viewModel.filterContentsByType(contents = it))
    }
}
