/*
 * Keeps browsable media in a MediaTree keyed by id, where each key maps to a list of metadata: an
 * item's own id holds a one-item list with itself, and its parent id holds the sibling list.
 * Writers go through addMedia and updateMedia; readers use getMedia, getMediaItems and
 * getPlayableMediaItem. Loading is tracked through state. Callers register work with whenReady,
 * which queues it until state becomes INITIALIZED or ERROR. The state setter then drains that
 * queue.
 */
package app.playback

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import app.media.metadata.toBrowseMediaItem
import app.media.metadata.toMediaMetadataCompat

/**
 * Base class for a media source backed by a [MediaTree], which maps an id
 * to a list of [MediaMetadataCompat].
 */
abstract class MediaBrowserBase(val browserTree: MediaTree) {
    /**
     * Actions queued before loading ends. The list is also the lock used by whenReady and by the
     * final-state branch of the setter. So an action can't be queued after the list has been
     * drained, and it can't be lost.
     */
    private val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()

    /**
     * Setting INITIALIZED or ERROR runs every waiting action, with true only for INITIALIZED.
     */
    var state: AlphabetListener = AlphabetListener.STATE_CREATED
        set(value) {
            if (value == AlphabetListener.STATE_INITIALIZED || value == AlphabetListener.STATE_ERROR) {
                synchronized(pendingCallbacks) {
                    // The new state is written inside the lock before the drain. A whenReady call
                    // that was blocked then sees the final state and runs its action at once
                    // instead of queueing it.
                    field = value
                    pendingCallbacks.forEach { action -> action(value == AlphabetListener.STATE_INITIALIZED) }
                    pendingCallbacks.clear()
                }
            } else {
                field = value
            }
        }
    val playableContent: List<MediaMetadataCompat> = emptyList()

    /** Loads the media data of this source. */
    abstract suspend fun fetchMediaData()

    /**
     * Returns false when the action was queued (CREATED or INITIALIZING) and true when it ran
     * straight away. Any state other than those three runs it with false.
     */
    fun whenReady(action: (Boolean) -> Unit): Boolean {
        return synchronized(pendingCallbacks) { when (state) {
            AlphabetListener.STATE_CREATED, AlphabetListener.STATE_INITIALIZING -> {
                pendingCallbacks.add(action)
                false
            }

            AlphabetListener.STATE_INITIALIZED -> {
                action(true)
                true
            }

            else -> {
                action(false)
                true
            }
        } }
    }

    /**
     * A media item without an id changes nothing. Otherwise its own key becomes [media], and the
     * item is added to its parent's list. If the parent list is empty, it becomes [media].
     * Example: parent holds [a, b]; adding c with toFront gives [c, a, b], without it [a, b, c].
     */
    fun addMedia(media: MediaMetadataCompat, toFront: Boolean) {
        val mediaId = media.description.mediaId ?: return
        val children = mutableListOf(media)
        // put the song into the tree
        browserTree.set(mediaId, children)
        // put the song into the parent's children
        val parentId = media.getString(MediaTree.parentIdKey)
        val parentChildren = browserTree.get(parentId)
        if (parentChildren.isNotEmpty()) {
            if (toFront) {
                val newList = mutableListOf(media)
                newList.addAll(parentChildren)
                val list = newList.toList()
                browserTree.set(parentId, list)
            } else {
                val list = parentChildren.toMutableList()
                list.add(media)
                browserTree.set(parentId, list.toList())
            }
        } else {
            browserTree.set(parentId, children)
        }
    }

    fun addCustomMedia(newMedia: MediaMetadataCompat) {
    }

