/*
 * Runs playback for one video screen. It builds an ExoPlayer bound to the given view and a media
 * session, loads HLS or progressive sources, and turns player and ad events into PlayerState
 * changes that reach PlayerListener. With ads on, initAdManager sets up a FreeWheel context and
 * requestAds asks for pre, mid and post slots. adEventListener queues the slots that come back,
 * and the playNext* methods play them in turn around the content. Every assignment to currentState
 * also runs UI side effects, so playMedia should come before any ad request (the request reads the
 * media duration) and release should come last.
 */
package com.ldf.solrevex.view.presentation.ui.player.video

import app.analytics4.PianoAnalytics
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.ldf.gulli.view.presentation.ui.player.video.PlayerEventListener
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity
import app.ui.gone
import app.ui.getScreenHeight
import app.ui.getScreenWidth
import app.ui.toPx
import app.ui.visible
import io.didomi.sdk.Didomi
import java.util.Timer
import app.player2.MediaSessionCallback
import app.player2.PlayerListener
import app.player2.ProgressUpdater
import tv.freewheel.ad.AdManager
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdInstance
import tv.freewheel.ad.interfaces.IAdManager
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEventListener
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.KeyValueConfiguration
import tv.freewheel.ad.request.config.SiteSectionConfiguration
import tv.freewheel.ad.request.config.TemporalSlotConfiguration
import tv.freewheel.ad.request.config.VideoAssetConfiguration
import tv.freewheel.ad.request.config.utils.Size
import app.ext2.getNextSlot
import app.ext2.isTablet

/**
 * withAds decides whether reaching Ended clears the ad queues and whether a replay goes back
 * through initAdManager. adContainer is the ad display surface and is shown or hidden as the state
 * changes.
 */
