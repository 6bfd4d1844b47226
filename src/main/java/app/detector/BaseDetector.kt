/*
 * Drives a detector's lifecycle from ad playback states. adBaseManagerStateChanged turns each
 * state into the active, enabled, interrupted and extended flags, and updateDetecting turns those
 * flags into start, pause, resume and stop calls on the subclass. StartTimeLogic is built with
 * this detector and is told about spent time and timestamps along the way. Its canDetect, together
 * with the wearables lookup begun in init, gates every transition. Starts and stops are reported
 * to DetectorRegistry, and once finish has run, the finished flag makes every later state change a
 * no-op.
 */
package app.detector

import admanager.AdBaseManagerState.AdBaseManagerStateValue
import admanager.AdStateBuffering
import admanager.AdStateClosed
import admanager.AdStateCompletedQuartile
import admanager.AdStateEnded
import admanager.AdStateError
import admanager.AdStateFailed
import admanager.AdStateIdle
import admanager.AdStateLoaded
import admanager.AdStateMuted
import admanager.AdStatePaused
import admanager.AdStatePlaying
import admanager.AdStatePrepared
import admanager.AdStateResumed
import admanager.AdStateSkipped
import admanager.AdStateStarted
import admanager.AdStateStopped
import admanager.AdStateUnknown
import api2.CapabilityNode
import com.obleno.interactivead.internal.model.DetectorParams
import com.obleno.interactivead.internal.model.MethodTypeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import permissions.PermissionChecker
import player.events.AnalyticsRegistry
import vibration.VibrationEffectFactory
import wearables.WearablesProvider
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import java.lang.ref.WeakReference

abstract class BaseDetector : Detector {

    override var listener: WeakReference<DetectorListener>? = null

    internal open var initialInactivityTime: Double? = null

    internal var defaultInitialInactivityTime: Double = 0.0

    internal abstract var defaultExtendableTime: Double

    abstract override val methodTypeData: MethodTypeData

    /**
     * Passed to startTimeLogic.initLogic each time the ad reaches AdStateLoaded; a null value is
     * passed through unchanged.
     */
    internal var detectDuration: Double? = null

    /**
     * Set only by finish and never cleared, so after finish adBaseManagerStateChanged ignores
     * every state.
     */
    private var finished: Boolean = false

    /**
     * active says the subclass should be started; running records whether start has actually been
     * called, so updateDetecting can tell when start or stop is due.
     */
    private var active: Boolean = false
    private var running: Boolean = false
    /**
     * interrupted asks for a pause and paused records that pause was called; updateDetecting acts
     * only when the two disagree.
     */
    private var interrupted: Boolean = false
    private var paused: Boolean = false
    /**
     * Set by AdStateLoaded and cleared by prepare, close, a non-extended start and resetFlags;
     * most state handlers return early while it is false.
     */
    private var enabled: Boolean = false
    /**
     * Set when the ad closes or by finish; while it is false, AdStateStarted finishes the
     * detector.
     */
    private var extended: Boolean = false

    private var wearablesProvider: WearablesProvider? = null
    internal var connectedWearables: List<CapabilityNode>? = null
    /**
     * Becomes true only after the lookup in init completes, and until then updateDetecting does
     * nothing; if AnalyticsRegistry.context is null at construction it stays false.
     */
    internal var hasObtainedConnectedWearables: Boolean = false

    internal val startTimeLogic: StartTimeLogic = StartTimeLogic(this)

    abstract fun start()

    abstract fun stop()

    abstract fun pause()

    abstract fun resume()

    init {

        val localRegistry = AnalyticsRegistry
        with(localRegistry) {

            if (context != null) {

                wearablesProvider = WearablesProvider(context!!)

                // The lookup runs on the main dispatcher and calls updateDetecting afterwards, so
                // flag changes received before it finished take effect then.
                GlobalScope.launch(Dispatchers.Main) {
                    connectedWearables = wearablesProvider?.getConnectedWearables()
                    hasObtainedConnectedWearables = true
                    updateDetecting()
                }
            }
        }
    }

