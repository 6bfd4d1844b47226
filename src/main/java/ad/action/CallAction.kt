/*
 * Places a direct call or opens the dialer for the number in CallParams, and reports the progress
 * to the listener. When directCall is set and READ_PHONE_STATE is granted, a CallStateMonitor
 * forwards telephony states to onCallStateChanged. That method posts them to the main looper:
 * OFFHOOK dispatches STARTED, and a later IDLE dispatches STOPPED, unregisters the monitor and
 * logs finish. Without CALL_PHONE the action falls back to the dialer. Without state tracking,
 * STARTED and finish are reported straight after the launch. The started and stopped flags make
 * STARTED and STOPPED from tracking fire at most once each.
 */
package ad.action

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Patterns
import app.defaults.ActionState
import app.permissions.PermissionChecker
import app.telephony.CallStateMonitor
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.CallParams
import java.lang.ref.WeakReference
import player.events.AnalyticsRegistry

class CallAction(override val actionTypeData: ActionTypeData) : AdAction {
    override var listener: WeakReference<AdActionListener>? = null
    /**
     * Set by markStarted on the first OFFHOOK; finishCallTracking ignores IDLE until this is true.
     */
    private var started = false
    private var stopped = false

    /**
     * Kept so the monitor registered in start can be unregistered on a launch failure, on the
     * dialer fallback, or when the call ends.
     */
    internal var oblenoTelephonyCallStateCallback: CallStateMonitor? = null

    /**
     * Only opens the dialer with the number filled in. DIALED means the dialer was launched, not
     * that a call took place, and finish is logged whether it succeeds or fails.
     */
    private fun dialNumber(number: String) {
        try {
            val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$number")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            AnalyticsRegistry.context?.startActivity(dialIntent)
            listener?.get()?.let { dispatch(it, this, ActionState.DIALED) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            listener?.get()?.let { dispatch(it, this, ActionState.ERROR) }
        } finally {
            listener?.get()?.logActionDidFinish(this)
        }
    }

    /**
     * Any state other than OFFHOOK or IDLE is ignored. Both handled states are posted to the main
     * looper, so the flag updates and dispatches happen on the main thread.
     */
    internal fun onCallStateChanged(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                Handler(Looper.getMainLooper()).post {
                    markStarted()
                }
            }
            TelephonyManager.CALL_STATE_IDLE -> {
                Handler(Looper.getMainLooper()).post {
                    finishCallTracking()
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun start() {
        (actionTypeData.params as? CallParams)?.let { params ->
            val p = params.phoneNumber
            // A number that fails Patterns.PHONE gets ERROR and finish through reportError.
            if (Patterns.PHONE.matcher(p).matches()) {
                if (params.directCall) {
                    // This records that READ_PHONE_STATE was granted. When true, STARTED and
                    // finish are left to call state tracking instead of being reported from start.
                    var telephonyHandled = false
                    AnalyticsRegistry.context?.let { context ->
                        val callPermissionResult = PermissionChecker.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        // The monitor is registered before the call is launched, so an OFFHOOK
                        // caused by this call can be observed.
                        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            telephonyHandled = true
                            val manager = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                            if (manager != null) {
                                val callStateMonitor = CallStateMonitor(manager) { state -> onCallStateChanged(state) }
                                callStateMonitor.registerTelephonyCallback()
                                oblenoTelephonyCallStateCallback = callStateMonitor
                            }
                        }
                        if (callPermissionResult == PackageManager.PERMISSION_GRANTED) {
                            try {
                                val intent = Intent(Intent.ACTION_CALL).apply {
                                    data = Uri.parse("tel:$p")
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                }
                                AnalyticsRegistry.context?.startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                // The call could not start, so tracking is removed; reportError
                                // also logs finish, so nothing else is dispatched or logged.
                                reportError()
                                oblenoTelephonyCallStateCallback?.unregisterTelephonyCallback()
                                oblenoTelephonyCallStateCallback = null
                                return
                            }
                            // Without tracking there is no OFFHOOK signal, so STARTED is
                            // dispatched as soon as the call intent is launched.
                            if (!telephonyHandled) {
                                listener?.get()?.let { dispatch(it, this, ActionState.STARTED) }
                            }
                        } else {
                            // Without CALL_PHONE it falls back to the dialer: FALLBACK, then
                            // DIALED or ERROR. No call is placed, so tracking is removed.
                            oblenoTelephonyCallStateCallback?.unregisterTelephonyCallback()
                            oblenoTelephonyCallStateCallback = null
                            listener?.get()?.let { listener -> dispatch(listener, this, ActionState.FALLBACK) }
                            dialNumber(p)
                        }
                        // With call state tracking the action is finished once the call ends;
                        // the dialer fallback logs finish in dialNumber.
                        if (!telephonyHandled && callPermissionResult == PackageManager.PERMISSION_GRANTED) {
                            listener?.get()?.logActionDidFinish(this)
                        }
                    } ?: run {
                        // Without a context nothing is launched or dispatched; only finish is
                        // logged.
                        listener?.get()?.logActionDidFinish(this)
                    }
                } else {
                    // A non-direct call always goes to the dialer, with no permission checks and
                    // no call state tracking.
                    dialNumber(p)
                }

            } else {
                reportError()
            }
        } ?: run {
            // Params of another type are reported as ERROR.
            reportError()
        }
    }

    /**
     * Example: OFFHOOK then IDLE yields STARTED then STOPPED. A second OFFHOOK dispatches nothing.
     * An IDLE that arrives before any OFFHOOK is ignored by finishCallTracking.
     */
    private fun markStarted() {
        if (!started) {
            started = true
            listener?.get()?.let {
                dispatch(it, this, ActionState.STARTED)
            }
        }
    }

    private fun finishCallTracking() {
        // The stopped flag keeps a repeated IDLE from dispatching STOPPED or logging finish a
        // second time. The monitor reference is not cleared here.
        if (started && !stopped) {
            stopped = true
            oblenoTelephonyCallStateCallback?.unregisterTelephonyCallback()
            listener?.get()?.let {
                dispatch(it, this, ActionState.STOPPED)
            }
            listener?.get()?.logActionDidFinish(this)
        }
    }

    /**
     * Unlike the calendar action's error path, this also logs finish, so callers must not log
     * finish again.
     */
    private fun reportError() {
        listener?.get()?.let {
            dispatch(it, this, ActionState.ERROR)
        }
        listener?.get()?.logActionDidFinish(this)
    }

}
