/*
 * Prepares the given metadata through goMusicSource in the caller's context, then switches to the
 * main thread to run UpdateMediaLambda with the result's id and bundle.
 */
package com.jaltevo.lanviren.exoplayer

import android.support.v4.media.MediaMetadataCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MusicService.prepareMediaCoroutine(
    metadata: MediaMetadataCompat,
    callback: MusicService.TransitionHandler?
) {
    val newMediaItem = goMusicSource.prepareMedia(metadata)
    withContext(Dispatchers.Main) {
        // Both id and bundle become null when preparation returns null; the original metadata and
        // callback are passed along too.
        UpdateMediaLambda(
            newMediaItem?.description?.mediaId,
            newMediaItem?.bundle,
            this@prepareMediaCoroutine,
            callback,
            metadata
        ).invoke()
    }
}
