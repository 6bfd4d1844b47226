/*
 * Helpers shared by the ad code: they map a player's status to a manager state, read a skip offset
 * in seconds, check whether the host app is debuggable, and run a block against the main thread.
 * Both runner methods block the caller in runBlocking until the block returns its value.
 */
package ad.core.support

import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import android.content.pm.ApplicationInfo
import android.os.Looper
import com.ad.core.utils.common.extension.toTimeInSeconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import media.AdPlayer
import media.PlaybackState
import model.AdUtils
import player.events.AnalyticsRegistry
import state.AdBaseManagerState
import state.AdStateOther
import state.AdStateUnknown

object AppUtils {
    /**
     * A null player gives a null status, which is not FAILED, so it maps to AdStateOther.
     */
    fun getErrorEventTypeFromPlayer(player: AdPlayer?): AdBaseManagerState {
        return if (player?.status() == PlaybackState.FAILED) {
            AdStateUnknown
        } else {
            AdStateOther
        }
    }

    @Suppress("ReturnCount")
    fun getSkipOffsetFromStr(adUtils: AdUtils?, fallbackPadding: Double?): Double? {
        val sOffset = adUtils?.subscription?.skipOffset.toTimeInSeconds()
        if (sOffset != null) {
            return sOffset
        }

        val skipOffset = adUtils?.subscription?.skipOffset.toTimeInSeconds(fallbackPadding)
        if (skipOffset != null) {
            return skipOffset
        }
        return null
    }

    fun isDebuggable(): Boolean {
        val applicationInfo = AnalyticsRegistry.context?.applicationInfo
        // Returns false when no context is registered; otherwise it tests the FLAG_DEBUGGABLE bit
        // of the app flags.
        return applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    @Suppress("TooGenericExceptionThrown")
    fun <T> runIfOnMainThread(block: suspend CoroutineScope.() -> T): T {
        return runBlocking {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                block()
            } else {
                val error = RuntimeException("This method should be called on the main thread")
                if (isDebuggable()) {
                    throw error
                } else {
                    AdLogger.log(LogLevel.ERROR, "Utils", "This method should be called on the main thread: $error ")
                    block()
                }
            }
        }
    }

    fun <T> runOnMainThread(block: suspend CoroutineScope.() -> T): T {
        return runBlocking {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                block()
            } else {
                withContext(Dispatchers.Main) {
                    block()
                }
            }
        }
    }
}
