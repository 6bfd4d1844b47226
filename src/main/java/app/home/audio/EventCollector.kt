/*
 * Passes each session update event to the theme handler; collectLatest cancels unfinished handling
 * when a newer event arrives.
 */
package app.home.audio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun eventCollector(viewModel: HomeViewModel): Unit =
    viewModel.session.updateEvent.collectLatest { themeEventHandler(it, viewModel) }
