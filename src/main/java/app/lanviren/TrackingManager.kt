package app.lanviren

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * Playback tracking attached by MusicService to its ExoPlayer: onCreate when the player is built,
 * then the player's analytics events; clear() when LanviRen is cleared. The base tracks nothing.
 */
open class TrackingManager : AnalyticsListener {

    open fun onCreate(exoPlayer: ExoPlayer) {
    }

    open fun clear() {
    }
}
