/*
 * Parcelable singleton tutorial target using the audio playback spotlight title and description
 * strings.
 */
package app.tutorial

import kotlinx.parcelize.Parcelize

@Parcelize
data object AudioNavigationButton : NavigationButton(
    tutorialTitle = R.string.manage_audio_playback_tutorial_spotlight_title,
    tutorialDescription = R.string.manage_audio_playback_tutorial_spotlight_description
)
