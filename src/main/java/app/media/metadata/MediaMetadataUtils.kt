/*
 * Converts media metadata between the forms the app uses: copies of MediaMetadataCompat, browse
 * items for MediaBrowserCompat, ExoPlayer MediaItem objects and plain Bundles. Each conversion
 * back to MediaMetadataCompat walks the bundle keys and keeps only Long, Bitmap, String, rating
 * and CharSequence values, so other value types are lost. toExoMediaItem stores the whole source
 * bundle in the item's extras under the original-metadata key. MediaItem.toMediaMetadataCompat
 * reads that bundle back, which gives a round trip for the handled types.
 */
package app.media.metadata

import android.graphics.Bitmap
import android.media.Rating
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import androidx.core.os.bundleOf
import app.playback.MediaTree
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.util.MimeTypes
import java.util.UUID

/**
 * Returns a builder, not metadata, so callers can add keys before build(). Only Long, Bitmap,
 * String, rating (framework or RatingCompat) and other CharSequence values are carried over, and any other value type is
 * dropped. String is checked before CharSequence so plain strings stay strings.
 */
fun MediaMetadataCompat.copy(): MediaMetadataCompat.Builder {
    val builder = MediaMetadataCompat.Builder()
    this.bundle.let { bundle ->
        bundle.keySet()?.forEach { key ->
            bundle.get(key).let {
                when (it) {
                    is Long -> builder.putLong(key, it)
                    is Bitmap -> builder.putBitmap(key, it as Bitmap)
                    is String -> builder.putString(key, it as String)
                    is RatingCompat -> builder.putRating(key, it as RatingCompat)
                    is Rating -> builder.putRating(key, RatingCompat.fromRating(it))
                    is CharSequence -> builder.putText(key, it as CharSequence)
                    else -> null
                }
            }
        }
    }
    return builder
}
/**
 * A null bitmap yields a plain rebuilt copy; otherwise the same bitmap replaces any album art, art
 * and display icon already present.
 */
fun MediaMetadataCompat.copyWithBmp(bitmap: Bitmap?): MediaMetadataCompat {
    val builder = copy()
    bitmap?.let { bmp ->
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bmp)
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bmp)
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bmp)
    }
    return builder.build()
}
/**
 * Fills the receiving builder and builds it. Each call gets a fresh random media ID, so two calls
 * with identical arguments still produce items whose IDs differ and for which hasSameId is false.
 */
fun MediaMetadataCompat.Builder.fromData(
    title: String,
    subtitle: String,
    imageUrl: String,
    mediaUrl: String,
    mimeType: String = MimeTypes.APPLICATION_M3U8,
    parentId: String = "com.jaltevo.lanviren.root.custom"
): MediaMetadataCompat {
    // HLS streams get cast type 2, any other mime type 1
    val castType: Long = when (mimeType.takeIf { it == MimeTypes.APPLICATION_M3U8 }) {
        // takeIf yields null for any mime type other than M3U8; for example video/mp4 gives 1,
        // while the default M3U8 gives 2.
        null -> 1L
        else -> 2L
    }
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, UUID.randomUUID().toString())
    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUrl)
    putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, subtitle)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, subtitle)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, subtitle)
    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageUrl)
    putString(MediaMetadataCompat.METADATA_KEY_ART_URI, imageUrl)
    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUrl)
    // Duration is stored as -1 instead of being left absent, so getLong on this key reads -1, not
    // 0.
    putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1)
    putString("com.jaltevo.lanviren.mediaItem.icon.uri", imageUrl)
    putString("com.jaltevo.lanviren.mediaItem.mime.type", mimeType)
    putLong("com.jaltevo.lanviren.mediaItem.cast.type", castType)
    putString(MediaTree.parentIdKey, parentId)
    return build()
}
/**
 * Copies the description's fields, but the second setExtras call replaces the first, so the
 * resulting extras are the whole metadata bundle and the description's own extras are discarded.
 */
fun MediaMetadataCompat.getCustomDescription(): MediaDescriptionCompat {
    val desc = this.description
    val builder = MediaDescriptionCompat.Builder()
    builder.setMediaId(desc.mediaId)
    builder.setMediaUri(desc.mediaUri)
    builder.setIconUri(desc.iconUri)
    builder.setIconBitmap(desc.iconBitmap)
    builder.setTitle(desc.title)
    builder.setSubtitle(desc.subtitle)
    builder.setDescription(desc.description)
    builder.setExtras(desc.extras)
    builder.setExtras(this.bundle)
    return builder.build()
}
/**
 * False when either argument is null, including when both are; two non-null items whose media IDs
 * are both null count as the same.
 */
