/*
 * Base ad coordinator whose hooks do nothing and return false, so subclasses override them to
 * place ads. Once given a playback controller, it subscribes two AdEventObserver instances, one to
 * position updates and one to end-of-media flags, and these call back into onMidroll and
 * onPostroll. Setting isPlayingAd passes the new value to every registered AdListener. Both
 * setContext and setMusicServiceConnection must run before clear(), because clear() reads both
 * lateinit fields.
 */
package app.lanviren

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.mediasession.MediaSessionCallback
import app.playback.PlaybackController
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import java.lang.ref.WeakReference

open class AdManager2 {

    interface AdListener {

        fun onPlayingAdChanged(isPlayingAd : Boolean)
    }

    companion object {

        const val TAG = "--LanviRenAdManager--"
    }

    private val listeners: ArrayList<AdListener>

    private lateinit var context: WeakReference<Context>
    internal lateinit var _musicServiceConnection: PlaybackController
    var adPlaybackState: PlaybackStateCompat? = null

    // kept so that clear() unregisters the same observer instances that were registered
    private val midrollObserver = AdEventObserver(adManager = this, eventType = 0)
    private val mediaEndedObserver = AdEventObserver(adManager = this, eventType = 1)

    constructor() {

        listeners = arrayListOf()
    }

    /**
     * The setter notifies listeners on every assignment, even when the value does not change, so
     * listeners should tolerate repeated identical calls.
     */
    var isPlayingAd = false
        set(isPlayingAd) {
            field = isPlayingAd
            for (listener in listeners) {
                listener.onPlayingAdChanged(field)
            }
        }

    fun setMusicServiceConnection(
        musicServiceConnection: PlaybackController
    ) {

        this._musicServiceConnection = musicServiceConnection
        musicServiceConnection.mediaPosition.observeForever(midrollObserver)
        // observeForever is not tied to any lifecycle, so these subscriptions stay active until
        // clear() removes them.
        this._musicServiceConnection.mediaHasEnded.observeForever(mediaEndedObserver)
    }

    internal infix fun addListener(listener: AdListener) = listeners.add(listener)
    internal infix fun removeListener(listener: AdListener) = listeners.remove(listener)

    internal fun setContext(context: Context) {
        this.context = WeakReference(context)
    }

    /**
     * Throws UninitializedPropertyAccessException if setContext or setMusicServiceConnection was
     * never called.
     */
    open fun clear() {
        context.clear()
        _musicServiceConnection.mediaPosition.removeObserver(midrollObserver)
        _musicServiceConnection.mediaHasEnded.removeObserver(mediaEndedObserver)
    }

    open fun onMidroll(
        currentPlaying: MediaMetadataCompat,
        position : Long
    ): Boolean {

        return false
    }

    open fun onPostroll(currentPlaying: MediaMetadataCompat): Boolean {

        return false
    }

    open fun onPreroll(
        currentPlaying: MediaMetadataCompat,
        player: Player,
        sessionConnector: MediaSessionConnector,
        playbackPreparer: MediaSessionCallback,
        onAdStartProcess: Function0<Any?>,
        onAdEndProcess: Function2<Any?, Any?, Any?>
    ): Boolean {

        // The end callback is invoked immediately with false and null, so a caller waiting on it
        // continues as if no ad was played.
        onAdEndProcess(false, null)
        return false
    }
}
