package app.ui.viewholder

import com.ldf.gulli.view.domain.model.AudioPlaylist

/**
 * A click on an audio playlist card; the audio home opens the playlist by its code.
 */
data class ClickOnAudioPlaylistEvent(val audioPlaylist: AudioPlaylist) : BlockEvent
