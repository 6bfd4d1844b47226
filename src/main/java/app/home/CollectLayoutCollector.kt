/*
 * Collects watched-episode updates and hands each to a video filter collector built with index 1.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class CollectLayoutCollector(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.watchedManager.watchedEpisodes.collect(VideoFilterCollector(viewModel, 1))
    }
}
