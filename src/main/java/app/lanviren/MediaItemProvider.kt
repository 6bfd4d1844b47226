package app.lanviren

import android.support.v4.media.MediaMetadataCompat

/**
 * Supplies more items when the player reaches the end of its queue. The base provider has none;
 * the app's MediaPageLoader pages through seasons and playlists.
 */
open class MediaItemProvider {

    open suspend fun onPlaylistEndReached(currentList: List<MediaMetadataCompat>): List<MediaMetadataCompat> {
        return emptyList()
    }
}
