/*
 * Chooses the item for the preroll ad, using the supplied item when it is non-null and otherwise
 * the metadata captured at construction.
 */
package com.jaltevo.lanviren.exoplayer

import android.support.v4.media.MediaMetadataCompat
import kotlin.jvm.internal.Lambda

class MetadataDispatchFunction(private val callback: MusicService.TransitionHandler, private val metadata: MediaMetadataCompat) :
    Lambda<Unit>(1), (MediaMetadataCompat?) -> Unit {
    override fun invoke(newMediaItem: MediaMetadataCompat?) {
        if (newMediaItem != null) {
            callback.playPrerollAd(newMediaItem)
        } else {
            callback.playPrerollAd(metadata)
        }
    }
}
