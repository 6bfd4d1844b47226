/*
 * Copies episode fields into MediaMetadataCompat under fixed string keys, and reads them back
 * through getters that work on a nullable receiver. Episode.toMediaMetadataCompat fills a builder
 * with the keys that every context shares. The playlist, series and generic wrappers add their own
 * keys and then build it. Each getter falls back to an empty string, a fixed color, a number, an
 * empty list, MediaContext.Unknown or a default Obleno when the metadata or its key is missing.
 * Writers and readers must use the same key strings for values to survive the round trip.
 */
@file:JvmName("EpisodeMediaMetadataKt")

package app.browser

import android.support.v4.media.MediaMetadataCompat
import app.billing.AppConfig
import app.ext2.getObjectList
import app.ext2.toJson
import app.media.metadata.setNeedToUpdateBeforePlay
import app.playback.MediaTree
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.EpisodeJsonAdapter
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import com.ldf.solrevex.view.domain.model.obleno.OblenoJsonAdapter
import com.ldf.solrevex.view.domain.model.durationInMs
import com.squareup.moshi.Moshi

/**
 * MediaMetadataCompat.getLong gives 0 for an absent key, so this is 0 both for null metadata and
 * for metadata that has no start position.
 */
fun MediaMetadataCompat?.getStartPosition() = this?.getLong(MediaTree.defaultStartPositionKey) ?: 0L

fun MediaMetadataCompat?.getSeason() = this?.getString("MEDIA_SEASON") ?: ""
fun MediaMetadataCompat?.getEpisodeNumber() = this?.getString("MEDIA_NUMBER") ?: ""

fun MediaMetadataCompat?.getProgramCode() = this?.getString("MEDIA_PROGRAM_CODE") ?: ""
fun MediaMetadataCompat?.getProgramId() = this?.getString("MEDIA_PROGRAM_ID") ?: ""
fun MediaMetadataCompat?.getProgramTitle() = this?.getString("MEDIA_PROGRAM_TITLE") ?: ""
/**
 * The seasons are stored as a JSON string list by toSeriesMediaMetadata and decoded with
 * getObjectList; metadata from the other builders has no such key and yields an empty list.
 */
fun MediaMetadataCompat?.getAvailableSeasons(): List<String> = this?.getString("MEDIA_PROGRAM_SEASONS")?.let { it.getObjectList(String::class.java) } ?: emptyList()

fun MediaMetadataCompat?.getEpisodeName() = this?.getString("MEDIA_EPISODE_NAME") ?: ""
fun MediaMetadataCompat?.getKey() = this?.getString("MEDIA_EPISODE_KEY") ?: ""

/**
 * Only the exact string "1" counts as true; null metadata, a missing key or any other value gives
 * false.
 */
fun MediaMetadataCompat?.isSvod() = this?.getString("MEDIA_IS_SVOD") == "1"

fun MediaMetadataCompat?.getBroadcastingType() = this?.getString("MEDIA_BROADCASTING_TYPE") ?: ""

/**
 * The default of 1 applies only to null metadata; metadata without a duration key gives 0 from
 * getLong.
 */
fun MediaMetadataCompat?.getDuration() = this?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 1L

/**
 * These defaults are used when the metadata is null or no color string was stored, for example
 * when the start or end argument of the builder was null.
 */
fun MediaMetadataCompat?.getStartColor() = this?.getString("MEDIA_START_COLOR") ?: "#15BF61"
fun MediaMetadataCompat?.getEndColor() = this?.getString("MEDIA_END_COLOR") ?: "#04C784"

fun MediaMetadataCompat?.getCategoryName() = this?.getString("MEDIA_CATEGORY_NAME") ?: ""
fun MediaMetadataCompat?.getCategoryCode() = this?.getString("MEDIA_CATEGORY_CODE") ?: ""

fun MediaMetadataCompat?.getPlaylistCode() = this?.getString("MEDIA_PLAYLIST_CODE") ?: ""

/**
 * The stored MediaContext value is mapped back through MediaContext.fromValue; a missing key gives
 * Unknown.
 */
fun MediaMetadataCompat?.getMediaContext() = this?.getString("MEDIA_CONTEXT")?.let { MediaContext.fromValue(it) } ?: MediaContext.Unknown

/**
 * A fresh Moshi adapter parses the stored JSON; a null receiver, a missing key or a null parse
 * result all fall back to Obleno.generateDefault().
 */
fun MediaMetadataCompat?.getObleno() = this?.getString("MEDIA_OBLENO")?.let { OblenoJsonAdapter(Moshi.Builder().build()).fromJson(it) }
        ?: Obleno.generateDefault()

/**
 * Unlike the other getters, this one has no default and gives null when the episode JSON is
 * missing.
 */
fun MediaMetadataCompat?.getFullEpisode() = this?.getString("MEDIA_FULL_EPISODE")?.let { EpisodeJsonAdapter(Moshi.Builder().build()).fromJson(it) }

/**
 * Returns an unbuilt builder so the wrappers below can add context-specific keys before calling
 * build.
 */
