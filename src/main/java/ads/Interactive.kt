/*
 * Connects one detector and a map of numbered actions to a single ad. It registers itself as a
 * weakly held listener on the detector and on every action, forwards ad-manager state changes to
 * the detector together with a playhead offset, and reacts to detector callbacks by starting the
 * action keyed by the detected index. Action callbacks can skip the ad, append an extension ad, or
 * relay the event to an outer listener. Tracking keys fire notifications and macro-expanded
 * pixels. Speech detectors whose params set skipAdAfterInteraction also skip the ad once after a
 * detection, a failure or a no-detection, and every callback ends in an analytics event built from
 * the ad's default params.
 */
package ads

import interactivity.InteractivityListener
import speech.SpeechDetector
import adstate.AdBaseManagerState
import adstate.AdStateBuffering
import adstate.AdStateClosed
import adstate.AdStateCompletedQuartile
import adstate.AdStateEnded
import adstate.AdStateError
import adstate.AdStateFailed
import adstate.AdStateIdle
import adstate.AdStateLoaded
import adstate.AdStateMuted
import adstate.AdStatePaused
import adstate.AdStatePlaying
import adstate.AdStatePrepared
import adstate.AdStateResumed
import adstate.AdStateSkipped
import adstate.AdStateStarted
import adstate.AdStateStopped
import adstate.AdStateUnknown
import ad.action.AdAction
import ad.action.AdActionListener
import ad.action.ConditionalAction
import ad.action.ImmediateAction
import ad.core.support.InteractiveNotifier
import app.analytics5.AnalyticsLevel
import app.defaults.ActionState
import app.defaults.ExtensionAd
import app.detector.BaseDetector
import app.detector.Detector
import app.detector.DetectorListener
import app.regex.StringTruncator
import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import tracking.TrackingPixelFirer
import basemanager.AdBaseManagerForModules
import basemanager.AdData
import interactive.AdSkipAction
import interactive.InteractivityManager
import util.CollectionUtils
import player.events.AnalyticsRegistry
import common.AdError

import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.ad.core.adBaseManager.extensions.getCurrentPositionFromVastExtensions
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.utils.common.extension.appendQueryParams
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.interactivead.internal.model.InteractiveNotification
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import com.obleno.interactivead.internal.model.SpeechParams

import java.lang.ref.WeakReference

