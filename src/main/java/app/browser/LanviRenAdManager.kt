/*
 * Decides when pre-roll, mid-roll and post-roll audio ads are requested for a podcast episode,
 * builds each request, and plays the returned creatives through the same ExoPlayer that plays the
 * episode. onPreroll has to run first: it stores the player, episode metadata, end callback and
 * ad-slot model, and until then onMidroll and onPostroll find no zones. Each request records the
 * slot type and playback position; a paused event from the session manager consumes that slot and
 * starts the ad, while an idle or error event leads to clearObleno, which tears down and calls the
 * end callback. The inner PodcastAdPlayer adapts the Player to the AdPlayer interface and forwards
 * player changes to the ad listeners. A capping window, measured from the end of the last
 * completed ad session, blocks new requests.
 */
package app.browser

import obleno.request.OblenoAdRequest
import android.support.v4.media.MediaMetadataCompat
import app.adevents.AdData
import app.adevents.AdEvent
import app.adevents.AdStateIdle
import app.adevents.AdStatePaused
import app.adplayer.AdPlayer
import app.adplayer.AdPlayerListener
import app.adplayer.PlaybackState
import app.adplayer.data.PlayerCapability
import app.adplayer.data.PlayerStatusFlag
import app.lanviren.AdManager2
import app.animation.AdDispatchLambda
import app.billing.AppConfig
import environment.AppEnvironment
import environment.TestEnvironment
import app.ext2.appendAsParam
import app.ext2.appendAsParamIf
import app.ext2.iterate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ext2.sendNonFatal
import app.lanviren.AdManagerListener
import app.lanviren.AdSessionManager
import app.logging.loge
import app.media.metadata.copy
import app.media.metadata.setIsAdMedia
import app.media.metadata.toExoMediaItem
import app.mediasession.MediaSessionCallback
import config.CleanupManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import com.ldf.solrevex.view.domain.model.obleno.OblenoAdZonesWithDuration
import player.AdVideoState
import java.util.ArrayList
import java.util.Date

class LanviRenAdManager : AdManager2(), AdManagerListener {

    /**
     * Set only when a mid-roll is requested. clearObleno passes its non-null state to the end
     * callback as the "was a mid-roll" flag and then resets it.
     */
    private var midrollPositionMs: Long? = null
    /**
     * Episode position in ms, captured at request time. It is used in whole seconds for
     * consumeSlot and passed unchanged to the end callback.
     */
    private var adPositionMs = 0L
    /**
     * Slot awaiting consumption. It is nulled after the first paused event, so a repeated paused
     * event cannot consume the slot twice.
     */
    private var pendingAdType: Obleno.AdType? = null
    var cmpOptOut = true
    private var adServer: String? = null
    private var player: Player? = null
    private var currentPlaying: MediaMetadataCompat? = null
    /**
     * Wall-clock ms when the last ad session went idle. It starts at 0, so the first capping check
     * measures from the epoch and passes.
     */
    private var lastAdEndTimeMs = 0L

    private var obleno: Obleno? = null

    internal var adPlayer: PodcastAdPlayer? = null
    internal var adManager: AdSessionManager? = null
    /**
     * Supplied by onPreroll. clearObleno calls it with (whether a mid-roll was pending,
     * adPositionMs).
     */
    private var onAdEndProcess: Function2<Any?, Any?, Any?>? = null

    /**
     * The ad player detaches from the Player before the media items are cleared, so that clearing
     * sends no state changes to the ad listeners. The callback reads midrollPositionMs before it
     * is reset, so the flag describes the ad that just ended.
     */
    internal fun clearObleno() {
        loge(TAG, "clearObleno: ")
        adPlayer?.onClear()
        adPlayer = null
        adManager?.skipAd()
        adManager?.reset()
        adManager = null
        adServer = null
        player?.clearMediaItems()
        onAdEndProcess?.invoke(midrollPositionMs != null, adPositionMs)
        midrollPositionMs = null
    }

    /**
     * Example: audio capping 30 gives 30000 ms. If the last ad ended 12000 ms ago, 12000 < 30000,
     * so the request is capped. A capping of 0 never caps.
     */
    private fun isAdCapped(): Boolean {
        val minTimeBetweenAdsInAW = AppConfig.config.adsCapping.audio * 1000L
        val currentTime = Date().time
        val shouldSkip = currentTime - lastAdEndTimeMs < minTimeBetweenAdsInAW
        loge(TAG, "isAdCapped: ${currentTime - lastAdEndTimeMs} < $minTimeBetweenAdsInAW => $shouldSkip")
        return shouldSkip
    }

