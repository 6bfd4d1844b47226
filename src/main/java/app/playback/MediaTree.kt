/*
 * Keeps media as ordered child lists keyed by parent ID, with a separate map of queues keyed by
 * media ID used as a fallback on reads. Subclasses fill the tree through addAll and both set
 * overloads, and get and findPlayableItemWithQueue read it back as copies. The companion supplies
 * the key strings used in metadata extras and root IDs.
 */
package app.playback

import android.content.Context
import android.support.v4.media.MediaMetadataCompat

abstract class MediaTree {
    private val queueByMediaId = mutableMapOf<String, List<MediaMetadataCompat>>()
    private val childrenByParent = LinkedHashMap<String, MutableList<MediaMetadataCompat>>()

    /**
     * True only when no parent key exists; a parent left with an empty list by clearParent still
     * counts.
     */
    val isEmpty
        get() = childrenByParent.isEmpty()

    internal fun clearParent(parentId: String) {
        val children = childrenByParent

        // Absent or empty parents are left untouched; otherwise each child's own entry is dropped
        // and the parent is reset to an empty list rather than removed.
        children[parentId]?.let { media ->
            if (media.isNotEmpty()) {
                media.forEach { mediaKey ->
                    children.remove(mediaKey.description.mediaId)
                }

                children[parentId] = mutableListOf()
            }
        }
    }

    fun addAll(parentId: String, medias: List<MediaMetadataCompat>) {
        val children = childrenByParent
        // Reuses the stored list, so new items go after existing ones and items already present
        // per contains are skipped.
        val media = children[parentId] ?: mutableListOf()

        medias.forEach { song ->
            if (!media.contains(song)) {
                media.add(song)
            }
        }

        children[parentId] = media
    }

    abstract suspend fun onInitialDataFetched(
        context: Context,
        initialData: Map<String, List<Any>>
    )

    fun addCustomMedia(context: Context, media: MediaMetadataCompat) = Unit

    fun findPlayableItemWithQueue(mediaId: String): Pair<MediaMetadataCompat?, MutableList<MediaMetadataCompat>> =
        with(get(mediaId).firstOrNull() ?: queueByMediaId[mediaId]?.firstOrNull()) {
            val queue: List<MediaMetadataCompat> =
                if (this != null && description?.mediaId == mediaId) {
                    bundle.getString(parentIdKey)?.let { parentId ->
                        if (get(parentId).isEmpty()) {
                            listOfNotNull(this)
                        } else {
                            queueByMediaId[parentId].let { mediaQueue ->
                                if (mediaQueue == null || mediaQueue.isNotEmpty()) {
                                    if (get(parentId).isNotEmpty()) get(parentId) else queueByMediaId[parentId]
                                } else listOfNotNull(this)
                            }
                        }
                    } ?: listOfNotNull(this)
                } else if (this != null) {
                    get(mediaId)
                } else emptyList()

            val realQueue = mutableListOf<MediaMetadataCompat>()

            // Only items with a media URI can be played.
            queue.forEach { mediaTry ->
                if (mediaTry.description.mediaUri != null) {
                    realQueue += mediaTry
                }
            }

            Pair(this, realQueue)
        }

    /**
     * Returns a copy, so callers cannot change stored lists; parent children win over the queue
     * map.
     */
    fun get(mediaId: String): List<MediaMetadataCompat>
            = childrenByParent[mediaId]
        ?.toList()
        ?: queueByMediaId[mediaId]
            ?.toList()
        ?: emptyList()

    fun set(parentId: String, media: MediaMetadataCompat) {
        val children = childrenByParent
        val mediaChildren = children[parentId] ?: mutableListOf()

        // Matching is by mediaId, and a match is removed before appending, so [a, b, c] updated
        // with b' becomes [a, c, b'].
        val index = mediaChildren.indexOfFirst { mediaChild ->
            mediaChild.description.mediaId ==
                    media.description.mediaId
        }
        if (index != -1) {
            mediaChildren.removeAt(index)
        }

        mediaChildren.add(media)

        children[parentId] = mediaChildren
    }

    fun set(parentId: String, medias: List<MediaMetadataCompat>) {
        // Replaces the whole list with a mutable copy, dropping earlier children.
        childrenByParent[parentId] = medias.toMutableList()
    }

    companion object {
        const val defaultPackageName = "com.jaltevo.lanviren"

        val mediaBrowserFlagKey = "$defaultPackageName.custom.key.flag"
        val parentIdKey = "$defaultPackageName.custom.key.parentId"
        val forceLiveEdge = "$defaultPackageName.custom.key.forceLiveEdge"
        val shouldUseTimeTableOnPlaying = "$defaultPackageName.custom.key.shouldUseTimeTableOnPlaying"
        val defaultStartPositionKey = "$defaultPackageName.custom.key.default.start.position.key"

        const val isAdMediaKey = "$defaultPackageName.is.ad.media"
        const val shouldUpdateTimetableOnLaunch = "$defaultPackageName.should.update.timtable.on.launch.key"
        const val wazeRootId = "$defaultPackageName.waze"
        const val defaultRootId = "$defaultPackageName.root"
        const val defaultCustomRootId = "$defaultPackageName.root.custom"
    }
}
