/*
 * Picks a playback URI: a non-null override wins. Otherwise it takes the stream URL when
 * preferred, which is null if that key is absent, then the file path, then the description's media
 * URI.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat

fun resolveMediaDataSourceUri(
    metadata: MediaMetadataCompat?,
    uriOverride: String?,
    preferStreamUrl: Boolean
): String? {
    val path = metadata?.getString("com.jaltevo.lanviren.media.file.path.key")
    return uriOverride ?: when {
        preferStreamUrl -> metadata?.getString("com.jaltevo.lanviren.media.url.key")
        !preferStreamUrl && path != null -> path
        else -> metadata?.description?.mediaUri?.toString()
    }
}