    /**
     * pendingAdType and adPositionMs are set before the request is built. This lets the later
     * paused event know which slot to consume and at which position.
     */
    private fun requestObleno(adType: Obleno.AdType, zones: OblenoAdZonesWithDuration) {
        loge(TAG, "requestObleno: ${adType.jsonKey}")
        pendingAdType = adType
        adPositionMs = player?.currentPosition ?: 0L
        currentPlaying?.getFullEpisode()

        // test=1 is added only in a TestEnvironment. The program code falls back to "unknown" when
        // there is no episode or no code, and position is the slot type's jsonKey.
        val customParameters = String()
            .appendAsParamIf(AppEnvironment.get() is TestEnvironment, "test", "1")
            .appendAsParam("aw_0_req.userConsentV2", "CP-p84AP-p84AAHABBENAzEgAAAAAAAAAAAAAAAAAACkoAMAAQUVKQAYAAgoqOgAwABBRUhABgACCioSADAAEFFQ.YAAAAAAAAAAA")
            .appendAsParam("aw_0_1st.cmp_optout", cmpOptOut.toString())
            .appendAsParam("aw_0_1st.program", currentPlaying?.getProgramCode() ?: "unknown")
            .appendAsParam("aw_0_1st.broadcast_type", "streaming")
            .appendAsParam("aw_0_1st.platform", "app")
            .appendAsParam("aw_0_1st.mediaDurationCategory", zones.adPressureSlug)
            .appendAsParam("aw_0_1st.media_category", "podcast")
            .appendAsParam("aw_0_1st.position", adType.jsonKey)
            .appendAsParam("aw_0_1st.source_type", "internal")

        OblenoAdRequest.Builder().apply {
            // The environment is looked up, but the server is the same for every environment
            AppEnvironment.get()
            withServer("adserver.example")
            // Zones and total duration come from the zone lookup done by the caller for this slot
            // type.
            withZones(zones.adZones)
            withDuration(zones.totalAdDuration)
            withCustomParameter(customParameters)
        }.build(AdDispatchLambda(this, 8))
    }

    /**
     * True only when the request is not capped and the post-roll slot is still WAITING. Unlike
     * onPostroll, it does not check whether the zones are valid.
     */
    fun canPostRoll(): Boolean {
        val isAdCapped = isAdCapped()
        val canPostRoll = !isAdCapped && obleno?.postRoll?.state == Obleno.State.WAITING
        loge(TAG, "canPostRoll: $canPostRoll")
        return canPostRoll
    }

    override fun clear() {
        // The parent is cleared first, then CleanupManager runs.
        super.clear()
        CleanupManager.cleanup()
    }

    /**
     * An error ends the session through the same teardown as completion, but lastAdEndTimeMs is
     * not updated, so a failed ad starts no capping window.
     */
    override fun onEventErrorReceived(adManager: AdSessionManager, ad: AdData?, error: Error) {
        error.printStackTrace()
        loge(TAG, "onEventErrorReceived: ")
        clearObleno()
    }

    override fun onEventReceived(adManager: AdSessionManager, event: AdEvent) {

        loge(TAG, "onEventReceived: ${event.type}")

        when (event.type) {
            AdStatePaused -> {
                // Example: adPositionMs 754300 becomes 754 seconds for consumeSlot.
                val adPosSec = (adPositionMs / 1000).toInt()
                pendingAdType?.let {
                    obleno?.consumeSlot(it, adPosSec)
                    pendingAdType = null
                }
                this.adManager?.play()
                loge(TAG, "handleOblenoEvent: PLAY AD !!!")
            }

            AdStateIdle -> {
                loge(TAG, "handleOblenoEvent: AllAdsCompleted")
                // The end time is recorded before teardown, and it starts the capping window used
                // by isAdCapped.
                lastAdEndTimeMs = Date().time
                clearObleno()
            }
        }
    }

