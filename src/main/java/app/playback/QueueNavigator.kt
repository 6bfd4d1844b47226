/*
 * Exposes the service's current queue to the media session as a timeline queue and reports
 * skip-next, skip-previous and skip-to-item as the supported actions. Window indexes map straight
 * onto currentQueue positions.
 */
package app.playback

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.media.metadata.getCustomDescription
import com.jaltevo.lanviren.exoplayer.MusicService
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

/**
 * Int.MAX_VALUE as the maximum queue size means the number of windows published is never capped.
 */
class QueueNavigator(private val service: MusicService) : TimelineQueueNavigator(service.mediaSession,
    Int.MAX_VALUE){
    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
        // An index past the end returns an empty description instead of throwing. For example, a
        // queue of 3 items asked for window 3 gets an empty one.
        return if (windowIndex <= service.currentQueue.lastIndex) service.currentQueue[windowIndex].getCustomDescription()
        else MediaDescriptionCompat.Builder().build()
    }

    override fun getSupportedQueueNavigatorActions(player: Player): Long {
        return PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
    }
}
