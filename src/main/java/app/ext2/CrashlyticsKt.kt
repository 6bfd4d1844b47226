/*
 * Records a non-fatal exception in Crashlytics, first attaching the optional message and class
 * name as custom keys when they are given.
 */
package app.ext2

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun FirebaseCrashlytics.sendNonFatal(
    throwable: Throwable,
    message: String? = null,
    className: String? = null
) {
    message?.let {
        setCustomKey("message", it)
    }

    className?.let {
        setCustomKey("className", it)
    }

    this.recordException(throwable)
}