    /**
     * Returns true only when a pre-roll request was sent. Both false paths call clearObleno, so
     * the caller's end callback still runs when no ad plays.
     */
    override fun onPreroll(
        currentPlaying: MediaMetadataCompat,
        player: Player,
        sessionConnector: MediaSessionConnector,
        playbackPreparer: MediaSessionCallback,
        onAdStartProcess: Function0<Any?>,
        onAdEndProcess: Function2<Any?, Any?, Any?>
    ): Boolean {

        loge(TAG, "onPreroll: ")

        this.player = player

        this.onAdEndProcess = onAdEndProcess
        this.currentPlaying = currentPlaying

        // The post-roll entry has all three pressure values set to 1. Every later zone lookup and
        // slot consumption in this manager uses this field.
        obleno = currentPlaying.getObleno().copy(postRoll = currentPlaying.getObleno().postRoll.copy(shortPressure = 1, mediumPressure = 1, longPressure = 1))
        // The episode duration lets the model choose the zones that fit this episode's length.
        val zones = obleno?.getOblenoAdZonesForAdType(Obleno.AdType.PRE_ROLL, currentPlaying.getDuration())
        return when {
            (zones == null || !zones.isValid) -> {
                clearObleno()
                return false
            }

            else -> {
                if(!isAdCapped()) {
                    requestObleno(Obleno.AdType.PRE_ROLL, zones)
                    return true
                }
                clearObleno()
                false
            }
        }
    }

    /**
     * Always returns false; the request is a side effect. It is skipped while an ad is playing.
     * Example: positionMs 1205999 gives 1205 seconds for the zone lookup.
     */
    override fun onMidroll(currentPlaying: MediaMetadataCompat, positionMs: Long): Boolean {
        loge(TAG, "onMidroll: ")

        if(isPlayingAd) return false

        val currentPositionSec = (positionMs/1000L).toInt()

        if(!isAdCapped()) {
            val midrollZones = obleno?.getOblenoAdZonesForAdType(Obleno.AdType.MID_ROLL, currentPlaying.getDuration(), currentPositionSec)
            if (midrollZones != null && midrollZones.isValid) {
                // The episode is paused before the request. Resuming it is left to the end
                // callback, which receives the mid-roll flag as true.
                player?.playWhenReady = false
                midrollPositionMs = positionMs
                requestObleno(Obleno.AdType.MID_ROLL, midrollZones)
            }
        }

        return false
    }

    /**
     * Unlike onPreroll, the false path does not call clearObleno, so no end callback runs here.
     */
    override fun onPostroll(currentPlaying: MediaMetadataCompat): Boolean {
        loge(TAG, "onPostroll: ")

        val zones = obleno?.getOblenoAdZonesForAdType(Obleno.AdType.POST_ROLL, currentPlaying.getDuration())
        return when {
            (zones != null && zones.isValid && !isAdCapped()) -> {
                requestObleno(Obleno.AdType.POST_ROLL, zones)
                return true
            }

            else -> {
                false
            }
        }
    }

    /**
     * It registers itself on the Player when constructed, so it must be created after onPreroll
     * has stored the player. Otherwise it receives no events. onClear undoes the registration.
     */
    internal inner class PodcastAdPlayer : AdPlayer, Player.Listener {
        private var status = PlaybackState.INITIALIZED
        private var cacheAssetsHint: Boolean = false
        private var enqueueEnabledHint: Boolean = false

        init {
            player?.addListener(this)
        }

        /**
         * Taken from the Player at construction. setVolume stores the new value here without
         * changing the Player.
         */
        private var volume: Float = player?.volume ?: 1f
        private val listeners = ArrayList<AdPlayerListener>()
        override fun addListener(listener: AdPlayerListener) {
            loge(AD_PLAYER_TAG, "addListener")
            listeners.add(listener)
        }

        override fun dequeue(index: Int) {
        }

        override fun getName() = "podcast_app"
        override fun getPlayerCapabilities() = listOf(PlayerCapability.AUTOPLAY)
        override fun getPlayerState() = listOf(PlayerStatusFlag.BACKGROUND)
        override fun getVersion() = "4.3.0"
        override fun isBufferingWhilePaused() = false
        override fun getCacheAssetsHint() = cacheAssetsHint
        override fun setCacheAssetsHint(cacheAssetsHint: Boolean) {
            this.cacheAssetsHint = cacheAssetsHint
        }

        override fun getEnqueueEnabledHint() = enqueueEnabledHint
        override fun setEnqueueEnabledHint(enqueueEnabledHint: Boolean) {
            this.enqueueEnabledHint = enqueueEnabledHint
        }

        override fun getCurrentTime(): Double {
            loge(AD_PLAYER_TAG, "getCurrentTime")
            // Truncated to whole seconds. Example: 12750 ms gives 12.0, and 0.0 is returned when
            // there is no player.
            return player?.let { (it.currentPosition / 1000L).toDouble() } ?: 0.0
        }

        override fun getDuration(): Double? {
            loge(AD_PLAYER_TAG, "getDuration")
            // Null when there is no player or the duration is not known yet. Otherwise the duration is truncated to whole
            // seconds, like the current time.
            return player?.let { if (it.duration == C.TIME_UNSET) null else (it.duration / 1000L).toDouble() }
        }

        override fun getVolume() = volume
        /**
         * The episode metadata is copied, the creative URL is put in as the media URI, and the
         * item is marked as ad media. This replaces the player's media item. Nothing happens while
         * currentPlaying is null, and playback begins only when play() sets playWhenReady.
         */
        override fun load(creativeUrlString: String) {
            loge(AD_PLAYER_TAG, "load -- $creativeUrlString --")
            currentPlaying?.let { mt ->
                val adMediaMetadata = mt.copy().apply {
                    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, creativeUrlString)
                    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Publicité")
                    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Publicité")
                    setIsAdMedia(true)
                }.build()
                player?.setMediaItem(adMediaMetadata.toExoMediaItem(null))
                player?.prepare()
            }
        }

