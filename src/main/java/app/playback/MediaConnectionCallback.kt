/*
 * Links a playback controller to its media browser. On connect it builds a MediaControllerCompat
 * from the browser's session token, registers a MediaControllerCallback on it, stores it and marks
 * the controller ready. Failure or suspension marks it not ready. Each outcome is posted to
 * connectedSource as a ResultWrapper: success carries true, and errors carry false.
 */
package app.playback

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import app.media.metadata.Resource
import app.media.metadata.ResultWrapper

class MediaConnectionCallback(
    @JvmField val controller: PlaybackController,
    @JvmField val context: Context
) : MediaBrowserCompat.ConnectionCallback() {
    override fun onConnected() {
        val sessionToken = controller.mediaBrowser.sessionToken
        val mediaController = MediaControllerCompat(context, sessionToken)
        // The callback is registered before the controller is stored and isReady is set, so
        // session updates reach the LiveData sources from the start.
        mediaController.registerCallback(MediaControllerCallback(controller), null)
        controller.mediaController = mediaController
        controller.isReady = true
        controller.connectedSource.postValue(ResultWrapper(Resource.success(true)))
    }

    override fun onConnectionFailed() {
        controller.isReady = false
        controller.connectedSource.postValue(ResultWrapper(Resource.error("Couldn't connect to media browser", false)))
    }

    override fun onConnectionSuspended() {
        controller.isReady = false
        controller.connectedSource.postValue(ResultWrapper(Resource.error("connection suspended", false)))
    }
}