    /**
     * Only acts on ids that already have an entry. The parent's list is rewritten with the new
     * item at the position of the matching id. If the parent list has no such id, it is left as it
     * was.
     */
    fun updateMedia(media: MediaMetadataCompat) {
        val mediaId = media.description.mediaId ?: return
        val children = browserTree.get(mediaId)
        if (children.isNotEmpty()) {
            browserTree.set(mediaId, media)
            // update content of parent
            val parentId = media.getString(MediaTree.parentIdKey)
            val parentChildren = browserTree.get(parentId)
            if (parentChildren.isNotEmpty()) {
                // toMutableList copies the stored list, so the list in the tree changes only
                // through the set call below. Example: [a, b, c] with b updated becomes [a, b',
                // c].
                val mediaList = browserTree.get(media.getString(MediaTree.parentIdKey)).toMutableList()
                val index = mediaList.indexOfFirst { it.description.mediaId == media.description.mediaId }
                if(index!=-1){
                    mediaList[index] = media
                    browserTree.set(media.getString(MediaTree.parentIdKey), mediaList)
                }
            }
        }
    }

    internal fun clearParent(parentId: String) {
        browserTree.clearParent(parentId)
    }

    /** Returns the first item stored under [mediaId], or null when there is none. */
    fun getMedia(mediaId: String): MediaMetadataCompat? {
        val children = browserTree.get(mediaId)
        return if (children.isNotEmpty()) children[0] else null
    }

    /**
     * Drops any entry whose id equals parentId. addMedia stores each item under its own id, so
     * without this filter, asking for the children of a leaf would return the leaf itself.
     */
    fun getMediaItems(parentId: String): List<MediaBrowserCompat.MediaItem> {
        val children = browserTree.get(parentId)
        return children.filter { metadata ->
            // Exclude the item with the parentId as its mediaId
            metadata.description.mediaId != parentId
        }.map { mediaItem ->
            mediaItem.toBrowseMediaItem()
        }
    }

    fun hasMedia(): Boolean = !browserTree.isEmpty

    fun updateMedia(mediaId: String, bundle: Bundle, result: MediaMetadataCompat?): MediaMetadataCompat {
        return bundle.toMediaMetadataCompat()
    }

    open suspend fun prepareMedia(mediaItem: MediaMetadataCompat): MediaMetadataCompat? {
        return null
    }

    /** Keeps the queue the player was given; the base source keeps none. */
    open suspend fun saveQueue(queue: List<MediaMetadataCompat>) {
    }

    fun onStartCommand(intent: Intent?, flags: Int, startId: Int) {
    }

    /**
     * Ids with this prefix have it removed and are resolved through fetchMediaForParent. The first
     * fetched item is the one to play, or null if the list is empty, and the whole list is the
     * queue. All other ids are looked up in the tree.
     */
    suspend fun getPlayableMediaItem(mediaId: String): Pair<MediaMetadataCompat?, List<MediaMetadataCompat>> {
        if (!mediaId.startsWith("com.jaltevo.lanviren.waze")) {
            return browserTree.findPlayableItemWithQueue(mediaId)
        }
        val playlist = fetchMediaForParent(mediaId.removePrefix("com.jaltevo.lanviren.waze"))
        return Pair(playlist.firstOrNull(), playlist)
    }

    suspend fun fetchMediaForParent(parentId: String): List<MediaMetadataCompat> {
        return mutableListOf()
    }

    companion object {
        const val MEDIA_CAST_STREAM_TYPE = "com.jaltevo.lanviren.mediaItem.cast.type"
        const val MEDIA_FILE_PATH_KEY = "com.jaltevo.lanviren.media.file.path.key"
        const val MEDIA_MIME_TYPE = "com.jaltevo.lanviren.mediaItem.mime.type"
        const val MEDIA_URL_KEY = "com.jaltevo.lanviren.media.url.key"
        const val NEED_TO_UPDATE_BEFORE_PLAY = "com.jaltevo.lanviren.need.to.update.before.play"
        const val ORIGINAL_ICON_URI = "com.jaltevo.lanviren.mediaItem.icon.uri"
        const val ORIGINAL_MEDIA_METADATA = "com.jaltevo.lanviren.media.original.metadata.key"
        const val mediaItemKey = "com.jaltevo.lanviren.mediaItem"
        const val packageName = "com.jaltevo.lanviren"
    }

}