fun Episode.toMediaMetadataCompat(
    mediaContext: MediaContext,
    imageUrl: String? = null,
    start: String? = null,
    end: String? = null,
    contentUrl: String? = null,
): MediaMetadataCompat.Builder {
    // The squared episode image wins over the given image url when present
    val imageUrlValid = imageSquared.ifBlank { imageUrl } ?: ""
    val durationMs = durationInMs
    // watchedPosition is scaled by 1000 into milliseconds to compare with durationInMs.
    val watchPositionMs = watchedPosition * 1000L

    // The episode counts as finished within 3000 ms of its end: duration 600000 and
    // watchedPosition 598 give 600000 - 598000 = 2000, which is finished; a watched position past
    // the duration gives a negative gap and is also finished.
    val isMediaFinished = durationMs - watchPositionMs <= 3000

    return MediaMetadataCompat.Builder().apply {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
        // An explicit contentUrl takes precedence over the episode's downloadUrl.
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, contentUrl ?: downloadUrl)

        putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        putString(MediaMetadataCompat.METADATA_KEY_ARTIST, program.name)
        putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, AppConfig.getBaseImageUrl(imageUrlValid))
        putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs.toLong())

        putString("com.jaltevo.lanviren.mediaItem.icon.uri", AppConfig.getBaseImageUrl(imageUrlValid))
        putString("com.jaltevo.lanviren.mediaItem.mime.type", "audio/mpeg")
        putLong("com.jaltevo.lanviren.mediaItem.cast.type", 1)
        putString(MediaTree.parentIdKey, "com.jaltevo.lanviren.root.custom")

        // Premium episodes are flagged so their metadata is refreshed before playback; for other
        // episodes no flag is set here.
        if (isPremium) {
            setNeedToUpdateBeforePlay(true)
        }

        // This value is what getMediaContext reads back.
        putString("MEDIA_CONTEXT", mediaContext.value)

        putString("MEDIA_SEASON", season)
        putString("MEDIA_NUMBER", number)
        putString("MEDIA_PROGRAM_TITLE", program.name)
        putString("MEDIA_EPISODE_NAME", title)
        putString("MEDIA_EPISODE_KEY", episodeKey)

        putString("MEDIA_START_COLOR", start)
        putString("MEDIA_END_COLOR", end)
        putString("MEDIA_IS_SVOD", isSvod)
        putString("MEDIA_CATEGORY_NAME", solrevexCategory.name)
        putString("MEDIA_CATEGORY_CODE", solrevexCategory.code)
        putString("MEDIA_PROGRAM_CODE", program.code)

        // One Moshi instance serves both adapters; the whole episode is stored so getFullEpisode
        // can rebuild it later.
        val moshi = Moshi.Builder().build()
        putString("MEDIA_OBLENO", OblenoJsonAdapter(moshi).toJson(obleno))
        putString("MEDIA_FULL_EPISODE", EpisodeJsonAdapter(moshi).toJson(this@toMediaMetadataCompat))

        // A finished episode restarts from 0; otherwise playback resumes at the watched position
        // in milliseconds.
        if (isMediaFinished) putLong(MediaTree.defaultStartPositionKey, 0) else putLong(MediaTree.defaultStartPositionKey, watchPositionMs)
    }
}

fun Episode.toPlaylistMediaMetadata(
    playlistCode: String? = null,
    imageUrl: String? = null,
    start: String? = null,
    end: String? = null,
    contentUrl: String? = null,
): MediaMetadataCompat {
    // The Playlist context is fixed here, and the playlist code is added on top of the shared
    // keys.
    return toMediaMetadataCompat(MediaContext.Playlist, imageUrl, start, end, contentUrl).apply {
        putString("MEDIA_PLAYLIST_CODE", playlistCode)
    }.build()
}

fun Episode.toSeriesMediaMetadata(
    programId: String,
    programSeasons: List<String>,
    imageUrl: String? = null,
    start: String? = null,
    end: String? = null,
    broadcastingType: String? = null,
    contentUrl: String? = null,
): MediaMetadataCompat {
    return toMediaMetadataCompat(MediaContext.Series, imageUrl, start, end, contentUrl).apply {
        // Seasons are written as JSON so getAvailableSeasons can decode them back into a list.
        putString("MEDIA_PROGRAM_SEASONS", programSeasons.toJson())
        putString("MEDIA_PROGRAM_ID", programId)
        putString("MEDIA_BROADCASTING_TYPE", broadcastingType)
    }.build()
}

fun Episode.toMediaMetadata(
    mediaContext: MediaContext,
    programId: String,
    imageUrl: String? = null,
    start: String? = null,
    end: String? = null,
    broadcastingType: String? = null,
    contentUrl: String? = null,
): MediaMetadataCompat {
    // The caller chooses the context; no seasons are stored, so getAvailableSeasons returns an
    // empty list for this metadata.
    return toMediaMetadataCompat(mediaContext, imageUrl, start, end, contentUrl).apply {
        putString("MEDIA_PROGRAM_ID", programId)
        putString("MEDIA_BROADCASTING_TYPE", broadcastingType)
    }.build()
}
