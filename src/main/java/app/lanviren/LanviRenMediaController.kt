package app.lanviren

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.Observer
import app.playback.PlaybackController
import com.google.android.exoplayer2.ForwardingPlayer

open class LanviRenMediaController {
    private lateinit var _musicServiceConnection: PlaybackController
    // One observer instance, so that clear removes the one that was registered.
    private val progressObserver = Observer<Long> { onProgress(it) }

    /**
     * Must run before clear or onProgress, which read the lateinit connection and otherwise throw.
     */
    fun setMusicServiceConnection(musicServiceConnection: PlaybackController) {
        this._musicServiceConnection = musicServiceConnection
        // observeForever stays registered until removed, so clear must be called to stop updates.
        musicServiceConnection.mediaPosition.observeForever(progressObserver)
    }

    fun clear() {
        _musicServiceConnection.mediaPosition.removeObserver(progressObserver)
    }

    fun getCorrectedPosition(player: ForwardingPlayer): Long = 0L


    /**
     * An additional control that determines whether a new retrieval of MediaMetaData
     * should be performed or not
     *
     * @param lastMediaMetadata is the last metadata
     * @param newPosition is the current position reported by the player
     * @return default value = false;
     */
    suspend  fun shouldUpdateMediaMetadata(lastMediaMetadata: MediaMetadataCompat, newPosition: Long): Boolean {
       return  false

    }

    // Returns the current metadata unchanged by default
    suspend  fun getMediaMetadata(currentMetaData: MediaMetadataCompat): MediaMetadataCompat {
    return currentMetaData
}

    fun onProgress(progress: Long) {
        // Every position update asks for fresh metadata, but only while a song is playing.
        if(_musicServiceConnection.curPlayingSong.value!=null) {
            _musicServiceConnection.mediaController.sendCommand("REQUEST_CURRENT_MEDIA_METADATA", null, null)
        }
    }

    fun resetMedia() {

    }

    companion object {
        const val TAG = "--LanviRenTimetable--"
        public const val BACK_TO_START_COMMAND = "lanviren.backtostart.command"

    }

}
