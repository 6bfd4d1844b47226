/*
 * Adapts playback requests from a media session into calls on the callbacks passed to the
 * constructor. Prepare requests resolve a start item and a playlist and pass both to
 * playerPrepared with a start position. Custom commands read keyed values from their extras and
 * forward them to update, add, clear or refresh callbacks. A private extension turns a bundle into
 * media metadata for the URI and add-media paths.
 */
package app.mediasession

import android.graphics.Bitmap
import android.media.Rating
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.os.bundleOf
import app.media.metadata.toMediaMetadataCompat
import app.playback.MediaBrowserBase
import app.playback.MediaTree
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only forwards work to the constructor's lambdas and to goMusicSource; it keeps no state of its
 * own beyond them.
 */
class MediaSessionCallback(
    private val goMusicSource: MediaBrowserBase,
    private val playerPrepared: (MediaMetadataCompat?, List<MediaMetadataCompat>, Long) -> Unit,
    private val onRequestCurrentMetadata: () -> Unit,
    private val onUpdateChildren: (String) -> Unit,
    private val onClearParent: (String) -> Unit,
    private val onClickBackToStart: () -> Unit,
    private val updateLocaleFile: (String, Boolean, String?) -> Unit,
    private val addNewMedia: (MediaMetadataCompat, Boolean) -> Unit,
    private val updateMedia: (String, Bundle, Boolean) -> Unit
): MediaSessionConnector.PlaybackPreparer {
    /**
     * Declares prepare and play variants for media id, search and URI, matching the three
     * onPrepareFrom methods below; plain onPrepare is not listed.
     */
    override fun getSupportedPrepareActions(): Long = (
            PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
            PlaybackStateCompat.ACTION_PREPARE_FROM_URI or
            PlaybackStateCompat.ACTION_PLAY_FROM_URI
    )

    override fun onCommand(
        player: Player,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ): Boolean {
        // Returns true only when the command is recognised and its required extras are present;
        // any other command string gives false.
        return when (command) {

            "UPDATE_MEDIA_REQUEST" -> {
                val mediaId = extras?.getString("UPDATE_MEDIA_MEDIAID_KEY")
                val valueFromMedia = extras?.getBundle("UPDATE_MEDIA_VALUE_KEY")
                // Both the id string and the nested value bundle must be present, otherwise
                // nothing is forwarded.
                if(mediaId != null && valueFromMedia != null) {
                    updateMedia(mediaId, valueFromMedia , true)
                    true
                } else {
                    false
                }
            }

            "ADD_NEW_MEDIA_REQUEST" -> {
                if(extras !== null) {
                    val mediaBundle = extras.getBundle("ADD_NEW_MEDIA_MEDIAID_KEY")
                    if(mediaBundle !== null) {
                        val media = mediaBundle.toMediaMetadataCompat()
                        // Bundle.getBoolean yields false when this key is absent, so a missing
                        // flag means the media is not added first.
                        val isFirst = extras.getBoolean("ADD_NEW_MEDIA_VALUE_IS_FIRST_KEY@&/1")
                        // Metadata with no copied values is rejected before addNewMedia runs, and
                        // the parent list is refreshed only after the add.
                        if(media.bundle.isEmpty()) {
                            false
                        } else {
                            addNewMedia(media, isFirst)
                            val parentId = media.getString(MediaTree.parentIdKey)
                            if(parentId != null) {
                                onUpdateChildren(parentId)
                            }
                            return true
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            "ADD_NEW_SOURCE_REQUEST" -> {
                // source ends up non-null only when the extras hold a metadata parcelable; the
                // refresh calls run inside let. For example, the custom parent refreshes the root
                // and then the custom node, any other parent refreshes just that node, and no
                // parent refreshes both root and custom.
                val source = extras?.getParcelable<MediaMetadataCompat>("ADD_NEW_SOURCE_DATA")?.let { media ->
                    val parentId = media.getString(MediaTree.parentIdKey)
                    if(parentId != null) {
                        if(parentId == "com.jaltevo.lanviren.root.custom") {
                            onUpdateChildren("com.jaltevo.lanviren.root")
                            onUpdateChildren("com.jaltevo.lanviren.root.custom")

                        } else {
                            onUpdateChildren(parentId)
                        }
                    } else {
                        onUpdateChildren("com.jaltevo.lanviren.root")
                        onUpdateChildren("com.jaltevo.lanviren.root.custom")
                    }
                }
                // The receiver, when given, always gets one of the two companion result codes with
                // an empty bundle.
                if(source !== null) {
                    cb?.send(addNewSourceResultSuccess, bundleOf())
                    true
                } else {
                    cb?.send(addNewSourceResultFailed, bundleOf())
                    false
                }
            }

            "CLEAR_PARENT_MEDIAS" -> {
                val mediaId = extras?.getString("CLEAR_PARENT_MEDIA_ID")
                if(mediaId !== null) {
                    onClearParent(mediaId)
                    true
                } else {
                    false
                }
            }

            "UPDATE_LOCALE_FILE_REQUEST" -> {
                val mediaId = extras?.getString("UPDATE_LOCALE_FILE_MEDIAID_KEY")
                // getBoolean returns false on a missing key, so removeLocaleFile is null only when
                // extras itself is null.
                val removeLocaleFile = extras?.getBoolean("UPDATE_LOCALE_FILE_REMOVE_KEY")
                val newLocalURL = extras?.getString("UPDATE_LOCALE_FILE_NEW_URL_KEY")

                // An id with neither the remove flag nor a URL means removal: (id, true, null).
                // With an id and a URL, the flag is passed as read, so a missing flag gives (id,
                // false, url).
                if(mediaId != null && extras?.containsKey("UPDATE_LOCALE_FILE_REMOVE_KEY") != true && newLocalURL == null) {
                    updateLocaleFile(mediaId, true, null)
                    true
                } else if(mediaId != null && removeLocaleFile != null && newLocalURL != null) {
                    updateLocaleFile(mediaId, removeLocaleFile, newLocalURL)
                    true
                } else {
                    false
                }
            }

            "REQUEST_CURRENT_MEDIA_METADATA" -> {
                onRequestCurrentMetadata()
                true
            }

            "lanviren.backtostart.command" -> {
                onClickBackToStart()
                true
            }

            else -> false
        }
    }

    override fun onPrepare(playWhenReady: Boolean) {}

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        goMusicSource.whenReady {
            // The lookup runs on the IO dispatcher, and the result is handed back on Main before
            // playerPrepared is called. The pair's first value is the start item and its second is
            // the playlist.
            CoroutineScope(Dispatchers.IO).launch {
                val itemToPlay = goMusicSource.getPlayableMediaItem(mediaId)
                withContext(Dispatchers.Main) {
                    playerPrepared(itemToPlay.first, itemToPlay.second, -1L)
                }
            }
        }
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
        goMusicSource.whenReady {
            CoroutineScope(Dispatchers.IO).launch {
                // The search query goes through the same lookup as a media id.
                val searchResult = goMusicSource.getPlayableMediaItem(query)
                withContext(Dispatchers.Main) {
                    playerPrepared(searchResult.first, searchResult.second, -1L)
                }
            }
        }
    }

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {
        // Extras carrying a bundle list under manualPlaylistKey supply a full playlist; without it
        // the extras themselves describe one item.
        val playlistExtras = extras?.getParcelableArrayList<Bundle>(manualPlaylistKey)
        if (playlistExtras != null) {
            val manualPlaylist: List<MediaMetadataCompat> = playlistExtras.map {
                it.toMediaMetadataCompat()
            }
            // The start item is the playlist entry whose media URI equals the requested URI. An
            // entry with no URI never matches.
            val manualStartMedia: MediaMetadataCompat? = manualPlaylist.find {
                it.description.mediaUri?.equals(uri) ?: false
            }

            // If no entry matches, or the list is empty, nothing is prepared.
            if(manualPlaylist.isNotEmpty() && manualStartMedia != null) {
                // getLong returns 0 for a missing key. A stored 0 is therefore sent as -1, while
                // 30000 is passed unchanged.
                val startPosition = manualStartMedia.getLong(MediaTree.defaultStartPositionKey)
                playerPrepared(
                    manualStartMedia,
                    manualPlaylist,
                    if(startPosition == 0L) -1 else startPosition
                )
            }
        } else {
            // Null extras give empty metadata, which still becomes a one-item playlist.
            val singleMedia = extras.toMediaMetadataCompat()
            val singleMediaPlaylist = listOf(singleMedia)

            val singleMediaPreferredPosition = singleMedia.getLong(MediaTree.defaultStartPositionKey)
            playerPrepared(
                singleMedia,
                singleMediaPlaylist,
                if(singleMediaPreferredPosition == 0L) -1 else singleMediaPreferredPosition
            )
        }
    }

    companion object {
        /**
         * Extras key read in onPrepareFromUri for the manual playlist's bundle list.
         */
        const val manualPlaylistKey = "com.jaltevo.lanviren.custom.manual.playlist.key"
        /**
         * Result codes sent to the command's ResultReceiver for ADD_NEW_SOURCE_REQUEST.
         */
        const val addNewSourceResultSuccess = 123
        const val addNewSourceResultFailed = 124
    }
}

// Copies the bundle's values of supported types into media metadata; a missing bundle gives empty metadata.
private fun Bundle?.toMediaMetadataCompat(): MediaMetadataCompat {
    val builder = MediaMetadataCompat.Builder()
    if (this != null) {
        // String is tested before CharSequence, so plain strings go through putString and only
        // other text types through putText. A platform Rating is converted to RatingCompat. Values
        // of any other type are skipped.
        keySet()?.forEach { key ->
            when (val value = get(key)) {
                is Long -> builder.putLong(key, value)
                is Bitmap -> builder.putBitmap(key, value)
                is String -> builder.putString(key, value)
                is RatingCompat -> builder.putRating(key, value)
                is Rating -> builder.putRating(key, RatingCompat.fromRating(value))
                is CharSequence -> builder.putText(key, value)
            }
        }
    }
    return builder.build()
}
