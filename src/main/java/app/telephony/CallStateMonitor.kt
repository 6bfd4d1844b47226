/*
 * Registers for call-state changes with TelephonyManager. On Android S and later it uses a
 * TelephonyCallback on its own single-thread executor, and on older versions a PhoneStateListener.
 * An AtomicBoolean records registration, so repeated register or unregister calls return early.
 * Both holders are created lazily by factories given this monitor. Failures are logged and leave
 * the flag unchanged.
 */
package app.telephony

import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class CallStateMonitor(
    internal val telephonyManager: TelephonyManager,
    internal val onCallStateChanged: (Int) -> Unit,
) {

    private val registered = AtomicBoolean(false)
    private val telephonyCallbackHolder by lazy(TelephonyCallbackFactory(this))
    private val phoneStateListenerHolder by lazy(PhoneStateListenerFactory(this))

    private var executor: ExecutorService? = null

    fun isRegistered(): Boolean = registered.get()

    fun registerTelephonyCallback() {
        if (registered.get()) return
        try {
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val callback = telephonyCallbackHolder as TelephonyCallback?
                if (callback != null) {
                    // A new executor is created for each registration and shut down when it is
                    // unregistered.
                    executor = Executors.newSingleThreadExecutor()
                    telephonyManager.registerTelephonyCallback(executor!!, callback)
                }
            } else {
                @Suppress("DEPRECATION")
                telephonyManager.listen(phoneStateListenerHolder, PhoneStateListener.LISTEN_CALL_STATE)
            }
            // This is set only after the try body finishes without throwing. An exception leaves
            // the flag false, so a later call tries again.
            registered.set(true)
        } catch (e: Exception) {
            AdLogger.log(LogLevel.e, "TelephonyCallback", e.message.orEmpty())
        }
    }

    fun unregisterTelephonyCallback() {
        if (!registered.get()) return
        try {
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (telephonyCallbackHolder as TelephonyCallback?)?.let { telephonyManager.unregisterTelephonyCallback(it) }
                executor?.shutdown()
                // The field is cleared so the next registration creates a fresh executor.
                executor = null
            } else {
                @Suppress("DEPRECATION")
                telephonyManager.listen(phoneStateListenerHolder, PhoneStateListener.LISTEN_NONE)
            }
            registered.set(false)
        } catch (e: Exception) {
            AdLogger.log(LogLevel.e, "TelephonyCallback", e.message.orEmpty())
        }
    }
}