internal data class Interactive internal constructor(
    val adBaseManagerForModules: AdBaseManagerForModules,
    val adData: AdData,
    val detector: Detector,
    val actions: Map<Int, AdAction>
) : DetectorListener, AdActionListener {
    internal var isLimitAdTrackingEnabled: Boolean = true
    internal var advertisingID: String? = null

    /**
     * Set once by skipAdForSpeech, so the speech-driven skip runs at most once even though the
     * delayed call from didDetect, didFail and didNotDetect can each reach it; the SKIP_AD action
     * path does not read or set it.
     */
    private var skipTriggered = false

    /**
     * Non-null only for speech detectors, and only when the VAST extensions give an ad start
     * position; the offset is the capped playhead minus that start, e.g. playhead 35.0 and start
     * 30.0 give 5.0.
     */
    internal val playHeadOffsetForInteractive: Double?
        get() {
            if (detector !is SpeechDetector) {
                return null
            }
            val currentPlayHead = adBaseManagerForModules.player?.currentPlayHeadWithDurationCap
            val vastAdStartTime = adData.getCurrentPositionFromVastExtensions()
            // With no player or no playhead this falls back to 0.0, so a start of 30.0 then yields
            // -30.0 rather than null.
            val playhead = currentPlayHead ?: 0.0
            val finalValue = vastAdStartTime?.let { vastList ->
                playhead.minus(vastList)
            }
            return finalValue
        }

    /**
     * Requires the detector to be a BaseDetector, since the cast is unchecked; weak references let
     * the detector and actions call back without holding this object alive.
     */
    init {
        (detector as BaseDetector).listener = WeakReference(this)

        for (value in actions.values) {
            value.listener = WeakReference(this)
        }
    }

    /**
     * Outer listener for interactivity events; every use casts the referent to
     * InteractivityListener, and a cleared reference silently drops the event.
     */
    internal var listener: WeakReference<AdEventListener>? = null

    /**
     * The offset is computed before the switch, so it reflects the playhead at the moment of the
     * state change; Unknown, Idle and Failed are not forwarded at all.
     */
    internal fun adBaseManagerStateChanged(newState: AdBaseManagerState.AdBaseManagerStateValue) {
        val detector1 = detector
        val playHeadOffsetLong1 = playHeadOffsetForInteractive

        when (newState) {
            AdStatePrepared,
            AdStateStarted,
            AdStateBuffering,
            AdStatePlaying,
            AdStatePaused,
            AdStateEnded,
            AdStateResumed,
            AdStateLoaded,
            AdStateCompletedQuartile,
            AdStateError,
            AdStateClosed,
            AdStateSkipped,
            AdStateMuted,
            AdStateStopped,
            -> {
                (detector1 as? BaseDetector)?.adBaseManagerStateChanged(newState, playHeadOffsetLong1)
            }
            AdStateUnknown,
            AdStateIdle,
            AdStateFailed,
            -> {
                return
            }
        }
    }

    /**
     * Calls finish before cleanUp on the detector, and does nothing when the detector is not a
     * BaseDetector; listener references are left as they are, unlike didFinish.
     */
    @Suppress("unused")
    fun cleanup() {
        val _detector = this.detector as? BaseDetector
        _detector?.finish()
        _detector?.cleanUp()
    }

    /**
     * Finishing an action only records analytics; it does not end the detector or notify the outer
     * listener.
     */
    override fun actionDidFinish(action: AdAction) {
        logActionDidFinish(action)
    }

    /**
     * Maps an action's internal event to ad-manager work, then tells the outer listener; other
     * AdSkipAction values are ignored.
     */
    override fun actionInternalEvent(action: AdAction, interactivityEvent: AdSkipAction) {
        when (interactivityEvent) {
            // Only a notice to the listener; the ad is not skipped here.
            AdSkipAction.AD_WILL_BE_SKIPPED -> {
                listener?.get()?.let { listener ->
                    (listener as InteractivityListener).didReceiveInteractivityEvent(this@Interactive, interactivityEvent)
                }
            }
            // The listener reference is read before skipAd, so the notification goes to the
            // listener that was set when the skip began even if skipAd changes the field.
            AdSkipAction.SKIP_AD -> {
                val listenerRef = listener
                adBaseManagerForModules.skipAd()
                listenerRef?.get()?.let { listener ->
                    (listener as InteractivityListener).didReceiveInteractivityEvent(this@Interactive, interactivityEvent)
                }
            }
            // Only actions whose params are PlayMediaFileParams add an extension ad, with id "<ad
            // id>-ExtAd" (for example "42-ExtAd", or "-ExtAd" when the id is null); when the
            // params do not match, both the add and the notification are skipped.
            AdSkipAction.EXTEND_AD -> {

                val playMediaFileParams = action.actionTypeData.params as? PlayMediaFileParams
                playMediaFileParams?.let {
                    adBaseManagerForModules.addAd(ExtensionAd("${adData.id.orEmpty()}-ExtAd", it))
                }?.also { listener?.get()?.let { listener ->
                    (listener as InteractivityListener).didReceiveInteractivityEvent(this@Interactive, interactivityEvent)
                } }
            }
            else -> {}
        }
    }

    /**
     * Uses the tracking key's value to look up both a notification and a pixel list in the
     * action's data; either may be missing, and each is handled independently before the analytics
     * log.
     */
    override fun actionTrackEvent(action: AdAction, interactiveTrackingKey: ActionState, map: Map<String, String>?) {
        action.actionTypeData.notifications?.get(interactiveTrackingKey.value)?.let {
            it as? InteractiveNotification
        }?.let { eventNotification ->
            InteractiveNotifier().showNotification(eventNotification.logoUrl, eventNotification.title, eventNotification.text, true, null)
        }

        action.actionTypeData.trackingEvents.let {
            // Entries that are not lists skip pixel firing; each pixel gets the same query string
            // from map appended before macro expansion.
            it?.get(interactiveTrackingKey.value) as? List<String>
        }?.let { eventTrackingPixels ->
            val additionalParameter = buildQueryString(map)
            for (trackingPixel in eventTrackingPixels) {
                val pixelWithParams = trackingPixel.appendQueryParams(additionalParameter)
                TrackingPixelFirer.fireWithMacroExpansion(pixelWithParams, this.adBaseManagerForModules, null, null)
            }
        }

        logActionTrackEvent(action, interactiveTrackingKey)
    }

    /**
     * Mirrors actionTrackEvent but reads the detector's data; integer is passed to the analytics
     * log as the index of the responding action.
     */
    override fun detectionTrackingEvents(detector: Detector, trackingKey: ActionState, map: Map<String, String>?, integer: Int?) {
        detector.methodTypeData.notifications?.get(trackingKey.value)?.let {
            it as? InteractiveNotification
        }?.let {
            detectorNotification(it)
        }

        detector.methodTypeData.run {
            trackingEvents.get(trackingKey.value)
        }.let {
            it as? List<String>
        }?.let { eventTrackingPixels ->
            val additionalParameter = buildQueryString(map)
            for (trackingPixel in eventTrackingPixels) {
                val pixelWithParams = trackingPixel.appendQueryParams(additionalParameter)
                TrackingPixelFirer.fireWithMacroExpansion(pixelWithParams, this.adBaseManagerForModules, null, null)
            }
        }
        logDetectionTrackingEventsFired(trackingKey, map, integer)
    }

    /**
     * A null notification is a no-op; otherwise it is shown with do-not-disturb bypassed and no
     * launch URL.
     */
    private fun detectorNotification(eventNotification: InteractiveNotification?) {
        if (eventNotification != null) {
            InteractiveNotifier().showNotification(eventNotification.logoUrl, eventNotification.title, eventNotification.text, bypassDND = true, launchUrl = null)
        }
    }

    /**
     * Reads params from this object's detector, not the detector argument; which selects the
     * action, and an index with no action starts nothing.
     */
    override fun didDetect(detector: Detector, which: Int) {
        val params = this.detector.methodTypeData.params
        // True only for a speech detector whose SpeechParams set skipAdAfterInteraction; it then
        // suppresses conditional actions and enables the speech skip.
        val isSpeechDismissed =
            if (this@Interactive.detector is SpeechDetector && params != null) {
                (params as? SpeechParams)?.skipAdAfterInteraction == true
            } else {
                false
            }

        // In the foreground, or below API 29, any action starts except a conditional one while
        // speech dismissal is on.
        if (AnalyticsRegistry.isAppInForeground || Build.VERSION.SDK_INT < 29) {
            actions[which]?.let { optAction ->
                if (optAction is ConditionalAction && !isSpeechDismissed ||
                    optAction !is ConditionalAction
                ) {
                    optAction.start()
                }
            }
        } else {
            // On API 29+ without the flag, actions other than immediate or conditional ones are queued
            actions[which]?.let { action ->
                if (action is ImmediateAction) {
                    action.start()
                } else if (action is ConditionalAction) {
                    if (!isSpeechDismissed) {
                        action.start()
                    }
                } else {
                    // Queued for later handling by InteractivityManager rather than started;
                    // actions[which] is non-null inside this let.
                    InteractivityManager.backgroundActionsList.add(actions[which])
                }
            }
        }

        // Runs on the main looper one second after every detection, whatever action was chosen;
        // skipAdForSpeech itself decides whether to skip, so non-speech detectors are unaffected.
        Handler(Looper.getMainLooper()).postDelayed({ skipAdForSpeech() }, 1000L)
        logDidDetect(which)
    }

    /**
     * A failed detection logs first, then tries the speech skip immediately, without the
     * one-second delay used in didDetect.
     */
    override fun didFail(detector: Detector, error: Error) {
        logDidFail(error)
        skipAdForSpeech()
    }

    /**
     * Detaches the detector and every action from this object before notifying the outer listener,
     * so no further callbacks reach it; the cast requires a BaseDetector.
     */
    override fun didFinish(detector: Detector) {
        (detector as BaseDetector).listener = null
        for (value in actions.values) {
            value.listener = null
        }
        listener?.get()?.let { listener ->
            (listener as InteractivityListener).didFinish(this@Interactive)
        }
        logDidFinish()
    }

    /**
     * Unlike didFail, the skip is attempted before the analytics log.
     */
    override fun didNotDetect(detector: Detector) {
        skipAdForSpeech()
        logDidNotDetect()
    }

    /**
     * Pause, resume, start and stop callbacks only record analytics.
     */
    override fun didPause(detector: Detector) {
        logDidPause()
    }

    override fun didResume(detector: Detector) {
        logDidResume()
    }

    override fun didStart(detector: Detector) {
        logDidStart()
    }

    override fun didStop(detector: Detector) {
        logDidStop()
    }

    /**
     * Returns the listener's decision for the coupon URI, or false when no listener is set.
     */
    override fun shouldOverrideCouponPresenting(couponUri: Uri): Boolean {
        return listener?.get()?.let { listener ->
            (listener as InteractivityListener).shouldOverrideCouponPresenting(this@Interactive, couponUri)
        } ?: false
    }

    /**
     * The flag is set before skipAd, so a call reached from inside skipAd returns early instead of
     * skipping twice; the listener is read before the skip for the same reason as in SKIP_AD.
     */
    internal fun skipAdForSpeech() {
        val params = this.detector.methodTypeData.params
        val isSpeechDismissed =
            if (this@Interactive.detector is SpeechDetector && params != null) {
                (params as? SpeechParams)?.skipAdAfterInteraction == true
            } else false

        if (isSpeechDismissed && !skipTriggered) {
            skipTriggered = true
            val listenerRef = listener
            adBaseManagerForModules.skipAd()
            listenerRef?.get()?.let {
                (it as InteractivityListener).didReceiveInteractivityEvent(
                    this@Interactive, AdSkipAction.SKIP_AD)
            }
        }
    }

    /**
     * Wraps the fields in one AnalyticsEvent; when no analytics instance is registered the event
     * is dropped.
     */
    private fun log(
        level: AnalyticsLevel,
        id: String,
        category: String,
        params: Map<String, Any>,
        customData: Map<String, Any>?
    ) {
        val analyticsEvent = AnalyticsEvent(id, category, level, params, customData)
        AnalyticsRegistry.analytics?.log(analyticsEvent)
    }

    /**
     * Each log helper starts from the ad's default analytics params and passes the lifecycle's
     * custom data through CollectionUtils.copyMap, or null when there is none.
     */
    internal fun logActionDidFinish(action: AdAction) {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        action.actionTypeData.type.value?.let {
            params["action"] = it
        }

        log(
            AnalyticsLevel.INFO,
            "interactive-manager-detector-action-finished",
            "IADS",
            params,
            adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let { CollectionUtils.copyMap(it) }
        )
    }

    /**
     * Same as logActionDidFinish plus the tracking key's value under "event".
     */
    internal fun logActionTrackEvent(action: AdAction, interactiveTrackingKey: ActionState) {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        action.actionTypeData.type.value?.let {
            params["action"] = it
        }

        params["event"] = interactiveTrackingKey.value

        log(
            AnalyticsLevel.INFO,
            "interactive-manager-detector-action-event-fire",
            "IADS",
            params,
            adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let { CollectionUtils.copyMap(it) }
        )
    }

    /**
     * For speech detectors this also writes intent and transcription into a "meta" map inside the
     * custom data; other detectors log only the detector type and event.
     */
    internal fun logDetectionTrackingEventsFired(trackingKey: ActionState, map: Map<String, String>? = null, which: Int? = null) {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        params["detector"] = detector.methodTypeData.type.value
        params["event"] = trackingKey.value

        val customData = mutableMapOf<String, Any>()
        adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let {
            customData.putAll(CollectionUtils.copyMap(it))
        }

        if (detector is SpeechDetector) {
            // The transcription is taken from this key of the tracking map; a null map or a
            // missing key leaves it out of meta.
            val transcriptionText = map?.get("aw_0_awz.triggerKeyword")
            val respondedAction = which?.let { actions[it] }
            var intent = ""
            // The first guess comes from the responding action: conditional gives "negative"; a
            // plain action, a null index or a missing action gives "positive".
            intent = when (respondedAction) {
                is ConditionalAction -> {
                    "negative"
                }
                else -> {
                    "positive"
                }
            }

            // The tracking key then overrides the guess: DETECTED keeps it, NOT_DETECTED and
            // NO_SPEECH give "silence", any other key gives "error"; e.g. NO_SPEECH with a
            // conditional action logs "silence".
            when (trackingKey) {
                ActionState.DETECTED -> {

                }
                ActionState.NOT_DETECTED, ActionState.NO_SPEECH -> {
                    intent = "silence"
                }
                else -> {
                    intent = "error"
                }
            }

            // Ensures a meta entry exists, so the first speech event has a map to write into.
            val innerMeta = "meta"
            if (!customData.containsKey(innerMeta)) {
                customData[innerMeta] = mutableMapOf<String, String>()
            }

            // A meta value that is not a map is skipped by the safe cast, and an exception while
            // writing is logged instead of thrown; e.g. DETECTED with a plain action and a keyword
            // writes intent "positive" plus the transcription.
            try {
                val metaValue = customData[innerMeta]
                val metaMap = metaValue as? MutableMap<String, String>
                metaMap?.let {
                    metaMap.put("intent", intent)
                    transcriptionText?.also { text -> metaMap["transcription"] = text }
                }
            }
            catch (e: Exception) {
                AdLogger.log(
                    LogLevel.ERROR, "Interactive", "'meta' field in analyticsLifecycle.customData is not of Map<String, String> type $e ")
            }
        }

        log(
            AnalyticsLevel.INFO,
            "interactive-manager-detector-event-fire",
            "IADS",
            params,
            customData
        )
    }

    /**
     * The action type is added only when the detected index maps to an action; a debug line
     * follows the analytics event.
     */
    internal fun logDidDetect(which: Int) {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        params["detector"] = detector.methodTypeData.type.value

        actions[which].let {
            it?.actionTypeData?.type?.value
        }?.let {
            params["action"] = it
        }

        log(
            AnalyticsLevel.INFO,
            "interactive-manager-detector-detected",
            "IADS",
            params,
            adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let { CollectionUtils.copyMap(it) }
        )

        AdLogger.log(LogLevel.DEBUG, "Interactive", "${detector} - didDetect")
    }

    /**
     * Logged at ERROR level with the detection-failed error code; the message, when present, is
     * truncated to 200 characters by StringTruncator.
     */
    internal fun logDidFail(error: Error) {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        params["detector"] = detector.methodTypeData.type.value

        params["error"] = AdError.AdErrorType.DETECTION_FAILED_ERROR.errorCode.toString()
        error.localizedMessage?.let {
            params["errorMessage"] = StringTruncator.truncate(200, it)
        }

        log(
            AnalyticsLevel.ERROR,
            "interactive-manager-detector-error",
            "IADS",
            params,
            adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let { CollectionUtils.copyMap(it) }
        )
    }

    internal fun logDidFinish() {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        params["detector"] = detector.methodTypeData.type.value

        log(
            AnalyticsLevel.INFO,
            "interactive-manager-detector-finished",
            "IADS",
            params,
            adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let { CollectionUtils.copyMap(it) }
        )
    }

    /**
     * Besides the analytics event, this also writes a debug line, as logDidDetect, logDidStart and
     * logDidStop do.
     */
    internal fun logDidNotDetect() {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        params["detector"] = detector.methodTypeData.type.value

        log(
            AnalyticsLevel.INFO,
            "interactive-manager-detector-not-detected",
            "IADS",
            params,
            adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let { CollectionUtils.copyMap(it) }
        )

        AdLogger.log(LogLevel.DEBUG, "Interactive", "${detector} - didNotDetect")
    }

    internal fun logDidPause() {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        params["detector"] = detector.methodTypeData.type.value

        log(
            AnalyticsLevel.INFO,
            "interactive-manager-detector-paused",
            "IADS",
            params,
            adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let { CollectionUtils.copyMap(it) }
        )
    }

    internal fun logDidResume() {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        params["detector"] = detector.methodTypeData.type.value

        log(
            AnalyticsLevel.INFO,
            "interactive-manager-detector-resumed",
            "IADS",
            params,
            adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let { CollectionUtils.copyMap(it) }
        )
    }

    internal fun logDidStart() {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        params["detector"] = detector.methodTypeData.type.value

        log(
            AnalyticsLevel.INFO,
            "interactive-manager-detector-started",
            "IADS",
            params,
            adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let { CollectionUtils.copyMap(it) }
        )

        AdLogger.log(LogLevel.DEBUG, "Interactive", "${detector} - didStart")
    }

    internal fun logDidStop() {
        val params = mutableMapOf<String, String>()
        adBaseManagerForModules.defaultAnalyticsParams(adData).let {
            params.putAll(it)
        }

        params["detector"] = detector.methodTypeData.type.value

        log(
            AnalyticsLevel.INFO,
            "interactive-manager-detector-stopped",
            "IADS",
            params,
            adBaseManagerForModules.analyticsLifecycle?.analyticsCustomData?.customData?.let { CollectionUtils.copyMap(it) }
        )

        AdLogger.log(LogLevel.DEBUG, "Interactive", "${detector} - didStop")
    }

    companion object {
        /**
         * Joins each key with its URI-encoded value by "&", then drops the leading "&";
         * {"a":"1","b":"x y"} becomes "a=1&b=x%20y", keys are not encoded, and a null or empty map
         * gives an empty string.
         */
        fun buildQueryString(map: Map<String, String>?): String {
            var addMiltiple = ""
            map?.keys?.forEach {
                addMiltiple += "&$it=${Uri.encode(map[it])}"
            }
            if (addMiltiple.isNotEmpty()) {
                addMiltiple = addMiltiple.substring(1)
            }
            return addMiltiple
        }
    }
}
