package app.playback

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lanviren.AdManager2.AdListener
import app.lanviren.AdManager2
import app.ext2.isRunningOnCar
import com.jaltevo.lanviren.exoplayer.MusicService

/**
 * Exposes live data and simple client functions to the player.
 */
class PlaybackController constructor(context: Context): AdListener {
    private val pendingActions = mutableListOf<PlaybackController.() -> Unit>()
    internal val connectedSource = MutableLiveData<Any>()
    val isConnected: LiveData<Any>
        get() = connectedSource

    internal val networkErrorSource = MutableLiveData<Any>()
    val networkError: LiveData<Any>
        get() = networkErrorSource

    val playbackState: LiveData<PlaybackStateCompat?>
            get() = playbackStateSource
    internal val playbackStateSource = MutableLiveData<PlaybackStateCompat?>()

    internal var updatePosition = false

    internal val curPlayingSongSource = MutableLiveData<MediaMetadataCompat?>()
    val curPlayingSong: LiveData<MediaMetadataCompat?>
        get() = curPlayingSongSource

    /**
     * Starts as an empty list rather than null.
     */
    internal val curQueuePlayingSource = MutableLiveData<List<MediaDescriptionCompat>?>(listOf())
    val curQueuePlaying: LiveData<List<MediaDescriptionCompat>?>
        get() = curQueuePlayingSource

    internal val playbackSpeedSource = MutableLiveData(1f)
    val playbackSpeed: LiveData<Float>
        get() = playbackSpeedSource

    internal val desyncSource = MutableLiveData(false)
    val isDesync: LiveData<Boolean>
        get() = desyncSource

    internal val mediaPositionSource = MutableLiveData(0L)
    val mediaPosition: LiveData<Long>
        get() = mediaPositionSource

    internal val bufferedPositionSource = MutableLiveData(0L)
    val bufferedPosition: LiveData<Long>
        get() = bufferedPositionSource

    private val playingAdSource = MutableLiveData(false)
    val isPlayingAd: LiveData<Boolean>
        get() = playingAdSource

    internal val hasNextItemSource = MutableLiveData(false)
    val hasNextItem: LiveData<Boolean>
        get() = hasNextItemSource

    val hasPreviousItem: LiveData<Boolean> = MutableLiveData(false)

    /**
     * Whether the app runs on a car display, as known when the controller is built.
     */
    val carConnected: LiveData<Boolean> = MutableLiveData(context.isRunningOnCar())

    internal val mediaHasEndedSource = MutableLiveData<Boolean>()
    val mediaHasEnded: LiveData<Boolean>
        get() = mediaHasEndedSource

    internal val connectionCallback = MediaConnectionCallback(this, context)
    /**
     * connect() starts as soon as the controller is built. connectionCallback must be
     * declared above this so it is initialised before being passed here.
     */
    internal val mediaBrowser = MediaBrowserCompat(
        context,
        ComponentName(context, MusicService::class.java),
        connectionCallback,
        null
    ).apply { connect() }

    internal val handler = Handler(Looper.getMainLooper())
    // Posts the session's position and buffered position, then polls again while updatePosition
    // is set.
    internal val positionRunnable = DispatchRunnable(this, 0)

    /**
     * MainActivity sets this to false once the controller is ready as it is destroyed; nothing in
     * this version of the player reads it.
     */
    var playerReleaseOnStartup = true

    // Once ready, every pending action is run with this controller.
    var isReady = false
        /**
         * Assigning true sets the flag and runs every queued action in queue order while holding
         * the pendingActions lock. Assigning false only clears the flag.
         */
        internal set(value) {
            if (value) {
                synchronized(pendingActions) {
                    field = value
                    pendingActions.forEach { pendingAction -> pendingAction(this) }
                    pendingActions.clear()
                }
            } else field = value
        }

    /**
     * Reading transportControls before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaController: MediaControllerCompat

    /**
     * positionRunnable calls this method again while updatePosition is set, so one call starts a
     * loop on the main looper that repeats every 500 ms until updatePosition is cleared or clear
     * removes the callback.
     */
    @SuppressLint("RestrictedApi")
    fun checkPlaybackPosition(): Boolean = handler.postDelayed(positionRunnable, 500)

    fun clear(adManager: AdManager2) {
        updatePosition = false

        adManager.removeListener(this)

        // Stops the 500 ms position loop, so no further checks are scheduled after clear.
        handler.removeCallbacks(positionRunnable)

        mediaBrowser.disconnect()
    }

    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    fun play() = transportControls.play()

    fun pause() = transportControls.pause()

    fun stop() = transportControls.stop()

    fun seekTo(position: Long) = transportControls.seekTo(position)

    fun skipToNext() = transportControls.skipToNext()

    /**
     * postValue lets ad callbacks arrive on any thread while observers are notified on the main
     * thread.
     */
    override fun onPlayingAdChanged(isPlayingAd: Boolean) = playingAdSource.postValue(isPlayingAd)

    fun setAdManagerListener(adManager: AdManager2)
            = adManager.addListener(this)

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) =
        mediaBrowser.subscribe(parentId, callback)

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) =
        mediaBrowser.unsubscribe(parentId, callback)

    /**
     * Runs the action at once when ready, otherwise queues it for when isReady becomes true.
     * Returns true if it ran now and false if it was postponed.
     */
    fun whenReady(action: PlaybackController.() -> Unit): Boolean {
        var isPostponed = false

        if (!isReady) {
            pendingActions += action
            isPostponed = true
        } else action.invoke(this)

        return isPostponed.not()
    }
}