class VideoPlayerController(
    private val activity: VideoPlayerActivity,
    private val playerView: StyledPlayerView,
    val callbacks: PlayerListener,
    val withAds: Boolean = false,
    private val adContainer: FrameLayout? = null,
    private val pianoAnalyticsManager: PianoAnalytics
) {
    /**
     * Nullable because release sets it to null. Every use is a safe call, so player calls made
     * after release do nothing.
     */
    var exoPlayer: ExoPlayer?
    private val trackSelector: DefaultTrackSelector
    /**
     * True while the user drags the seek bar. During Playing, seekTo only reports progress and
     * stopSeek does the real seek.
     */
    var isSeeking = false
    /**
     * Read by stopSeek: when true, the end of a drag pauses content and plays the next mid-roll.
     */
    var shouldPlayMidRoll = false
    /**
     * Playable length of the slot started last, as summed by totalDuration.
     */
    private var currentSlotDuration = 0
    /**
     * The slot now playing, kept so pauseAdIfExist and playAdIfExist can pause or resume it.
     */
    internal var currentSlot: ISlot? = null
    private val mediaSession: MediaSessionCompat
    /**
     * Kept so play can rebuild a live stream after pause has stopped it.
     */
    private var currentUri: Uri? = null
    /**
     * Content position to seek back to when the "adsContainer" slot ends.
     */
    var mCurrentPosition = 0L

    //FREEWHEEL Properties
    var contentHasEnded = false
    /**
     * Null until initAdManager runs, and cleared again when live content is paused.
     */
    var fwContext: IAdContext? = null
    private var constants: IConstants? = null
    private var adManager: IAdManager? = null
    private var timer: Timer? = null
    /**
     * Set when a slot starts while none is pending. While it is non-null, content stays paused
     * behind that slot until SLOT_ENDED clears it.
     */
    private var pendingSlot: ISlot? = null
    /**
     * Guards the one-time setup in initAdManager. It is reset on Ended with ads and on pausing
     * live content, so the next initAdManager call rebuilds everything.
     */
    private var adManagerInitialized = false

    var isLiveContent = false
    /**
     * Forms the "solrevex_" asset id sent with on-demand ad requests.
     */
    private var mediaKey = ""
    /**
     * The setter has no equality check, so assigning the current state again reruns its side
     * effects and callbacks.
     */
    var currentState: PlayerState = PlayerState.Loading
        set(value) {
            field = value
            when {
                value is PlayerState.Loading -> {
                    playerView.keepScreenOn = true
                    callbacks.onPlayerLoading()
                }

                value is PlayerState.Playing -> {
                    adContainer?.gone()
                    playerView.keepScreenOn = true
                    progressHandler?.removeCallbacks(progressRunnable)
                    // Removing first leaves at most one tick queued; the first progress update
                    // comes one second after play starts.
                    progressHandler?.postDelayed(progressRunnable, 1000)
                    callbacks.onPlayerPlay()
                }

                value is PlayerState.Paused -> {
                    playerView.keepScreenOn = false
                    progressHandler?.removeCallbacks(progressRunnable)
                    callbacks.onPlayerPause()
                }

                value is PlayerState.Ended -> {
                    playerView.keepScreenOn = false
                    // Drops this run's ad state so a later initAdManager starts from scratch and
                    // old slots cannot replay.
                    if (withAds){
                        adManagerInitialized = false
                        timer?.cancel()
                        timer = null
                        currentSlot = null
                        preRollSlots.clear()
                        postRollSlots.clear()
                        fwMidRollSlots.clear()
                    }
                    callbacks.onPlayerEnded()
                }

                value is PlayerState.PlayingAd -> {
                    adContainer?.visible()
                    playerView.keepScreenOn = true
                    progressHandler?.removeCallbacks(progressRunnable)
                    callbacks.onPlayAd(value.duration)
                }
            }
        }
    /**
     * Null when the constructing thread has no Looper. All uses are safe calls, so progress ticks
     * then never run.
     */
    val progressHandler: Handler?
    val progressRunnable = ProgressUpdater(this)

    /**
     * Filled from the ad request's answer; the playNext* methods take slots from these one at a
     * time.
     */
    private val preRollSlots = ArrayList<ISlot>()
    private val postRollSlots = ArrayList<ISlot>()
    val fwMidRollSlots = ArrayList<ISlot>()


    /**
     * Reports 0 once the player is released.
     */
    val currentPosition: Long
        get() = exoPlayer?.currentPosition ?: 0L

    val currentMediaDuration: Long
        get() = exoPlayer?.duration ?: 0L


    init {
        val subtitleView = playerView.subtitleView
        trackSelector = DefaultTrackSelector(activity).apply {
            // Renderer index 2 is the text renderer
            parameters = DefaultTrackSelector.ParametersBuilder()
                .setRendererDisabled(2, true)
                .build()
        }

        // Callback for the media session
        val mediaSessionCallback = MediaSessionCallback(this)

        // playMedia sets its own media sources, so this factory only serves MediaItems set on the
        // player directly.
        exoPlayer = ExoPlayer.Builder(activity)
            .setMediaSourceFactory(DefaultMediaSourceFactory(activity).setDataSourceFactory(
                DefaultDataSource.Factory(activity)
            ))
            .setTrackSelector(trackSelector)
            .build()
            .also {
                playerView.player = it
                it.currentCues
            }

        // Passing true makes the player manage audio focus for media usage.
        exoPlayer?.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .build(),
            true
        )

        mediaSession = MediaSessionCompat(activity, "SampleVideoPlayer")
        // The connector lets system media controls drive the player; the callback is set on the
        // same session afterwards.
        MediaSessionConnector(mediaSession).setPlayer(exoPlayer)
        mediaSession.setCallback(mediaSessionCallback)


        subtitleView?.setApplyEmbeddedFontSizes(true)
        subtitleView?.setApplyEmbeddedStyles(true)
        subtitleView?.setPadding(20.toPx, 20.toPx, 20.toPx, 20.toPx)

        // The listener gets this controller so player events can move currentState.
        exoPlayer?.addListener(PlayerEventListener(this))
        mediaSession.isActive = true
        progressHandler = if (Looper.myLooper() != null) Handler(Looper.myLooper()!!) else null
    }

    /**
     * Sends one FreeWheel request for pre, mid and post slots. If Didomi is not ready, nothing is
     * requested and content starts without ads.
     */
    private fun requestAds() {

        if (Didomi.getInstance().isReady()) {
            val playerProfile = "510962:solrevex_android_live"
            val serverUrl = "https://7cbf2.v.fwmrm.net"
            val context = activity

            // The request is sized to the screen.
            val config = AdRequestConfiguration(
                serverUrl, playerProfile,
                Size(context.getScreenWidth(), context.getScreenHeight())
            ).apply {
                addKeyValueConfiguration(KeyValueConfiguration("_fw_gdpr", "1"))
                addKeyValueConfiguration(KeyValueConfiguration("_fw_gdpr_consent", "CPxurkAPxurkAAHABBENDVCgAAAAAAAAAAAAAAAAAAEkoAMAARBQDQAYAAiCgKgAwABEFApABgACIKA6ADAAEQUCEAGAAIgoBIAMAARBQEQAYAAiCgMgAwABEFAA.YAAAAAAAAAAA"))
                addKeyValueConfiguration(KeyValueConfiguration("_fw_cookie_consent", "0"))
            }

            // The site section follows the live flag and device type. For example, live on a phone
            // gives the AndroidPhone_Live section, and on-demand on a tablet gives
            // AndroidTablette_Longform.
            val ssid: String = when {
                isLiveContent && context.isTablet() -> "Solrevex_SolrevexReplay_AndroidTablette_Live"
                isLiveContent && !context.isTablet() -> "Solrevex_SolrevexReplay_AndroidPhone_Live"
                !isLiveContent && context.isTablet() -> "Solrevex_SolrevexReplay_AndroidTablette_Longform"
                !isLiveContent && !context.isTablet() -> "Solrevex_SolrevexReplay_AndroidPhone_Longform"
                else -> ""
            }
            config.siteSectionConfiguration =
                SiteSectionConfiguration(ssid, IConstants.IdType.CUSTOM)

            // All live streams share one asset id, while on-demand ids carry mediaKey.
            val videoAssetID = if (isLiveContent) "solrevex_live" else "solrevex_$mediaKey"
            // Duration is sent in whole seconds by integer division: 125500 ms becomes 125.0.
            val videoAssetConfig = VideoAssetConfiguration(
                videoAssetID, IConstants.IdType.CUSTOM, (currentMediaDuration / 1000).toDouble(),
                IConstants.VideoAssetDurationType.EXACT, IConstants.VideoAssetAutoPlayType.ATTENDED
            )
            config.videoAssetConfiguration = videoAssetConfig


            val preAd = TemporalSlotConfiguration(
                "pre_slot",
                constants?.ADUNIT_PREROLL(), 0.0
            )
            config.addSlotConfiguration(preAd)


            // A mid slot is requested only while at most half the media has played. It is placed
            // halfway between the current position and the end, in seconds. Example: duration
            // 600000 ms at 100000 ms gives 500000/2000 + 100 = 350 s.
            if (currentPosition <= currentMediaDuration / 2) {
                val midOffset =
                    ((currentMediaDuration - (exoPlayer?.currentPosition ?: 0L)) / 2000) + ((exoPlayer?.currentPosition
                        ?: 0L) / 1000)
                val midAd = TemporalSlotConfiguration(
                    "mid_slot",
                    constants?.ADUNIT_MIDROLL(), midOffset.toDouble()
                )
                config.addSlotConfiguration(midAd)
            }

            // The post slot sits at the end of the media, in whole seconds.
            val postAd = TemporalSlotConfiguration(
                "post_slot",
                constants?.ADUNIT_POSTROLL(),
                (currentMediaDuration / 1000).toDouble()
            )
            config.addSlotConfiguration(postAd)

            // The listener is registered before submitting so the answer reaches adEventListener;
            // 5.0 is the timeout passed with the request.
            fwContext?.addEventListener(constants?.EVENT_REQUEST_COMPLETE(), adEventListener)
            fwContext?.submitRequestWithConfiguration(config, 5.0)
        }
        else{
            exoPlayer?.playWhenReady = true
        }
    }

    /**
     * A single listener instance handles every event type, so the reference given to
     * removeEventListener matches the one that was added. Null events are ignored.
     */
    internal val adEventListener: IEventListener = IEventListener { event ->
        if (event == null) return@IEventListener

        when (event.type) {

            constants?.EVENT_REQUEST_COMPLETE() -> {
                // When a slot is already pending, the answer does not refill the queues. Instead
                // it listens for slot starts and tells FreeWheel that content is playing.
                if (pendingSlot != null) {
                    fwContext?.addEventListener(constants?.EVENT_SLOT_STARTED(), adEventListener)
                    fwContext?.setVideoState(IConstants.VideoState.PLAYING)
                } else {
                    // The slots the request answered with are queued and the pre-rolls play
                    // first; with no pre-roll, content starts at once.
                    fwContext?.getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL)?.let { preRollSlots.addAll(it) }
                    fwContext?.getSlotsByTimePositionClass(IConstants.TimePositionClass.MIDROLL)?.let { fwMidRollSlots.addAll(it) }
                    fwContext?.getSlotsByTimePositionClass(IConstants.TimePositionClass.POSTROLL)?.let { postRollSlots.addAll(it) }
                    playNextPreRoll()
                }
            }

            constants?.EVENT_SLOT_ENDED() -> {
                // Only a pending slot with custom id "adsContainer" ends the takeover. Content
                // then resumes at mCurrentPosition, or the player ends if content had already
                // finished.
                if (pendingSlot?.customId == "adsContainer") {
                    fwContext?.removeEventListener(constants?.EVENT_SLOT_ENDED(), adEventListener)
                    pendingSlot = null
                    if (contentHasEnded) {
                        currentState = PlayerState.Ended
                    } else {
                        exoPlayer?.seekTo(mCurrentPosition)
                        play()
                    }
                }
            }

            constants?.EVENT_SLOT_STARTED() -> {
                // Events whose data is not an ISlot are dropped.
                val slot = event.data as? ISlot ?: return@IEventListener

                // The first slot to start while none is pending takes over: content pauses, the
                // state carries the ad length and SLOT_ENDED is listened for. Example:
                // totalDuration 30.5 gives PlayingAd(30), which shows adContainer and passes 30 to
                // onPlayAd.
                if (pendingSlot == null) {
                    currentState = PlayerState.PlayingAd(slot.totalDuration.toInt())
                    exoPlayer?.pause()
                    pendingSlot = slot
                    fwContext?.addEventListener(constants?.EVENT_SLOT_ENDED(), adEventListener)
                    return@IEventListener
                }

                // Once a slot is pending, each recognised kind sets the same PlayingAd state. A
                // slot matching none of them leaves the state as it is.
                if (slot.customId.equals("pre_slot") || slot.adUnit == "preroll" || slot.customId == "adsContainer") {
                    currentState = PlayerState.PlayingAd(slot.totalDuration.toInt())
                } else if (slot.customId.equals("post_slot") || slot.adUnit == "postroll") {
                    currentState = PlayerState.PlayingAd(slot.totalDuration.toInt())
                } else if (slot.customId.equals("mid_slot") || slot.adUnit == "midroll") {
                    currentState = PlayerState.PlayingAd(slot.totalDuration.toInt())
                }
            }

            else -> {}
        }
    }


    /**
     * The first call creates the manager for the network and a context bound to the activity, with
     * adContainer as the display base. Later calls request again only for live content.
     */
    fun initAdManager() {
        if (!adManagerInitialized) {
            val networkId = 510962
            val activity = activity

            adManager = AdManager.getInstance(activity)?.apply {
                setNetwork(networkId)
            }

            fwContext = adManager?.newContext()?.apply {
                setActivity(activity)
                registerVideoDisplayBase(adContainer)
                loadExtension("tv.freewheel.extension.openmeasurement.OpenMeasurementExtension")
            }

            // Cached before requestAds, whose slot configurations read their ad unit names from
            // it.
            constants = fwContext?.constants

            requestAds()
            adManagerInitialized = true
        }
        else{
            if (isLiveContent) {
                requestAds()
            }
        }
    }

    /**
     * Playing pauses, Paused plays and Ended replays from the start; Loading and PlayingAd do
     * nothing.
     */
    fun clickStateButton() {
        if (currentState == PlayerState.Playing) {
            pause()
        } else if (currentState == PlayerState.Paused) {
            play()
        } else if (currentState == PlayerState.Ended) {
            // Progress is reset to 0 before seeking, and an end-screen event goes to Piano
            // analytics.
            val duration = currentMediaDuration
            callbacks.onPlayerProgress(
                0L, duration
            )
            exoPlayer?.seekTo(0L)
            pianoAnalyticsManager.sendGenericEvent("player_endscreen_back")

            // Playback is held until the ad flow starts it. Because the Ended setter cleared
            // adManagerInitialized, initAdManager does a full setup and a new request.
            if (withAds) {
                exoPlayer?.playWhenReady = false
                initAdManager()
            }
            else {
                exoPlayer?.playWhenReady = true
            }
        }
    }

    /**
     * Acts only when the player is not playing. For live, it reloads the source through playMedia,
     * which prepares it with playWhenReady false and resets mediaKey (live requests do not use
     * it). On-demand content resumes in place.
     */
    fun play() {
        if (exoPlayer?.isPlaying == false) {
            if (isLiveContent) {
                currentUri?.let { playMedia(it, isLive = true) }
            } else {
                exoPlayer?.play()
            }
        }
    }

    /**
     * Each call starts from a fresh builder, so any other track-selection parameter goes back to
     * its default too.
     */
    fun disableSubtitles() {
        trackSelector.parameters = DefaultTrackSelector.ParametersBuilder()
            .setRendererDisabled(2, true)
            .build()
    }

    fun enableSubtitles() {
        trackSelector.parameters = DefaultTrackSelector.ParametersBuilder()
            .setRendererDisabled(2, false)
            .build()
    }

    /**
     * Acts only in Playing or Paused and clamps to the duration. Example: at 50000 ms, forward
     * 10000 with duration 55000 seeks to 55000 and reports 0 remaining.
     */
    fun forward(amount: Long) {
        if (currentState == PlayerState.Playing || currentState == PlayerState.Paused) {
            var nextPosition = currentPosition + amount
            if (nextPosition > currentMediaDuration) {
                nextPosition = currentMediaDuration
            }
            exoPlayer?.seekTo(nextPosition)
            val remaining = currentMediaDuration - nextPosition
            callbacks.onPlayerProgress(nextPosition, remaining)
        }
    }

    /**
     * Clamps at zero: going back 3000 ms from 2000 ms seeks to 0 and reports the whole duration as
     * remaining.
     */
    fun rewind(amount: Long) {
        if (currentState == PlayerState.Playing || currentState == PlayerState.Paused) {
            var nextPosition = currentPosition - amount
            if (nextPosition < 0L) {
                nextPosition = 0L
            }
            exoPlayer?.seekTo(nextPosition)
            val remaining = currentMediaDuration - nextPosition
            callbacks.onPlayerProgress(nextPosition, remaining)
        }
    }

    /**
     * Called during a drag. It seeks at once only when Paused; while Playing, it reports the
     * target and waits for stopSeek.
     */
    fun seekTo(position: Long) {
        isSeeking = true
        if (currentState == PlayerState.Paused) {
            exoPlayer?.seekTo(position)
        }
        val remaining = currentMediaDuration - position
        callbacks.onPlayerProgress(position, remaining)
    }

    /**
     * Ends the drag with the real seek. If a mid-roll was flagged, content pauses and the next
     * queued mid-roll plays.
     */
    fun stopSeek(position: Long) {
        isSeeking = false
        exoPlayer?.seekTo(position)
        if (shouldPlayMidRoll) {
            shouldPlayMidRoll = false
            pause()
            playNextMidRoll()
        }
    }

    /**
     * Takes the next queued pre-roll through getNextSlot. A slot with ad instances is recorded and
     * played, and the method returns. With no slot or an empty one, content starts and FreeWheel
     * is told the video is playing.
     */
    private fun playNextPreRoll() {
        val slot = preRollSlots.getNextSlot()
        if (slot != null) {
            val instances = slot.adInstances
            if (instances.isNotEmpty()) {
                val preRollDuration = totalDuration(instances)
                currentSlotDuration = preRollDuration
                currentSlot = slot
                slot.play()
                return
            } else {
            currentState = PlayerState.Playing
            exoPlayer?.playWhenReady = true
            fwContext?.let {
                it.setVideoState(IConstants.VideoState.PLAYING)
                return
            }
            }
        }
        currentState = PlayerState.Playing
        exoPlayer?.playWhenReady = true
        fwContext?.setVideoState(IConstants.VideoState.PLAYING)
    }

    /**
     * Any mid-roll slots still queued play first through playNextMidRoll. Then post-rolls play,
     * and a missing or empty slot moves the player to Ended.
     */
    fun playNextPostRoll() {
        if (fwMidRollSlots.isNotEmpty()) {
            playNextMidRoll()
        } else {
            val slot = postRollSlots.getNextSlot()
            if (slot != null) {
                val instances = slot.adInstances
                if (instances.isNotEmpty()) {
                    val slotDuration = totalDuration(instances)
                    currentSlotDuration = slotDuration
                    currentSlot = slot
                    slot.play()
                } else {
                    currentState = PlayerState.Ended
                }
            } else {
                currentState = PlayerState.Ended
            }
        }
    }

    /**
     * A missing or empty slot resumes content, or hands over to the post-rolls if content has
     * ended. This forms the chain mid-rolls, then post-rolls, then Ended.
     */
    fun playNextMidRoll() {
        val slot = fwMidRollSlots.getNextSlot()
        if (slot != null) {
            val instances = slot.adInstances
            if (instances.isNotEmpty()) {
                val slotDuration = totalDuration(instances)
                currentSlotDuration = slotDuration
                currentSlot = slot
                slot.play()
            } else {
                if (!contentHasEnded) play()
                else playNextPostRoll()
            }
        } else {
            if (!contentHasEnded) play()
            else playNextPostRoll()
        }
    }

    /**
     * PlayingAd is a data class that compares by duration, so isPlayingAd checks the type with
     * `is` rather than comparing values.
     */
    fun isPlaying() = currentState == PlayerState.Playing

    fun isPlayingAd() = currentState is PlayerState.PlayingAd


    /**
     * Does nothing when the player is not playing. Live streams are stopped rather than paused and
     * the FreeWheel state is dropped, so the next play reloads the stream and the next
     * initAdManager starts over.
     */
    fun pause() {
        if (exoPlayer?.isPlaying == true) {
            if (isLiveContent) {
                callbacks.onPlayerStop()
                exoPlayer?.stop()
                fwContext = null
                adManager = null
                constants = null
                timer?.cancel()
                timer = null
                timer?.cancel()
                timer = null
                adManagerInitialized = false
                progressHandler?.removeCallbacks(progressRunnable)
            } else {
                exoPlayer?.pause()
            }
        }
    }

    /**
     * With no current slot, both calls do nothing.
     */
    fun pauseAdIfExist(){
        currentSlot?.pause()
    }

    fun playAdIfExist(){
        currentSlot?.play()
    }


    /**
     * Records the live flag, uri and key, then sets Loading. It builds an HLS source for live
     * content and a progressive one otherwise, optionally merged with a side-loaded VTT file.
     */
    fun playMedia(
        uri: Uri,
        mediaKey: String = "",
        startPositionSeconds: Int = 0,
        isLive: Boolean = false,
        subtitleUri: Uri? = null
    ) {
        isLiveContent = isLive
        currentUri = uri
        this.mediaKey = mediaKey
        currentState = PlayerState.Loading

        val source = (if (isLiveContent) {
            val hlsFactory = HlsMediaSource.Factory(DefaultDataSource.Factory(activity))
            hlsFactory.createMediaSource(MediaItem.fromUri(uri))
        } else {
            val mediaFactory = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(activity))
            val mediaSource = mediaFactory.createMediaSource(MediaItem.fromUri(uri))


            // The format is built first so its MIME type, language and selection flags feed the
            // SubtitleConfiguration. C.TIME_UNSET leaves the sample's duration unknown.
            if (subtitleUri != null) {
                val textFormat = Format.Builder()
                    .setSampleMimeType(MimeTypes.TEXT_VTT)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .setLanguage("FRE")
                    .build()

                val mediaSubtitle =
                    SingleSampleMediaSource.Factory(DefaultDataSource.Factory(activity))
                        .createMediaSource(
                            MediaItem.SubtitleConfiguration.Builder(subtitleUri)
                                .setMimeType(checkNotNull(textFormat.sampleMimeType))
                                .setLanguage(textFormat.language)
                                .setSelectionFlags(textFormat.selectionFlags)
                                .build(),
                            C.TIME_UNSET
                        )

                // The video and subtitle sources play as one, so the text track is there once
                // enableSubtitles turns the renderer on.
                MergingMediaSource(mediaSource, mediaSubtitle)
            } else {
                mediaSource
            }
        })

        exoPlayer?.setMediaSource(source)
        exoPlayer?.prepare()
        // Seconds become milliseconds as a Long, so large values cannot overflow Int: 90 gives
        // 90000.
        exoPlayer?.seekTo(startPositionSeconds * 1000L)
        // Loaded but not started; the ad flow or a caller must start playback.
        exoPlayer?.playWhenReady = false
    }



    /**
     * The pending tick is removed before the player goes away so no progress update runs against
     * it. After this, player calls do nothing and the released media session must not be reused.
     */
    fun release() {
        progressHandler?.removeCallbacks(progressRunnable)
        exoPlayer?.release()
        exoPlayer = null
        playerView.player = null
        mediaSession.isActive = false
        mediaSession.release()
    }

    /**
     * Data objects compare by identity, so `==` checks on them work. PlayingAd carries the ad
     * length sent to onPlayAd.
     */
    sealed class PlayerState {
        data object Loading : PlayerState()
        data object Playing : PlayerState()
        data object Paused : PlayerState()
        data object Ended : PlayerState()
        data class PlayingAd(val duration: Int) : PlayerState()
    }


    /**
     * Adds up durations only for instances whose creative rendition has a non-blank asset URL,
     * each converted with toInt. Example: 15.0 and 30.0, with the second lacking a URL, gives 15.
     */
    private fun totalDuration(list: List<IAdInstance>): Int {
        var total = 0
        list.forEach { instance ->
            val fileUrl = instance.activeCreativeRendition.primaryCreativRenditionAsset.getURL()

            if (!fileUrl.isNullOrBlank()) {
                total += instance.duration.toInt()
            }
        }
        return total
    }
}
