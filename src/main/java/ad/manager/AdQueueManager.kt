/*
 * Plays a list of ads one after another through a single shared player and reports their progress.
 * prepare fills four parallel lists kept in step (ads, adStates, adPlayed, durations), queues
 * every media URL on the player, then calls advanceQueue, which moves currentIndex forward and
 * loads the next ad. Player callbacks run on the main thread and pass through playCurrentAd and
 * endCurrentAd, which ContinuousPlayController also calls. endCurrentAd calls advanceQueue again,
 * so the queue walks itself to its end. All events go out through notifyEvent and
 * notifyModuleEvent, and analytics go to EventHub. A currentIndex of -1 means no current ad, and
 * prepare must run before play does anything.
 */
package ad.manager

import adbase.AdEventWrapper
import adbase.AdQueueBase
import adbase.ContinuousPlayController
import adbase.VerificationRunnable
import adevents.AdAddedEvent
import adevents.AdBaseManagerAdapter
import adevents.AdBaseManagerListener
import adevents.AdBaseManagerState
import adevents.AdEvent
import adevents.AdEventKey
import adevents.AdPositionReached
import adevents.AdPreparedEvent
import adevents.AdRemovedEvent
import adevents.AdStateBuffering
import adevents.AdStateCompleted
import adevents.AdStateCompletedQuartile
import adevents.AdStateEnded
import adevents.AdStateFailed
import adevents.AdStateFallbackError
import adevents.AdStateHalted
import adevents.AdStateIdle
import adevents.AdStateLoaded
import adevents.AdStateMuted
import adevents.AdStatePaused
import adevents.AdStatePlaying
import adevents.AdStatePrepared
import adevents.AdStateResumed
import adevents.AdStateStarted
import adevents.AdStateStopped
import adevents.AdStateUnknown
import adevents.NoAdUrlEvent

import admanagement.AdManager2
import admanagement.AdManagerListener
import admanagement.AdManagerSettingsData

import adplayer.AdPlayer
import app.analytics6.EventHub
import player.events.PlayerEventListener

import adtypes.AdData
import adtypes.AdModuleEvent
import adtypes.AdModuleListener

import app.analytics5.AnalyticsContext
import app.analytics5.AnalyticsLevel
import analytics.AnalyticsLifecycle

import assets.AssetQuality
import assets.CachePolicyOption

import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.utils.common.extension.toMillisecondsTimestamp
import com.obleno.common.analytics.AnalyticsEvent
import com.google.android.gms.internal.cast.A3_2

import extensions.safeSetValue

import ads.player.InternalAdPlayer

import macros.MacroContext

import modules.AdModuleEventWrapper

import pal.PalNonceHandler

import sdkcore.AdError
import sdkcore.Clock
import sdkcore.PlayerError

import ad.core.support.AppUtils

import vast.VastErrorCode

import java.lang.ref.WeakReference

/**
 * initialAds is the list that prepare restores each time. noAdsErrorMap maps an index or count to
 * URLs that are reported when no ad fills that slot. maxAds and enableExpectedAdsReporting decide
 * how slots beyond the last ad are reported when the queue ends.
 */