    /**
     * offset is used only for AdStateCompletedQuartile, where it goes to
     * startTimeLogic.checkOffset.
     */
    internal fun adBaseManagerStateChanged(newState: AdBaseManagerStateValue, offset: Double? = null) {

        if (finished) {
            return
        }

        when (newState) {
            // Clears the flags for a fresh ad; updateDetecting runs before cleanLogic, so a
            // running subclass is stopped while the old time logic still decides canDetect.
            AdStatePrepared -> {
                active = false
                interrupted = false
                enabled = false
                extended = false
                updateDetecting()
                startTimeLogic.cleanLogic()
            }
            // Adds elapsed time and re-evaluates; ignored until the detector is enabled.
            AdStatePlaying, AdStateEnded -> {
                if (!enabled) {
                    return
                }
                startTimeLogic.addSpentTime()
                updateDetecting()
            }
            // This is the only state that sets active, so the subclass is first started here,
            // provided canDetect and the wearables lookup allow it.
            AdStateLoaded -> {
                active = true
                enabled = true

                startTimeLogic.initLogic(detectDuration)
                startTimeLogic.markStartTimestamp()

                updateDetecting()
            }
            // Only restarts the timestamp; interrupted is untouched, so these states never pause
            // the subclass themselves.
            AdStatePaused, AdStateResumed -> {
                if (!enabled) {
                    return
                }
                startTimeLogic.markStartTimestamp()
                updateDetecting()
            }
            // Unless a close has already set extended, a start ends this detector for good; when
            // extended, nothing happens.
            AdStateStarted -> {
                if (!extended) {
                    enabled = false
                    finish()
                    return
                }
            }
            // Clearing interrupted while running lets updateDetecting resume a subclass that an
            // error paused.
            AdStateCompletedQuartile -> {
                if (!enabled) {
                    return
                }

                if (running) {
                    interrupted = false
                }
                startTimeLogic.markStartTimestamp()
                startTimeLogic.checkOffset(offset)
                updateDetecting()
            }
            // Marks a running subclass interrupted so updateDetecting pauses it.
            AdStateError -> {
                if (!enabled) {
                    return
                }

                if (running) {
                    interrupted = true
                }
                startTimeLogic.addSpentTime()
                updateDetecting()
            }
            // active stays set, so a running subclass keeps running, but enabled is cleared so
            // later states are ignored until finish is scheduled.
            AdStateClosed -> {

                startTimeLogic.addSpentTime()
                enabled = false
                updateDetecting()

                val params = methodTypeData.b as? DetectorParams

                // The DetectorParams value wins; a null params, a failed cast or a null field
                // falls back to defaultExtendableTime in seconds, e.g. 2.5 becomes 2500 ms.
                var timeMs = (params?.extendableTimeInMillis) ?: (defaultExtendableTime * 1000).toLong()

                // A negative extendable time keeps the detector extended indefinitely.
                timeMs = if (timeMs < 0) Long.MAX_VALUE else timeMs
                extended = true
                // Long.MAX_VALUE would overflow the handler's uptime and run at once, so it is never scheduled.
                if (timeMs != Long.MAX_VALUE) {
                    // finish runs on the main looper after timeMs, ending the extension.
                    Handler(Looper.getMainLooper()).postDelayed({ finish() }, timeMs)
                }
            }

            // These states change nothing.
            AdStateMuted, AdStateStopped, AdStateIdle, AdStateFailed,
            AdStateBuffering, AdStateUnknown, AdStateSkipped -> {
            }
        }
    }

    /**
     * Clearing active lets updateDetecting stop a running subclass and report it to
     * DetectorRegistry; extended and finished are left as they are.
     */
    fun resetFlags() {
        interrupted = false
        active = false
        enabled = false
        updateDetecting()
    }

    /**
     * Each block updates running or paused before calling the subclass, so a nested call sees the
     * new state and doesn't repeat start, pause, resume or stop.
     */
    fun updateDetecting() {

        if (!startTimeLogic.canDetect || !hasObtainedConnectedWearables) {
            return
        }

        if (active && !running) {
            running = true
            // The registry is told before start so it can finish an older detector of the same
            // kind first.
            DetectorRegistry.notifyDetectorStart(this)
            start()
        }
        if (enabled && running) {
            if (interrupted && !paused) {
                paused = true
                pause()
            } else if (!interrupted && paused) {
                paused = false
                resume()
            }
        }
        if (!active && running) {
            running = false
            DetectorRegistry.notifyDetectorFinish(this)
            stop()
        }
    }

    /**
     * Nothing happens if there is no listener or its referent has been collected.
     */
    internal fun cleanUp() {
        listener?.get()?.didFinish(this)
    }

    /**
     * May run more than once, e.g. from the registry and later from the delayed close handler;
     * resetFlags stops a running subclass before the time logic is cleared.
     */
    internal fun finish() {

        extended = true
        finished = true

        resetFlags()
        startTimeLogic.cleanLogic()
    }

    companion object {
        const val WATCH_TRACKING_DECORATOR_PARAM_KEY = "aw_0_awz.wsdk"
        const val WATCH_TRACKING_DECORATOR_PARAM_VALUE = "1"

        /**
         * Vibrates only if a context is set and VIBRATE is granted: on API 26 and up with the
         * effect from VibrationEffectFactory and alarm-usage attributes, otherwise for 500 ms.
         */
        @SuppressLint("MissingPermission")
        fun vibrateOnce() {
            val context = AnalyticsRegistry.context ?: return
            if (PermissionChecker.isGranted(PermissionChecker.checkSelfPermission(context, Manifest.permission.VIBRATE))) {
                @Suppress("DEPRECATION")
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator?.vibrate(
                        VibrationEffectFactory.create(),
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build()
                    )
                } else {
                    @Suppress("DEPRECATION")
                    vibrator?.vibrate(500)
                }
            }
        }
    }
}
