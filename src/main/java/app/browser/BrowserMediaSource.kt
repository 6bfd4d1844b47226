package app.browser

import android.support.v4.media.MediaMetadataCompat
import app.playback.AlphabetListener
import app.playback.MediaBrowserBase
import app.usecase.SvodTokenizeUseCase

class BrowserMediaSource(
    browserTree: BrowserTree,
    private val tokenizeMediaIfNecessary: SvodTokenizeUseCase
) :
    MediaBrowserBase(browserTree) {

    /**
     * Nothing is preloaded here: the items arrive with the session's commands, so the source is
     * ready at once.
     */
    override suspend fun fetchMediaData() {
        state = AlphabetListener.STATE_INITIALIZED
    }

    /**
     * Every item passes through tokenization before it is handed to playback.
     */
    override suspend fun prepareMedia(mediaItem: MediaMetadataCompat): MediaMetadataCompat {
        return tokenizeMediaIfNecessary.execute(mediaItem)
    }
}
