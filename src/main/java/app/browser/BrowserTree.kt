package app.browser

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import app.playback.MediaTree

/**
 * The app's media tree for the audio browser service: the parent ids and their children that
 * MusicService serves to the media browsers. ServiceModule provides a new one for each consumer.
 */
class BrowserTree() : MediaTree() {

    constructor(@Suppress("UNUSED_PARAMETER") i: Int) : this()

    /**
     * Files the fetched items under their parent ids; only media metadata items are kept.
     */
    override suspend fun onInitialDataFetched(
        context: Context,
        initialData: Map<String, List<Any>>
    ) {
        initialData.forEach { (parentId, items) ->
            addAll(parentId, items.filterIsInstance<MediaMetadataCompat>())
        }
    }
}
