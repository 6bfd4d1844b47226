/*
 * Reacts to profile events: age, empty-profile and exclusion events reload the data and signal a
 * refresh, a theme selection only updates the theme, and any other event is ignored.
 */
package app.home

import app.profile3.AgeViewEvent
import app.profile3.EmptyProfileState
import app.profile3.ExclusionsEvent
import app.profile3.ProfileEvent
import app.profile3.ThemeSelection

class ThemeUpdateCollector(
    private val viewModel: HomeViewModel
) : suspend (ProfileEvent) -> Unit {
    override suspend operator fun invoke(value: ProfileEvent) {
        when(value) {
            is AgeViewEvent, is EmptyProfileState, is ExclusionsEvent-> {
                viewModel.fetchData()
                // The refresh signal is sent after fetchData is called; send may suspend until the
                // channel accepts it.
                viewModel.refreshChannel.send(true)
            }
            is ThemeSelection -> {
                viewModel.updateTheme(value.theme)
            }
            else -> {}
        }
    }
}
