/*
 * Mirrors media session callbacks into the controller's LiveData sources through postValue, and
 * starts or stops position tracking. Metadata and playback state changes set updatePosition and
 * remove positionRunnable from the controller's handler. Queue changes recompute whether a next
 * item exists. Session events become network-error, media-ended and desync values. Session
 * destruction reuses the connection callback's suspended path. State 0 is
 * PlaybackStateCompat.STATE_NONE.
 */
package app.playback

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.media.metadata.isEqualTo
import app.media.metadata.isNotEqualTo
import app.media.metadata.Resource
import app.media.metadata.ResultWrapper

class MediaControllerCallback(
    @JvmField val controller: PlaybackController
) : MediaControllerCompat.Callback() {
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        val state = controller.playbackStateSource.value
        val curPlayingSongSource = controller.curPlayingSongSource
        // Metadata is applied when no state is known yet or the state is anything but STATE_NONE.
        // Under STATE_NONE the current song is cleared whatever arrives.
        if (state == null || state.state != 0) {
            val handler = controller.handler
            if (metadata != null) {
                val current = curPlayingSongSource.value
                // Only metadata that isEqualTo rejects restarts tracking: the pending runnable is
                // removed, the position is checked at once, and updates are enabled.
                if (current == null || !current.isEqualTo(metadata)) {
                    curPlayingSongSource.postValue(metadata)
                    handler.removeCallbacks(controller.positionRunnable)
                    controller.checkPlaybackPosition()
                    controller.updatePosition = true
                }
            } else {
                // Null metadata stops position tracking and clears the current song.
                handler.removeCallbacks(controller.positionRunnable)
                controller.updatePosition = false
                curPlayingSongSource.postValue(metadata)
            }
            return
        }
        curPlayingSongSource.postValue(null)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        // postValue delivers the state later on the main thread, so a value read from
        // playbackStateSource right after may still be the old one.
        controller.playbackStateSource.postValue(state)
        if (state != null) {
            val speed = state.playbackSpeed
            // a speed of zero is not reported
            if (speed != 0.0f) {
                controller.playbackSpeedSource.postValue(speed)
            }
        }
        // STATE_NONE stops tracking just as null metadata does: the runnable is dropped,
        // updatePosition is cleared and the song is set to null.
        if (state != null && state.state == 0) {
            controller.handler.removeCallbacks(controller.positionRunnable)
            controller.updatePosition = false
            controller.curPlayingSongSource.postValue(null)
        }
    }

    override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
        // sortBy reorders the list the session passed in, by queue id.
        if (queue != null && queue.size > 1) {
            queue.sortBy { item -> item.queueId }
        }
        // A null queue becomes an empty list, whose lastIndex is -1.
        val descriptions = queue?.map { item -> item.description } ?: emptyList()
        val currentQueue = controller.curQueuePlayingSource.value
        val hasNextItemSource = controller.hasNextItemSource
        val curPlayingSong = controller.curPlayingSong
        val curQueuePlayingSource = controller.curQueuePlayingSource
        // When no queue has been stored yet, this branch is skipped and the new list is not posted
        // here.
        if (currentQueue != null && currentQueue.isNotEqualTo(descriptions)) {
            curQueuePlayingSource.postValue(descriptions)
            val index = descriptions.indexOfFirst { description ->
                description.mediaId == curPlayingSong.value?.description?.mediaId
            }
            if (index != -1) {
                // For example, with four items and the current song at index 3, this posts false
                // (3 < 3). At index 1 it posts true. A song not found in the queue leaves the
                // value unchanged.
                hasNextItemSource.postValue(index < descriptions.lastIndex)
            }
            return
        }
        // With an unchanged queue, the index comes from the stored list but is compared against
        // the new list's lastIndex.
        val index = curQueuePlayingSource.value?.indexOfFirst { description ->
            description.mediaId == curPlayingSong.value?.description?.mediaId
        }
        if (index != null && index != -1) {
            hasNextItemSource.postValue(index < descriptions.lastIndex)
        }
    }

    override fun onSessionDestroyed() {
        // A destroyed session is handled as a suspension: isReady is cleared and an error result
        // is posted.
        controller.connectionCallback.onConnectionSuspended()
    }

    override fun onSessionEvent(event: String?, extras: Bundle?) {
        if (event == null) {
            return
        }
        when (event) {
            "NETWORK_ERROR" -> {
                controller.networkErrorSource.postValue(
                    ResultWrapper(Resource.error("couldn't connect to the server. Please check your internet connection", null))
                )
            }
            "MEDIA_HAS_ENDED" -> {
                // Missing extras count as not ended.
                controller.mediaHasEndedSource.postValue(extras?.getBoolean("MEDIA_HAS_ENDED_VALUE") ?: false)
            }
            "PLAYER_SYNC" -> {
                // PLAYER_SYNC without extras posts nothing. Unrecognized events are ignored.
                if (extras != null) {
                    controller.desyncSource.postValue(extras.getBoolean("PLAYER_SYNC_VALUE", false))
                }
            }
        }
    }
}
