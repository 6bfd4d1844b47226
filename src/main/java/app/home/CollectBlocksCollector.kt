/*
 * Collects bookmark updates and hands each to a video filter collector built with index 0.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class CollectBlocksCollector(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.bookmarkManager.bookmarks.collect(VideoFilterCollector(viewModel, 0))
    }
}
