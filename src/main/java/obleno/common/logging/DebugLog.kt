/*
 * Wraps android.util.Log so that calls write only when the app's ApplicationInfo carries
 * FLAG_DEBUGGABLE; otherwise they return 0 and log nothing.
 */
package obleno.common.logging

import android.content.pm.ApplicationInfo
import android.util.Log
import t2.AppContextHolder

internal object DebugLog {

    /**
     * Evaluated once when the object initializes, so a context set in AppContextHolder afterwards
     * does not turn logging on.
     */
    private val debugEnabled: Boolean = debugEnabledValue()

    fun d(tag: String, msg: String): Int =
        if (debugEnabled) Log.d(tag, msg) else 0

    fun v(  tag: String, msg: String): Int =
        if (debugEnabled) Log.v(tag, msg) else 0

    fun i(  tag: String, msg: String): Int =
        if (debugEnabled) Log.i(tag, msg) else 0

    fun w(  tag: String, msg: String): Int =
        if (debugEnabled) Log.w(tag, msg) else 0

    fun e(  tag: String, msg: String): Int =
        if (debugEnabled) Log.e(tag, msg) else 0

    fun e(  tag: String, msg: String,   ex: Exception): Int =
        if (debugEnabled) Log.e(tag, msg, ex) else 0

    internal fun debugEnabledValue(): Boolean {
        val ctx = AppContextHolder.context
        // With no context yet, logging stays off.
        return if (ctx == null) {
            false
        } else {
            (ctx.applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE) ?: 0) != 0
        }
    }
}
