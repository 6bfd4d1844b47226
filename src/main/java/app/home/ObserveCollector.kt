/*
 * Collects profile events with collectLatest, so a new event cancels the theme update still
 * handling the previous one.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveCollector(
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.profileManager.events.collectLatest(ThemeUpdateCollector(viewModel))
    }
}
