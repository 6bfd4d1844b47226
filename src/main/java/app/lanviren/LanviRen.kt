/*
 * Holds the single player instance and wires its parts together. Builder collects the settings,
 * timetable controller, item provider, ad manager and tracking manager, with a default for each
 * except the music source. build() creates a PlaybackController from the application context,
 * hands it to the timetable and ad manager, and registers it as an ad listener. The accessors turn
 * a missing source or connection into dedicated exceptions. clear() tears the parts down and drops
 * the instance, so get() fails until the next build.
 */
package app.lanviren

import android.content.Context
import app.playback.MediaBrowserBase
import app.playback.PlaybackController
import java.lang.ref.WeakReference

class LanviRen private constructor() {

    private lateinit var _musicSource : MediaBrowserBase
    /**
     * Reading the lateinit field before it is set is translated into
     * MusicSourceUnavailableException, so callers see a player-specific error.
     */
    val musicSource : MediaBrowserBase
        get() = try { _musicSource } catch (exc : UninitializedPropertyAccessException){ throw (MusicSourceUnavailableException()) }

    private lateinit var _musicServiceConnection: PlaybackController
    val musicServiceConnection: PlaybackController
        get() = try { _musicServiceConnection } catch (exc : UninitializedPropertyAccessException){ throw (MusicServiceUnavailableException()) }

    var settings: LanviRenSettings = LanviRenSettings()
        private set
    lateinit var timetable: LanviRenMediaController
        private set
    internal lateinit var itemProvider: MediaItemProvider
        private set
    lateinit var adManager : AdManager2
        private set
    lateinit var trackingManager: TrackingManager
        private set

    class Builder {
        private val contextRef: WeakReference<Context>

        var settings: LanviRenSettings
        var timetable: LanviRenMediaController
        var itemProvider: MediaItemProvider
        lateinit var musicSource: MediaBrowserBase
        var adManager: AdManager2
        var trackingManager: TrackingManager

        constructor(context: Context) {
            // Only the application context is kept, and only weakly, so the builder does not hold
            // on to the caller's activity or service.
            this.contextRef = WeakReference(context.applicationContext)

            this.settings = LanviRenSettings()
            this.timetable = LanviRenMediaController()
            this.itemProvider = MediaItemProvider()
            this.adManager = AdManager2()
            this.trackingManager = TrackingManager()
        }

        fun withSettings(settings: LanviRenSettings): Builder {
            this.settings = settings
            return this
        }

        fun withTimeTable(timetable: LanviRenMediaController): Builder {
            this.timetable = timetable
            return this
        }

        fun withMediaItemProvider(itemProvider: MediaItemProvider): Builder {
            this.itemProvider = itemProvider
            return this
        }

        fun withAdManager(adManager: AdManager2): Builder {
            this.adManager = adManager
            return this
        }

        fun withTrackingManager(trackingManager: TrackingManager): Builder {
            this.trackingManager = trackingManager
            return this
        }

        fun withMusicSource(source: MediaBrowserBase): Builder {
            // Required: without this call, reading musicSource in build() throws and surfaces as
            // PlayerBuildException.
            this.musicSource = source
            return this
        }

        @Throws(PlayerBuildException::class)
        fun build() {
            try {
                // If the context has already been collected, nothing is built and no error is
                // raised, so the previous instance, or null, stays in place.
                contextRef.get()?.let { context ->

                    val musicSource = this.musicSource
                    instance = LanviRen()

                    instance?.settings = this.settings
                    instance?._musicSource = musicSource
                    instance?._musicServiceConnection = PlaybackController(context)
                    instance?._musicServiceConnection?.let {
                        timetable.setMusicServiceConnection(it)
                        adManager.setMusicServiceConnection(it)
                    }

                    // The context must be set here because AdManager2.clear() dereferences it.
                    adManager.setContext(context)

                    instance?.timetable = timetable
                    instance?.itemProvider = itemProvider
                    instance?.adManager = adManager
                    instance?.trackingManager = trackingManager
                    instance?.adManager?.apply {
                        // The playback controller is registered as an AdListener, so changes to
                        // isPlayingAd reach it.
                        instance?._musicServiceConnection?.let { addListener(it) }
                    }
                }
            }
            catch(exc : UninitializedPropertyAccessException){
                throw(PlayerBuildException())
            }
        }
    }

    companion object {

        const val TAG = "--LanviRen--"

        private var instance: LanviRen? = null

        /**
         * The managers are cleared first, which removes their observers from the controller; the
         * controller's own clear then receives the ad manager.
         */
        fun clear(){
            instance?.timetable?.clear()
            instance?.adManager?.clear()
            instance?.trackingManager?.clear()
            instance?.let {
                val adManager = it.adManager
                instance?._musicServiceConnection?.clear(adManager)
            }

            instance = null
        }

        /**
         * Throws both before the first successful build and after clear().
         */
        fun get(): LanviRen = instance
            ?: throw(UninitializedPropertyAccessException("The player has been released."))
    }
}