class AdQueueManager(
    private val initialAds: List<AdData>, val noAdsErrorMap: Map<Int, List<String>>?,
    val maxAds: Int, val enableExpectedAdsReporting: Boolean
) :
    AdQueueBase(initialAds.toMutableList()), AdManager2,
    PlayerEventListener {

    /**
     * Receives each event and error from notifyEvent and notifyErrorInternal, before
     * adManagerListener does.
     */
    internal var adBaseManagerListener: AdBaseManagerListener? = null
    internal var adManagerListener: AdManagerListener? = null
    /**
     * A set, so adding the same listener twice has no effect. Every module listener gets every
     * event, module event and current-ad error.
     */
    internal var adManagerModuleListeners: HashSet<AdModuleListener> = HashSet()
    /**
     * Counts ads that advanceQueue actually moved onto to play. Stopped, unknown and exhausted
     * entries are not counted. prepare resets it, and the value is passed to MacroContext.
     */
    private var adsStarted = 0
    override var player: AdPlayer? = null
    /**
     * Set once advanceQueue moves past the last ad and reset by prepare. It keeps finishCurrentAd,
     * skipAd and checkIfAdCanBePlayed from advancing a queue that has already ended.
     */
    private var queueFinished = false
    /**
     * Set by onEnded and cleared on the next advanceQueue that reaches a playable ad. Playback
     * then continues on its own, but only if play had been called.
     */
    private var onEndedCalled = false
    override var continuousPlay: ContinuousPlayController? = null
    override val verificationRunnable = VerificationRunnable(WeakReference(this))

    /**
     * Set by play and cleared by reset. onLoadingFinished and the onEnded path use it so that they
     * start playback only after the caller has asked for it.
     */
    private var playHasBeenCalled: Boolean = false

    /**
     * Always reads as null, and any value assigned to it is discarded.
     */
    override var adBaseManagerAdapter: AdBaseManagerAdapter?
        get() = null
        set(value) {
        }

    /**
     * Reads the context of the current lifecycle. Assigning a value replaces the lifecycle with a
     * new one built around that value, and carries over the previous logger when a lifecycle
     * already existed.
     */
    override var analyticsCustomData: AnalyticsContext?
        get() = this.analyticsLifecycle?.let { it.context }
        set(value) {
            val m_ = this.analyticsLifecycle
            m_?.let {
                this.analyticsLifecycle = AnalyticsLifecycle(value, it.logger)
            } ?: apply {
                this.analyticsLifecycle = AnalyticsLifecycle(value)
            }
        }

    override var analyticsLifecycle: AnalyticsLifecycle? = null

    override var palNonceHandler: PalNonceHandler?
        get() = null
        set(value) {
        }

    override fun setAdapter(adapter: AdBaseManagerAdapter) {

    }

    override fun setListener(listener: AdBaseManagerListener) {
        this.adBaseManagerListener = listener
    }

    override fun removeAdBaseManagerListener() {
        this.adBaseManagerListener = null
    }

    /**
     * True from addListener in prepare until the queue ends or prepare runs again. endCurrentAd
     * and playCurrentAd ignore callbacks while it is false.
     */
    internal var isListeningToAdPlayer = false

    override fun prepare() {
        EventHub.analytics?.log(
            AnalyticsEvent(
                "ad-manager-prepare",
                "ADREN",
                AnalyticsLevel.INFO,
                defaultAnalyticsParams(this, null, null).toMutableMap(),
                this.analyticsLifecycle?.context?.customData?.toMutableMap()
            )
        )
        // Restores the queue to initialAds, so ads added through addAd do not survive a second
        // prepare.
        ads.clear()
        ads.addAll(initialAds)
        // Detaches from the previous player before resetting and releasing it, and clears the flag
        // so stray callbacks are ignored.
        if (isListeningToAdPlayer) {
            player?.removeListener(this)
            isListeningToAdPlayer = false
        }
        player?.let {
            it.reset()
            it.release()
        }
        // Each setting overrides the current value only when it is present, so values set directly
        // on this object are kept otherwise.
        adManagerSettings?.cachePolicy?.let {
            this.cachePolicy = it
        }
        adManagerSettings?.assetQuality?.let {
            this.assetQuality = it
        }
        adManagerSettings?.let {
            this.enqueueEnabled = it.enqueueEnabled
        }
        adManagerSettings?.videoViewId?.let {
            this.videoViewId = it.toInt()
        }
        adManagerSettings?.preferredMaxBitRate?.let {
            this.preferredMaxBitRate = it
        }
        // The timeout is passed on only when it is positive. For example, 0.0 or a negative value
        // gives null, and 5.0 stays 5.0.
        val cacheAssets = adManagerSettings?.timeoutInterval?.let {
            if (it > 0.0) {
                adManagerSettings?.timeoutInterval
            } else null
        }

        // A player from the settings receives the caching and enqueue hints and is then wrapped.
        // Otherwise an InternalAdPlayer is built, and it receives bufferingWhilePaused only when
        // settings exist.
        adManagerSettings?.let {
            player = it.adPlayer?.let {
                it.setCacheAssetsHint(cachePolicy.contains(CachePolicyOption.ASSETS))
                it.setEnqueueEnabledHint(enqueueEnabled)
                AdPlayer(it)
            } ?: AdPlayer(InternalAdPlayer(cachePolicy.contains(CachePolicyOption.ASSETS), cacheAssets, it.bufferingWhilePaused).apply {
                this.enqueueEnabled = this@AdQueueManager.enqueueEnabled
            })
        } ?: apply {
            this.player = AdPlayer(InternalAdPlayer(cachePolicy.contains(CachePolicyOption.ASSETS), cacheAssets).apply {
                this.enqueueEnabled = this@AdQueueManager.enqueueEnabled
            })
        }

        // A positive preferredMaxBitRate takes priority over assetQuality. For example, 0 means
        // every ad receives assetQuality instead.
        ads.forEach {
            if (preferredMaxBitRate > 0) {
                it.setPreferredMaxBitRate(preferredMaxBitRate)
            } else {
                it.setAssetQuality(assetQuality)
            }
        }
        // The controller calls back into playCurrentAd when playback starts and into endCurrentAd
        // when it ends. advanceQueue replaces it for each ad.
        continuousPlay = ContinuousPlayController({ playCurrentAd() }, { reachedEnd -> endCurrentAd(reachedEnd) })
        // Recording the master volume here means checkVolume reports only changes made after
        // prepare.
        lastMasterVolume = masterVolume

        notifyEvent(AdEventWrapper(AdStateFailed, null))

        // Set to -1 so that the advanceQueue call below moves to index 0.
        currentIndex = -1
        adsStarted = 0
        queueFinished = false

        adStates.clear()
        adPlayed.clear()
        durations.clear()
        // Each index refers to the same ad in all four lists. Every ad starts as AdStatePrepared,
        // and listeners receive one event per ad.
        for (index in 0 until ads.size) {
            adStates.add(AdStatePrepared)
            adPlayed.add(false)
            durations.add(null)

            notifyEvent(AdEventWrapper(adStates[index], ads[index]))
        }

        // The player is told the instance IDs of the initial ads only. onError later uses these
        // IDs to find the failing ad.
        player?.addListener(this, initialAds.map { it.instanceId })

        isListeningToAdPlayer = true
        // The player queue index matches the list index, and a missing media URL is queued as an
        // empty string.
        for (index in 0 until ads.size) {
            player?.enqueue(ads[index].mediaUrlString ?: "", index)
        }

        notifyModuleEvent(AdModuleEventWrapper(AdPreparedEvent, this))

        // With ads, advanceQueue loads ad 0. With none, AdStatePaused is emitted, currentIndex
        // stays -1 and queueFinished stays false.
        startMonitoring()
        if (ads.isNotEmpty()) {
            advanceQueue()
        } else {
            notifyEvent(AdEventWrapper(AdStatePaused, null))
        }
    }

    override fun reset() {
        EventHub.analytics?.log(
            AnalyticsEvent(
                "ad-manager-reset",
                "ADREN",
                AnalyticsLevel.INFO,
                defaultAnalyticsParams(this, ads.getOrNull(this.currentIndex), null).toMutableMap(),
                this.analyticsLifecycle?.context?.customData?.toMutableMap()
            )
        )
        playHasBeenCalled = false

        player?.let {
            val currentAdIndex = currentIndex
            if (currentAdIndex != -1) {
                // Every ad after the current one becomes AdStateStopped, so a later advanceQueue
                // skips them and sends their state events.
                for (index in (currentAdIndex + 1) until ads.size) {
                    adStates[index] = AdStateStopped
                }
            }
            // This runs while player is still set, because finishCurrentAd does nothing without a
            // player. Afterwards the player is dropped, and later controls do nothing until
            // prepare runs again.
            finishCurrentAd(false, false)
            val playerNonnull = it
            playerNonnull.reset()
            playerNonnull.release()
            player = null
        }
    }

    override fun addAd(adData: AdData) {
        EventHub.analytics?.log(
            AnalyticsEvent(
                "ad-manager-add-ad",
                "ADREN",
                AnalyticsLevel.INFO,
                defaultAnalyticsParams(this, adData, null).toMutableMap(),
                this.analyticsLifecycle?.context?.customData?.toMutableMap()
            )
        )

        // The ad is inserted right after the current one, so it plays next. With currentIndex -1
        // it goes to index 0. The same index is used for adStates, adPlayed and the player queue.
        ads.add(currentIndex + 1, adData)
        adStates.add(currentIndex + 1, AdStatePrepared)
        adPlayed.add(currentIndex + 1, false)
        durations.add(null)

        notifyModuleEvent(AdModuleEventWrapper(AdAddedEvent, this, adData))
        notifyEvent(AdEventWrapper(AdStatePrepared, adData))

        player?.enqueue(adData.mediaUrlString ?: "", currentIndex + 1)
    }

    /**
     * Removing the ad that is playing skips it first. The entry is then removed from the player
     * queue and from all four lists.
     */
    internal fun removeAd(adData: AdData) {
        EventHub.analytics?.log(
            AnalyticsEvent(
                "ad-manager-remove-ad",
                "ADREN",
                AnalyticsLevel.INFO,
                defaultAnalyticsParams(this, adData, null).toMutableMap(),
                this.analyticsLifecycle?.context?.customData?.toMutableMap()
            )
        )
        val index = ads.indexOf(adData)
        if (index != -1) {
            if (currentIndex == index) {
                skipAdInternal(true)
            }
            player?.dequeue(index)
            ads.removeAt(index)
            adStates.removeAt(index)
            adPlayed.removeAt(index)
            durations.removeAt(index)
            // Keeps currentIndex pointing at the same ad. For example, with currentIndex 3,
            // removing index 1 gives 2, and the ad at the new index 2 is the same one.
            if (currentIndex >= index) {
                currentIndex -= 1
            }
            notifyModuleEvent(AdModuleEventWrapper(AdRemovedEvent, this, adData))
        }
    }

    override fun removeAdManagerListener() {
        this.adManagerListener = null
    }

    /**
     * Builds a fresh context from the current ad and player, with ad-specific fields null when
     * there is no current ad. updateContext then applies it to Clock.deepCopy of the stored
     * macroContext, or to a new MacroContext when that result is null.
     */
    internal val currentMacroContext: MacroContext
        get() {
            val newMacroContext = MacroContext(
                cachedAdsDuration = if (currentIndex != -1) currentAdDuration() else null,
                adsStarted = adsStarted,
                adType = if (currentIndex != -1) ads[currentIndex].apparentAdType() else null,
                clientUA = player?.clientUA,
                playerCapabilities = if (currentIndex != -1) player?.playerCapabilities else null,
                playerState = if (currentIndex != -1) player?.playerState else null,
                currentAdPlayhead = if (currentIndex != -1) player?.currentTime else null,
                creativeAdIdentifier = if (currentIndex != -1) ads[currentIndex].mediaUrlString else null,
                creativeUrl = if (currentIndex != -1) ads[currentIndex].inlineAd?.mediaFile?.url else null
            )
            val macroContext = Clock.deepCopy(this.macroContext) ?: MacroContext()
            macroContext.updateContext(newMacroContext)

            return macroContext
        }

    fun addModuleListener(listener: AdModuleListener) {
        adManagerModuleListeners.add(listener)
    }

    override fun setListener(listener: AdManagerListener) {
        this.adManagerListener = listener
    }

    override var adManagerSettings: AdManagerSettingsData? = null
    override var macroContext: MacroContext? = null
    var cachePolicy: Set<CachePolicyOption> = emptySet()
    var assetQuality = AssetQuality.HIGH
    var preferredMaxBitRate: Int = 0
    var enqueueEnabled: Boolean = true
    override var videoViewId: Int? = null

    /**
     * Returns false only when the queue is empty, nothing is current and the queue is not
     * finished. In that case advanceQueue sees -1 == ads.size - 1 and ends the queue. Every other
     * case returns true.
     */
    private fun checkIfAdCanBePlayed(): Boolean {
        if (currentIndex == -1 && ads.isEmpty() && !queueFinished) {
            advanceQueue()
            return false
        }

        // A current ad in AdStateUnknown, which marks an errored ad, is passed over before play
        // continues.
        if (currentIndex != -1 && adStates[currentIndex] == AdStateUnknown) {
            advanceQueue()
        }

        if (currentIndex == -1) {
            EventHub.analytics?.log(
                AnalyticsEvent(
                    "ad-manager-play-no-prepare",
                    "INTEGRATION",
                    AnalyticsLevel.INFO,
                    defaultAnalyticsParams(this, null, null).toMutableMap(),
                    this.analyticsLifecycle?.context?.customData?.toMutableMap()
                )
            )
        }
        return true
    }

    /**
     * playHasBeenCalled is set first, so onLoadingFinished can still start the ad even when this
     * call does nothing.
     */
    override fun play() {
        playHasBeenCalled = true
        if (!checkIfAdCanBePlayed()) {
            return
        }
        player?.let {
            // With no current ad, the state counts as AdStateBuffering, which none of the checks
            // below accept, so nothing is played.
            val state = if (currentIndex == -1) {
                AdStateBuffering
            } else adStates[currentIndex]
            // Starts the player only when the playhead is at 0.0. After an ad has played part way,
            // resume is the path that continues it.
            if ((state == AdStatePrepared || state == AdStatePlaying || state == AdStatePaused
                    ) && it.currentTime == 0.0) {
                it.play()
            }
        }
    }

    override fun pause() {
        if (currentIndex == -1) {
            EventHub.analytics?.log(
                AnalyticsEvent(
                    "ad-manager-pause-no-prepare",
                    "INTEGRATION",
                    AnalyticsLevel.INFO,
                    defaultAnalyticsParams(this, null, null).toMutableMap(),
                    this.analyticsLifecycle?.context?.customData?.toMutableMap()
                )
            )
        }
        player?.let {
            val state = if (currentIndex == -1) {
                AdStateBuffering
            } else {
                adStates[currentIndex]
            }
            // Pausing is allowed only in these states. Any other state, including no current ad,
            // leaves the player as it is.
            if (state == AdStateLoaded || state == AdStateCompletedQuartile || state == AdStatePlaying
                || state == AdStatePaused || state == AdStateEnded || state == AdStateResumed
            ) {
                it.pause()
            }
        }
    }

    override fun resume() {
        player?.let {
            val state = if (currentIndex == -1) {
                AdStateBuffering
            } else {
                adStates[currentIndex]
            }
            // AdStateHalted, which onPause sets, is accepted here, while AdStateLoaded is not.
            if (state == AdStateHalted || state == AdStatePlaying || state == AdStatePaused
                || state == AdStateEnded || state == AdStateResumed
            ) {
                it.play()
            }
        }
    }

    override fun skipAd() {
        skipAdInternal(true)
    }

    /**
     * Reports the error against the current ad and ends it through onSeekToTrackEnd. An empty,
     * unfinished queue is ended instead. Nothing happens when there is no player.
     */
    override fun skipAd(error: Error) {
        if (player != null) {
            if (currentIndex != -1 && currentIndex < ads.size) {
                notifyError(error.message, VastErrorCode.GENERAL_LINEAR_ERROR)
                onSeekToTrackEnd(currentIndex)
            } else if (ads.isEmpty() && !queueFinished) {
                advanceQueue()
            }
        }
    }

    /**
     * Reports only when the master volume has changed since the last check. A missing player
     * counts as volume 0.0, and the player volume is read before switching to the main thread.
     */
    override fun checkVolume() {
        val playerVolume = this.player?.volume ?: 0.0f
        val mVolume = this.masterVolume
        if (lastMasterVolume != mVolume) {
            this.lastMasterVolume = mVolume
            AppUtils.runIfOnMainThread {
                sendEventsForCurrentVolume(playerVolume)
            }
        }
    }

    /**
     * Does nothing when there is no current ad. AdStateLoaded also marks the ad as played, and the
     * event is sent only when an ad exists at that index.
     */
    fun setAdState(state: AdBaseManagerState.AdBaseManagerStateValue) {
        val index = currentIndex
        if (index != -1) {
            adStates.safeSetValue(index, state)
            if (state == AdStateLoaded) {
                adPlayed.safeSetValue(index, true)
            }
            ads.getOrNull(index)?.let {
                notifyEvent(AdEventWrapper(state, it))
            }
        }
    }

    /**
     * didSkip becomes the completed argument. skipAd passes true, so the player seeks to the track
     * end. onSkipFromPlayer passes false, so the ad ends at once through onSeekToTrackEnd.
     */
    private fun skipAdInternal(didSkip: Boolean) {
        if (this.currentIndex == -1) {
            EventHub.analytics?.log(
                AnalyticsEvent(
                    "ad-manager-skip-no-prepare",
                    "INTEGRATION",
                    AnalyticsLevel.INFO,
                    defaultAnalyticsParams(this, null, null).toMutableMap(),
                    this.analyticsLifecycle?.context?.customData?.toMutableMap()
                )
            )
        }

        EventHub.analytics?.log(
            AnalyticsEvent(
                "ad-manager-skip",
                "ADREN",
                AnalyticsLevel.INFO,
                defaultAnalyticsParams(this, ads.getOrNull(this.currentIndex), null).toMutableMap(),
                this.analyticsLifecycle?.context?.customData?.toMutableMap()
            )
        )
        this.finishCurrentAd(didSkip, true)
    }

    fun finishCurrentAd(completed: Boolean, skip: Boolean) {
        player?.let {
            if (this.currentIndex != -1) {
                // An ad that had started becomes AdStateMuted, and one that never started becomes
                // AdStateStopped.
                adStates[this.currentIndex] = if (adPlayed[this.currentIndex]) {
                    AdStateMuted
                } else {
                    AdStateStopped
                }
                // Skips send the current state events and log the playhead in milliseconds, along
                // with whether the ad has a skip offset.
                if (skip) {
                    sendEventsForCurrentAdState()
                    val ad = ads.getOrNull(this.currentIndex)
                    val params = defaultAnalyticsParams(this, ad, null).toMutableMap()
                    player?.let { currentPlayer ->
                        params["playhead"] = currentPlayer.currentTime.toMillisecondsTimestamp()
                    }
                    params["skippable"] = ad?.skipOffset != null
                    EventHub.analytics?.log(
                        AnalyticsEvent(
                            "ad-manager-skip-ad",
                            "ADREN",
                            AnalyticsLevel.INFO,
                            params,
                            this.analyticsLifecycle?.context?.customData?.toMutableMap()
                        )
                    )
                }

                // completed asks the player to seek to the track end. Otherwise endCurrentAd runs
                // now through onSeekToTrackEnd. Neither happens once the queue has finished.
                if (!queueFinished) {
                    if (completed) {
                        it.seekToTrackEnd()
                    } else {
                        onSeekToTrackEnd(currentIndex)
                    }
                }
            } else if (ads.isEmpty() && !queueFinished) {
                advanceQueue()
            }
        }
    }

    /**
     * A null reachedEnd counts as false. Nothing happens unless the manager is listening to the
     * player.
     */
    private fun endCurrentAd(reachedEnd: Boolean?) {
        val adReachedEnd = reachedEnd ?: false
        if (isListeningToAdPlayer) {
            if (currentIndex != -1) {
                // An ad that reached its end checks quartiles at its full duration, so every
                // pending quartile can fire. An ad that ends early checks only the current
                // position.
                if (adReachedEnd) {
                    checkCurrentAdQuartiles(currentAdDuration())
                } else {
                    checkNow()
                }
                continuousPlay?.stopRecordingContinuousPlay()
                checkNow()
                // An ad is marked completed only if it actually started. advanceQueue then runs
                // even when there is no current ad.
                if (adPlayed[currentIndex]) {
                    setAdState(AdStateCompleted)
                }
            }
            advanceQueue()
        }
    }

    private fun playCurrentAd() {
        if (isListeningToAdPlayer) {
            val index = currentIndex
            // An ad is started only once, even if the player reports playback again
            if (index != -1 && adPlayed.getOrNull(index) != true) {
                // First start of an ad: its no-ad URLs are reported, and it is marked loaded and
                // played. Its duration is cached once, progress positions are built from that
                // duration, and impressions are reported before AdStateLoaded is emitted.
                val ad = ads.getOrNull(index)
                notifyNoAdUrls(index)
                adStates.safeSetValue(index, AdStateLoaded)
                adPlayed.safeSetValue(index, true)
                if (durations.getOrNull(index) == null) {
                    durations.safeSetValue(index, player?.duration)
                }
                if (ad != null) {
                    trackingPositionsOrder.addProgressPositions(ad, currentAdDuration())
                }
                continuousPlay?.startRecordingContinuousPlay()
                checkNow()
                if (ad != null) {
                    adReporter.reportImpressions(this, ad, true)
                }
                notifyEvent(AdEventWrapper(AdStateLoaded, ad))
            }
        }
    }

    /**
     * logPause, logPlay and logResume are called from the matching player callbacks. The ad is
     * null when currentIndex is -1, because getOrNull(-1) returns null.
     */
    private fun logPause(ad: AdData?) {
        EventHub.analytics?.log(
            AnalyticsEvent(
                "ad-manager-pause",
                "ADREN",
                AnalyticsLevel.INFO,
                defaultAnalyticsParams(this, ad, null).toMutableMap(),
                this.analyticsLifecycle?.context?.customData?.toMutableMap()
            )
        )
    }

    private fun logPlay(ad: AdData?) {
        EventHub.analytics?.log(
            AnalyticsEvent(
                "ad-manager-play",
                "ADREN",
                AnalyticsLevel.INFO,
                defaultAnalyticsParams(this, ad, null).toMutableMap(),
                this.analyticsLifecycle?.context?.customData?.toMutableMap()
            )
        )
    }

    private fun logResume(ad: AdData?) {
        EventHub.analytics?.log(
            AnalyticsEvent(
                "ad-manager-resume",
                "ADREN",
                AnalyticsLevel.INFO,
                defaultAnalyticsParams(this, ad, null).toMutableMap(),
                this.analyticsLifecycle?.context?.customData?.toMutableMap()
            )
        )
    }

    /**
     * Called from advanceQueue and notifyNoAdUrls before their no-ad URLs are reported.
     */
    fun logEmptyAd(ad: AdData?) {
        EventHub.analytics?.log(
            AnalyticsEvent(
                "ad-manager-empty-ad",
                "ADREN",
                AnalyticsLevel.INFO,
                defaultAnalyticsParams(this, ad, null).toMutableMap(),
                this.analyticsLifecycle?.context?.customData?.toMutableMap()
            )
        )
    }

    fun advanceQueue() {
        // The ad being left becomes AdStateStarted, unless it is in AdStateUnknown. In that case
        // the unknown state is sent out again.
        if (currentIndex >= 0 && currentIndex <= ads.size - 1) {
            if (adStates[currentIndex] == AdStateUnknown) {
                setAdState(AdStateUnknown)
            } else {
                setAdState(AdStateStarted)
            }
        }

        // Also true for an empty queue, because -1 == 0 - 1, so advancing an empty queue ends it
        // at once.
        if (currentIndex == ads.size - 1) {
            // For example, with maxAds 5 and 3 ads, currentIndex is 2, which is below 4. The URLs
            // under key 3 are reported, and two NoAdUrlEvents are sent, one for each of slots 3
            // and 4.
            if (enableExpectedAdsReporting && maxAds > 0 && currentIndex < maxAds - 1) {
                val count = ads.size
                this.noAdsErrorMap?.get(count)?.let {
                    logEmptyAd(ads.getOrNull(currentIndex))
                    for (url in it) {
                        this.adReporter.reportNoAdUrl(this, url)
                    }
                }
                for (index in ads.size until maxAds) {
                    notifyEvent(AdEventWrapper(NoAdUrlEvent, null))
                }
            } else {
                notifyNoAdUrls(ads.size)
            }
            // Ending the queue: there is no current ad anymore, monitoring stops, the controller
            // is dropped and listening ends. The player is reset but kept.
            currentIndex = -1
            notifyEvent(AdEventWrapper(AdStateIdle, null))
            stopMonitoring()
            continuousPlay = null
            queueFinished = true
            player?.removeListener(this)
            isListeningToAdPlayer = false
            player?.reset()
            return
        }
        currentIndex += 1

        lastMasterVolume = masterVolume
        // The ad counts as muted when the player volume or the master volume is zero.
        muted =
            player?.volume == 0f || lastMasterVolume == 0

        // Stopped and unknown entries are skipped by recursing. Each recursion moves at least one
        // index, so the depth never exceeds the number of ads.
        if (adStates[currentIndex] == AdStateStopped) {
            sendEventsForCurrentAdState()
            advanceQueue()
            return
        }

        if (adStates[currentIndex] == AdStateUnknown) {
            advanceQueue()
            return
        }

        // Each ad gets a new controller, and reporter and tracking positions are cleared.
        // Callbacks from the previous ad therefore do not count toward this one.
        continuousPlay =
            ContinuousPlayController({ playCurrentAd() }, { reachedEnd -> endCurrentAd(reachedEnd) })
        adReporter.cleanup()
        trackingPositionsOrder.cleanup()

        adsStarted++

        if (ads[currentIndex].hasFoundMediaFile) {
            // A prepared ad is loaded, a playing one resumes buffering, and a paused one sends its
            // position events. Other states need no action here.
            when (adStates[currentIndex]) {
                AdStatePrepared -> {
                    player?.load(ads[currentIndex].mediaUrlString ?: "")
                }

                AdStatePlaying -> {
                    continuousPlay?.startBuffering()
                }

                AdStatePaused -> {
                    trackingPositionsOrder.newPositionReached(AdPositionReached)?.let {
                        sendEventsForPositions(it)
                    }
                }

                else -> {
                }
            }

            // After a natural end, the next ad starts automatically if play had been called
            // earlier.
            if (onEndedCalled) {
                onEndedCalled = false
                if (playHasBeenCalled) {
                    play()
                }
            }
        } else {
            // Trace: notifyErrorInternal sets this ad to AdStateUnknown, setAdState makes it
            // AdStateBuffering, and advanceQueue then marks it AdStateStarted and moves on.
            notifyError(null, VastErrorCode.FILE_NOT_FOUND)
            setAdState(AdStateBuffering)
            advanceQueue()
        }
    }

    /**
     * Listeners are called in this order: the base listener, the manager listener, then every
     * module listener.
     */
    override fun notifyEvent(event: AdEvent) {
        this.adBaseManagerListener?.onEventReceived(this, event)
        this.adManagerListener?.onEventReceived(this, event)

        for (listener in adManagerModuleListeners) {
            listener.onEventReceived(this, event)
        }
    }

    override fun notifyModuleEvent(moduleEvent: AdModuleEvent) {
        for (listener in adManagerModuleListeners) {
            listener.onModuleEventReceived(this, moduleEvent)
        }
    }

    override val currentTime: Double
        get() = player?.currentTime ?: 0.0

    /**
     * Returns true for every index, so firing is never disabled for any ad.
     */
    override fun isAdFiringEnabled(index: Int): Boolean {
        return true
    }

    /**
     * index is a key into noAdsErrorMap. playCurrentAd passes the ad index, and advanceQueue
     * passes ads.size. Each URL found produces one NoAdUrlEvent carrying the URL and one report.
     */
    fun notifyNoAdUrls(index: Int) {
        noAdsErrorMap?.let {
            it[index]?.let {
                logEmptyAd(ads.getOrNull(currentIndex))
                for (url in it) {
                    notifyEvent(AdEventWrapper(NoAdUrlEvent, null, A3_2.o(AdEventKey.EVENT_NO_AD_URL_KEY.key, url)))
                    adReporter.reportNoAdUrls(this, url, true)
                }
            }
        }
    }

    /**
     * While the player buffers, the controller records buffering and the current ad is set to
     * AdStatePlaying.
     */
    override fun onBuffering() {
        AppUtils.runIfOnMainThread {
            continuousPlay?.startBuffering()
            setAdState(AdStatePlaying)
        }
    }

    /**
     * When buffering ends, any newly reached positions are reported and the ad becomes
     * AdStatePaused.
     */
    override fun onBufferingFinished() {
        AppUtils.runIfOnMainThread {
            trackingPositionsOrder.newPositionReached(AdPositionReached)?.let {
                sendEventsForPositions(it)
            }
            setAdState(AdStatePaused)
        }
    }

    /**
     * onEndedCalled must be set before endCurrentAd, because the advanceQueue it triggers reads
     * the flag.
     */
    override fun onEnded() {
        AppUtils.runIfOnMainThread {
            onEndedCalled = true
            endCurrentAd(true)
        }
    }

    /**
     * The ad is found by instance ID. If none matches, notifyErrorInternal uses the current ad.
     * The current ad is ended either way.
     */
    override fun onError(instanceId: String?, error: PlayerError) {
        AppUtils.runIfOnMainThread {
            val ad = ads.firstOrNull { it.instanceId == instanceId }
            notifyErrorInternal(ad, error.toString(), VastErrorCode.GENERAL_LINEAR_ERROR)
            endCurrentAd(false)
        }
    }

    override fun onLoading(index: Int?) {
        AppUtils.runIfOnMainThread {
            // A null index counts as the current ad, and events for other queued ads are ignored.
            if (index == null || index == currentIndex) {
                continuousPlay?.startBuffering()
            }
        }
    }

    override fun onLoadingFinished(index: Int?) {
        AppUtils.runIfOnMainThread {
            // checkIfAdCanBePlayed may advance past an errored ad before the player is told to
            // play.
            if ((index == null || index == currentIndex) && playHasBeenCalled && checkIfAdCanBePlayed()) {
                player?.play()
            }
        }
    }

    override fun onPause() {
        AppUtils.runIfOnMainThread {
            logPause(ads.getOrNull(currentIndex))
            setAdState(AdStateHalted)
        }
    }

    override fun onPlay() {
        AppUtils.runIfOnMainThread {
            logPlay(ads.getOrNull(currentIndex))
            playCurrentAd()
        }
    }

    override fun onResume() {
        AppUtils.runIfOnMainThread {
            logResume(ads.getOrNull(currentIndex))
            setAdState(AdStateResumed)
        }
    }

    /**
     * index is not used, and the current ad is always the one ended.
     */
    override fun onSeekToTrackEnd(index: Int) {
        AppUtils.runIfOnMainThread {
            endCurrentAd(false)
        }
    }

    /**
     * Reports the error and then skips with completed true, so the player seeks to the track end.
     */
    override fun onSkipAd(error: Error) {
        AppUtils.runIfOnMainThread {
            notifyError(error.message, VastErrorCode.GENERAL_LINEAR_ERROR)
            skipAdInternal(true)
        }
    }

    /**
     * The error is optional. The skip passes completed false, so the ad ends without a seek.
     */
    override fun onSkipFromPlayer(error: Error?) {
        AppUtils.runIfOnMainThread {
            error?.let {
                notifyError(it.message, VastErrorCode.GENERAL_LINEAR_ERROR)
            }
            skipAdInternal(false)
        }
    }

    /**
     * The index is not used, and the events sent are those for the current ad state.
     */
    override fun onTrackChanged(index: Int) {
        AppUtils.runIfOnMainThread {
            sendEventsForCurrentAdState()
        }
    }

    override fun onVolumeChanged(volume: Float) {
        AppUtils.runIfOnMainThread {
            sendEventsForCurrentVolume(volume)
        }
    }

    /**
     * The message falls back to the VAST code description and then to a fixed text. The ad is
     * found only when a URL in the message equals a queued media URL, otherwise it stays null.
     */
    private fun notifyError(errorMessage: String?, vastErrorCode: VastErrorCode?) {
        val message: String = errorMessage ?: (vastErrorCode?.errorDescription() ?: "Unknown error")
        var ad: AdData? = null
        if (errorMessage != null) {
            // Matches a URL in the error message against the media URLs of the queued ads
            Regex(
                "((?:(?:https?|ftp|file)://|www\\.|ftp\\.)(?:\\([-A-Z0-9+&@#/%=~_|\$?!:,.]*\\)|[-A-Z0-9+&@#/%=~_|\$?!:,.])*(?:\\([-A-Z0-9+&@#/%=~_|\$?!:,.]*\\)|[A-Z0-9+&@#/%=~_|\$]))",
                setOf(RegexOption.MULTILINE, RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
            ).find(errorMessage, 0)?.let {
                // The last group value is the single capturing group, which holds the matched URL.
                val url = it.groupValues.last()
                ad = ads.firstOrNull { queuedAd ->
                    queuedAd.mediaUrlString == url
                }
            }
        }
        notifyErrorInternal(ad, message, vastErrorCode)
    }

    /**
     * The local currentIndex shadows the property. A null ad resolves to the current ad. A given
     * ad resolves to its own index, or to -1 when it is not queued.
     */
    private fun notifyErrorInternal(ad: AdData?, errorMessage: String, vastErrorCode: VastErrorCode?) {
        var ad = ad
        var currentIndex = this.currentIndex
        if (ad == null && currentIndex != -1) {
            ad = this.ads[currentIndex]
        } else {
            currentIndex = ads.indexOf(ad)
        }
        // Every error is logged, even with no ad, with the message cut to 200 characters and
        // GENERAL_LINEAR_ERROR used when no code is given.
        val params = defaultAnalyticsParams(this, ad, null).toMutableMap()
        params["error"] = AdError.AdErrorType.PLAYBACK_ERROR.code.toString()
        params["errorMessage"] = errorMessage.take(200)
        params["vastError"] = (vastErrorCode ?: VastErrorCode.GENERAL_LINEAR_ERROR).toInt().toString()
        EventHub.analytics?.log(
            AnalyticsEvent(
                "ad-manager-error",
                "ADREN",
                AnalyticsLevel.ERROR,
                params,
                this.analyticsLifecycle?.context?.customData?.toMutableMap()
            )
        )
        if (ad != null) {
            // The AdStateUnknown guard makes each ad report and notify only its first error.
            if (adStates[currentIndex] != AdStateUnknown) {
                adStates[currentIndex] = AdStateUnknown
                adReporter.reportErrors(this, ad, vastErrorCode, true)
                val errorObject = Error(errorMessage)
                val eventType = this.player?.errorEventType ?: AdStateFallbackError
                val adEvent = AdEventWrapper(eventType, ad)
                // Listeners are told only when the failing ad is the current one. Errors for other
                // queued ads are reported but not passed to listeners.
                if (currentIndex == this.currentIndex) {
                    this.adBaseManagerListener?.onEventErrorReceived(this, adEvent, errorObject)
                    this.adManagerListener?.onEventErrorReceived(this, ad, errorObject)

                    for (listener in this.adManagerModuleListeners) {
                        listener.onEventErrorReceived(this, adEvent, errorObject)
                    }
                }
            }
        }
    }

    override fun removeAdBaseManagerAdapter() {
    }

    companion object
}