fun hasSameId(compat: MediaMetadataCompat?, other: MediaMetadataCompat?): Boolean {
    return compat != null && other != null && compat.description.mediaId == other.description.mediaId
}
fun MediaMetadataCompat.toBrowseMediaItem(): MediaBrowserCompat.MediaItem {
    val isFlaggedPlayable = this.bundle.keySet().let {
        it.contains(MediaTree.mediaBrowserFlagKey) && this.getLong(MediaTree.mediaBrowserFlagKey) == MediaBrowserCompat.MediaItem.FLAG_PLAYABLE.toLong()
    }
    // Any item with a media URI is playable. An item without one is playable only if flagged and
    // otherwise becomes browsable; for example, an entry with no URI and no flag becomes
    // browsable.
    val isPlayable = (this.description.mediaUri != null || isFlaggedPlayable)
    val descBuilder = MediaDescriptionCompat.Builder()
    descBuilder.setMediaId(this.description.mediaId)
    descBuilder.setMediaUri(this.description.mediaUri)
    descBuilder.setTitle(this.description.title)
    descBuilder.setSubtitle(this.description.subtitle)
    descBuilder.setIconUri(this.description.iconUri)
    // Unlike getCustomDescription, no bitmap is copied and the extras come from the description,
    // not from the full metadata bundle.
    descBuilder.setExtras(this.description.extras)
    val desc = descBuilder.build()
    return MediaBrowserCompat.MediaItem(
        desc,
        when (isPlayable) {
            true -> MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
            false -> MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
        }
    )
}
/**
 * The mime type is passed in instead of being read from the metadata, and it may be null.
 */
fun MediaMetadataCompat.toExoMediaItem(mimeType: String?): MediaItem {
    val builder = MediaItem.Builder()
    val mediaItemFun = {
        description.mediaId?.let {
            builder.setMediaId(it)
        }
        description.mediaUri?.let {
            builder.setUri(it)
        }
        builder.setMimeType(mimeType)
    }
    mediaItemFun()
    val metadataBuilder = MediaMetadata.Builder()
    // initFun sets the media ID and URI again, with the same values as mediaItemFun, then adds
    // title, subtitle and artwork URI where present, skipping nulls.
    val initFun = {
        description.mediaId?.let {
            builder.setMediaId(it)
        }
        description.mediaUri?.let {
            builder.setUri(it)
        }
        description.title?.let {
            metadataBuilder.setTitle(it)
        }
        description.subtitle?.let {
            metadataBuilder.setSubtitle(it)
        }
        description.iconUri?.let {
            metadataBuilder.setArtworkUri(it)
        }
        metadataBuilder.setExtras(
            bundleOf(
                Pair(
                    "com.jaltevo.lanviren.mediaItem.icon.uri",
                    bundle.getString("com.jaltevo.lanviren.mediaItem.icon.uri")
                ),
                Pair(
                    "com.jaltevo.lanviren.mediaItem.mime.type",
                    mimeType
                ),
                Pair(
                    "com.jaltevo.lanviren.mediaItem.cast.type",
                    bundle.getLong("com.jaltevo.lanviren.mediaItem.cast.type")
                ),
                Pair(
                    "com.jaltevo.lanviren.media.original.metadata.key",
                    bundle
                )
            )
        )
        builder.setMediaMetadata(metadataBuilder.build())
    }
    // Extras carry the icon URI string (null if absent), the given mime type, the cast type (0 if
    // absent) and the whole source bundle, which toMediaMetadataCompat later unpacks. Running
    // initFun before build() is what attaches them.
    initFun()
    return builder.build()
}
fun MediaItem.toMediaMetadataCompat(): MediaMetadataCompat? {
    // Null when the item has no extras or no stored original bundle. Values of types other than
    // the six handled are dropped.
    return mediaMetadata.extras?.getBundle("com.jaltevo.lanviren.media.original.metadata.key")?.let { bundle ->
        val metaBuilder = MediaMetadataCompat.Builder()
        // Keys are already strings, so toString() changes nothing; values are sorted by type as in
        // copy().
        bundle.keySet()?.forEach {
            when (val value = bundle.get(it)) {
                is Long -> metaBuilder.putLong(it.toString(), value)
                is Bitmap -> metaBuilder.putBitmap(it.toString(), value as Bitmap)
                is String -> metaBuilder.putString(it.toString(), value as String)
                is RatingCompat -> metaBuilder.putRating(it.toString(), value as RatingCompat)
                is Rating -> metaBuilder.putRating(it.toString(), RatingCompat.fromRating(value))
                is CharSequence -> metaBuilder.putText(it.toString(), value as CharSequence)
                else -> null
            }
        }
        metaBuilder.build()
    }
}
/**
 * Unlike the MediaItem overload, this never returns null; an empty bundle gives metadata with no
 * keys.
 */
fun Bundle.toMediaMetadataCompat(): MediaMetadataCompat {
    val metaBuilder = MediaMetadataCompat.Builder()
    this.keySet()?.forEach {
        when (val value = this.get(it)) {
            is Long -> metaBuilder.putLong(it.toString(), value)
            is Bitmap -> metaBuilder.putBitmap(it.toString(), value as Bitmap)
            is String -> metaBuilder.putString(it.toString(), value as String)
            is RatingCompat -> metaBuilder.putRating(it.toString(), value as RatingCompat)
            is Rating -> metaBuilder.putRating(it.toString(), RatingCompat.fromRating(value))
            is CharSequence -> metaBuilder.putText(it.toString(), value as CharSequence)
            else -> null
        }
    }
    return metaBuilder.build()
}
