/*
 * Runs tap-tap detection both on this device through a local TapDetector and on a paired watch
 * through Wearable messages. Each lifecycle call follows the same order: it registers or
 * unregisters the watch message listener, sends the matching path to the watch, then forwards the
 * call to the local detector. Results from either source end in notifyDetected or notifyFailed.
 * These report to the coordinator, dispatch an ActionState with an info map, and reset flags.
 * Results that come from the watch carry one extra info pair that local results lack.
 */
package detector.tap

import algorithm.ShakeDetectable
import app.coordinator.DetectorCoordinator
import app.defaults.ActionState
import app.detector.BaseDetector
import com.ad.core.utils.common.extension.toSecondsTimestamp
import com.obleno.interactivead.internal.model.DetectorParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.TapTapParams
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Wearable
import detection.ShakeListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import parcel.EndedState
import player.events.AnalyticsRegistry
import sensor.TapDetector
import watch.PlayingState
import watch.Subscriber
import java.lang.ref.WeakReference

class TapTapDetector(override val methodTypeData: MethodTypeData) : BaseDetector(), ShakeListener {

    /**
     * Stays null unless methodTypeData.b is a DetectorParams, in which case the millisecond value
     * is converted with toSecondsTimestamp.
     */
    override var initialInactivityTime: Double? =
        (methodTypeData.b as? DetectorParams)?.let { it.initialInactivityTimeInMillis.toSecondsTimestamp() }
    override var defaultExtendableTime = 10.0

    private val detectorWrapper = TapDetector(AnalyticsRegistry.context)

    /**
     * The same id filters incoming watch messages and tags outgoing ones through Subscriber, so it
     * must match what the watch echoes back.
     */
    private val detectorId = "TapTapDetector"

    // Handles detection results and errors reported back by the paired watch
    internal var watchMessageListener: MessageClient.OnMessageReceivedListener =
        MessageClient.OnMessageReceivedListener { message ->
            val tapState = EndedState.unmarshall(message.data, PlayingState.CREATOR)
            // Every incoming message is unmarshalled before the id check, and messages for other
            // detectors are dropped.
            if (tapState.detectorId != detectorId) return@OnMessageReceivedListener
            // Paths other than these two are ignored, and a missing error message is reported as
            // "Unknown Error".
            when (message.path) {
                "/did-detect" -> notifyDetected(Pair("aw_0_awz.wsdk", "1"))
                "/on-error" -> notifyFailed(tapState.errorMessage ?: "Unknown Error", Pair("aw_0_awz.wsdk", "1"))
            }
        }

    init {
        // The local detector reports back through a weak reference to this instance.
        detectorWrapper.listener = WeakReference(this)
    }

    /**
     * When the context is null, the watch listener is not removed before cleanUp runs.
     */
    override fun onCleanup(detectorAlgorithm: ShakeDetectable) {
        AnalyticsRegistry.context?.let {
            Wearable.getMessageClient(it).removeListener(watchMessageListener)
        }
        cleanUp()
    }

    override fun onDetected(detectorAlgorithm: ShakeDetectable, additionalInfo: List<String>?) {
        // Local detections pass no extra pair, so their info map holds only the time offset.
        notifyDetected(null)
    }

    override fun onError(detectorAlgorithm: ShakeDetectable, error: Any) {
        (error as? String)?.let { notifyFailed(it, null) }
    }

    override fun onPause(detectorAlgorithm: ShakeDetectable) {
        (listener?.get() as DetectorCoordinator?)?.logDidPause()
    }

    override fun onResume(detectorAlgorithm: ShakeDetectable) {
        (listener?.get() as DetectorCoordinator?)?.logDidResume()
    }

    override fun onStart(detectorAlgorithm: ShakeDetectable) {
        (listener?.get() as DetectorCoordinator?)?.logDidStart()
    }

    override fun onStop(detectorAlgorithm: ShakeDetectable) {
        (listener?.get() as DetectorCoordinator?)?.logDidStop()
    }

    /**
     * The listener is removed first, so watch results that arrive while paused are not delivered.
     */
    override fun pause() {
        AnalyticsRegistry.context?.let {
            Wearable.getMessageClient(it).removeListener(watchMessageListener)
        }
        sendWatchMessage("/pause-detector")
        detectorWrapper.pause()
    }

    override fun resume() {
        AnalyticsRegistry.context?.let {
            Wearable.getMessageClient(it).addListener(watchMessageListener)
        }
        sendWatchMessage("/resume-detector")
        detectorWrapper.resume()
    }

    override fun start() {
        AnalyticsRegistry.context?.let {
            Wearable.getMessageClient(it).addListener(watchMessageListener)
        }
        sendWatchMessage("/start-detector")
        detectorWrapper.start()
    }

    override fun stop() {
        AnalyticsRegistry.context?.let {
            Wearable.getMessageClient(it).removeListener(watchMessageListener)
        }
        sendWatchMessage("/stop-detector")
        detectorWrapper.stop()
    }

    /**
     * Each call launches a separate coroutine and returns at once. Sends are not awaited, and
     * nothing is sent when watchMessageSender is null.
     */
    private fun sendWatchMessage(path: String) {
        GlobalScope.launch {
            watchMessageSender?.sendMessage(path, null, Subscriber(detectorId))
        }
    }

    companion object {
        const val ACTION_ID = 0
        const val DETECTION_TIME_OFFSET_IN_MILLIS = "tapTapTimeOffset"
    }

    fun notifyDetected(detectionInfo: Pair<String, String>?) {
        // Vibration is skipped only when b is a TapTapParams whose f is false; for any other type
        // of b it vibrates.
        val shouldVibrate = (methodTypeData.b as? TapTapParams)?.f ?: true
        if (shouldVibrate) vibrateOnce()

        (listener?.get() as DetectorCoordinator?)?.didDetect(this, ACTION_ID)
        // Elapsed time is scaled by 1000 and truncated, so 2.3456 becomes 2345.
        val timeOffset = (startTimeLogic.getElapsedTime() * 1000).toLong()
        val infoMap = mutableMapOf(DETECTION_TIME_OFFSET_IN_MILLIS to timeOffset.toString()).apply {
            detectionInfo?.let { (key, value) -> put(key, value) }
        }
        listener?.get()?.dispatch(this, ActionState.DETECTED, infoMap)
        // Stopping after a detection unregisters the listener and tells the watch to stop, so each
        // start yields at most one detection.
        stop()
        resetFlags()
    }

    fun notifyFailed(errorDescription: String, detectionInfo: Pair<String, String>?) {
        // With no extra pair the map is null, so local errors dispatch a null info map.
        val infoMap = detectionInfo?.let { mutableMapOf(it) }

        (listener?.get() as DetectorCoordinator?)?.didFail(this, Error(errorDescription))
        listener?.get()?.dispatch(this, ActionState.ERROR, infoMap)
        // Unlike a detection, a failure does not call stop, so detection stays running.
        resetFlags()
    }
}