        /**
         * Each playWhenReady change is forwarded to every listener, with the current position when
         * playback starts. The status is updated to match.
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (playWhenReady) {
                listeners.iterate(AdDispatchLambda(player?.currentPosition, 10))
                status = PlaybackState.PLAYING
            } else {
                listeners.iterate { PlayerLambda(8)(it) }
                status = PlaybackState.PAUSED
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Player states map onto ad states: idle to INITIALIZED, buffering to BUFFERING, ready
            // to BUFFERING_FINISHED and ended to FINISHED. Any other state becomes UNKNOWN.
            status = when (player?.playbackState) {
                Player.STATE_IDLE -> PlaybackState.INITIALIZED
                Player.STATE_BUFFERING -> {
                    listeners.iterate { PlayerLambda(5)(it) }
                    PlaybackState.BUFFERING
                }

                Player.STATE_READY -> {
                    listeners.iterate { PlayerLambda(6)(it) }
                    PlaybackState.BUFFERING_FINISHED
                }

                Player.STATE_ENDED -> {
                    try {
                        listeners.iterate { PlayerLambda(7)(it) }
                    } catch (e: IndexOutOfBoundsException) {
                        // An IndexOutOfBoundsException during the ended dispatch is reported as
                        // non-fatal, with whether adManager is null and the listener count. The
                        // status still becomes FINISHED.
                        FirebaseCrashlytics.getInstance().sendNonFatal(
                            e,
                            "Is AdManager null: ${adManager == null}, Listeners size: ${listeners.size}, ${e.message}",
                            "PodcastAdPlayer"
                        )
                    }
                    PlaybackState.FINISHED
                }

                else -> PlaybackState.UNKNOWN
            }
        }

        override fun onPlayerErrorChanged(e: PlaybackException?) {
            // A null exception means the error was cleared; it is not forwarded and the status
            // stays as it was.
            if (e == null) return
            listeners.iterate(AdDispatchLambda(e, 9))
            status = PlaybackState.FAILED
        }

        /**
         * pause and play only toggle playWhenReady. The status changes later through
         * onPlayWhenReadyChanged.
         */
        override fun pause() {
            loge(AD_PLAYER_TAG, "pause")
            player?.playWhenReady = false
        }

        override fun play() {
            loge(AD_PLAYER_TAG, "play")
            player?.playWhenReady = true
        }

        override fun release() {
        }

        override fun removeListener(listener: AdPlayerListener) {
            loge(AD_PLAYER_TAG, "removeListener")
            listeners.remove(listener)
        }

        override fun reset() {
            loge(AD_PLAYER_TAG, "reset")
        }

        override fun seekTo(timeS: Double) {
            loge(AD_PLAYER_TAG, "seekTo $timeS")
        }

        override fun seekToTrackEnd() {
            loge(AD_PLAYER_TAG, "seekToTrackEnd")
        }

        override fun setVideoState(videoState: AdVideoState?) {
            // Ignore
        }

        override fun setVolume(v: Float) {
            volume = v
        }

        override fun status(): PlaybackState {
            return status
        }

        /**
         * Called from clearObleno. It stops Player callbacks and drops every ad listener.
         */
        fun onClear() {
            player?.removeListener(this)
            listeners.clear()
        }
    }

    private companion object {
        const val TAG = "--LanviRenAdManager--"
        const val AD_PLAYER_TAG = "--PodcastAdPlayer--"
    }
}
