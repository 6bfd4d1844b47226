/*
 * Stores boolean flags in media metadata as Long values, 1 for true and 0 for false, under fixed
 * custom keys or keys taken from MediaTree. Readers return true only for an exact 1, so a missing
 * key, which getLong reads as 0, means false. Builder setters change and return the same builder
 * for chaining. The setters on built metadata go through copy() and return a new instance, which
 * keeps only the value types copy() carries. isEqualTo compares two metadata bundles key by key in
 * both directions.
 */
package app.media.metadata

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import app.playback.MediaTree

fun MediaMetadataCompat.isAdMedia(): Boolean {
    return getLong("com.jaltevo.lanviren.is.ad.media") == 1L
}

/**
 * Writing false stores an explicit 0 instead of removing the key; the reader treats both the same.
 */
fun MediaMetadataCompat.Builder.setIsAdMedia(value: Boolean): MediaMetadataCompat.Builder {
    return apply {
        putLong("com.jaltevo.lanviren.is.ad.media", when (value) {
            true -> 1L
            false -> 0L
        })
    }
}
fun MediaMetadataCompat.needToUpdateBeforePlay(): Boolean {
    return getLong("com.jaltevo.lanviren.need.to.update.before.play") == 1L
}

fun MediaMetadataCompat.Builder.setNeedToUpdateBeforePlay(value: Boolean): MediaMetadataCompat.Builder {
    return apply {
        putLong("com.jaltevo.lanviren.need.to.update.before.play", when (value) {
            true -> 1L
            false -> 0L
        })
    }
}
fun MediaMetadataCompat.shouldUpdateTimetableOnLaunch(): Boolean {
    return getLong("com.jaltevo.lanviren.should.update.timtable.on.launch.key") == 1L
}

fun MediaMetadataCompat.Builder.setUpdateTimetableOnLaunch(value: Boolean): MediaMetadataCompat.Builder {
    return apply {
        putLong("com.jaltevo.lanviren.should.update.timtable.on.launch.key", when (value) {
            true -> 1L
            false -> 0L
        })
    }
}
fun MediaMetadataCompat.shouldUseTimeTableOnPlaying(): Boolean {
    return getLong(MediaTree.shouldUseTimeTableOnPlaying) == 1L
}

fun MediaMetadataCompat.Builder.setShouldUseTimeTableOnPlaying(value: Boolean): MediaMetadataCompat.Builder {
    return apply {
        putLong(MediaTree.shouldUseTimeTableOnPlaying, when (value) {
            true -> 1L
            false -> 0L
        })
    }
}
/**
 * Leaves the receiver unchanged; the flag is set on a rebuilt copy, which is returned.
 */
fun MediaMetadataCompat.setShouldUseTimeTableOnPlaying(value: Boolean): MediaMetadataCompat {
    return copy().apply {
        putLong(MediaTree.shouldUseTimeTableOnPlaying, when (value) {
            true -> 1L
            false -> 0L
        })
    }.build()
}
fun MediaMetadataCompat.isConstrainToLiveEdge(): Boolean {
    return getLong(MediaTree.forceLiveEdge) == 1L
}
fun MediaMetadataCompat.Builder.setConstrainToLiveEdge(value: Boolean): MediaMetadataCompat.Builder {
    return apply {
        putLong(MediaTree.forceLiveEdge, when (value) {
            true -> 1L
            false -> 0L
        })
    }
}
fun MediaMetadataCompat.setConstrainToLiveEdge(value: Boolean): MediaMetadataCompat {
    return copy().apply {
        putLong(MediaTree.forceLiveEdge, when (value) {
            true -> 1L
            false -> 0L
        })
    }.build()
}
/**
 * Values are matched by type in this order: Long, Bitmap, String, RatingCompat, then any other
 * CharSequence; keys holding null or another type are skipped.
 */
fun MediaMetadataCompat.isEqualTo(other: MediaMetadataCompat, reverse: Boolean = false): Boolean {
    return this.bundle.let { bundle ->
        bundle.keySet()?.forEach { key ->
            bundle.get(key).let {
                when (it) {
                    is Long -> {
                        // getLong yields 0 for a missing key, so a stored 0 here matches a key
                        // that other lacks; for example, a flag written as false equals no flag at
                        // all.
                        if (!(other.getLong(key).let { innerBundle ->
                                innerBundle is Long && innerBundle == it
                            })) return@isEqualTo false
                    }
                    is Bitmap -> {
                        // A missing bitmap gives null, which fails the == true test and makes the
                        // result false.
                        if (!(other.getBitmap(key)?.let { innerBundle ->
                                innerBundle == it
                            } == true)) return@isEqualTo false
                    }
                    is String -> {
                        if (!(other.getString(key)?.let { innerBundle ->
                                innerBundle == it
                            } == true)) return@isEqualTo false
                    }
                    is RatingCompat -> {
                        if (!(other.getRating(key)?.let { innerBundle ->
                                innerBundle == it
                            } == true)) return@isEqualTo false
                    }
                    is CharSequence -> {
                        if (!(other.bundle.getCharSequence(key)?.let { innerBundle ->
                                innerBundle == it
                            } == true)) return@isEqualTo false
                    }
                    else -> null
                }
            }
        }
        // compare once more the other way round so keys only present in other are checked too
        return@let when (reverse) {
            // Only the outer call reaches this branch, so the result of the reverse pass is the
            // final answer.
            false -> other.isEqualTo(this, true)
            true -> true
        }
    }
}
