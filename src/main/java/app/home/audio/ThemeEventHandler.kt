/*
 * Reacts to profile events. An empty profile state or an age event reloads the home data and then
 * sends a UI reset signal. A theme selection updates the theme colour, and all other events are
 * ignored.
 */
package app.home.audio

import app.profile3.AgeViewEvent
import app.profile3.EmptyProfileState
import app.profile3.ProfileEvent
import app.profile3.ThemeSelection

internal suspend fun themeEventHandler(event: ProfileEvent, viewModel: HomeViewModel) {
    when (event) {
        is EmptyProfileState, is AgeViewEvent -> {
            viewModel.fetchData()
            viewModel.mutableResetUiChannel.send(true)
        }
        is ThemeSelection -> viewModel.updateTheme(themeColor = event.themeColor)
        else -> Unit
    }
}
