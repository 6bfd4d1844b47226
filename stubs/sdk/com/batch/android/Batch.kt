// Stand-in for the Batch push SDK (com.batch.android.Batch), which no registry serves. Only the members the app
// calls. Nothing is sent: it keeps the opt-in state and the in-app messaging switch, and has no pending message.
package com.batch.android

import android.app.Activity
import android.content.Context
import android.content.Intent

object Batch {
    @Volatile
    var isOptedOut: Boolean = false
        private set

    @JvmStatic
    fun optIn(context: Context?) {
        isOptedOut = false
    }

    @JvmStatic
    fun optOut(context: Context?) {
        isOptedOut = true
    }

    @JvmStatic
    fun optOutAndWipeData(context: Context?) {
        isOptedOut = true
    }

    @JvmStatic
    fun onNewIntent(activity: Activity?, intent: Intent?) = Unit

    object Messaging {
        @Volatile
        var isDoNotDisturbEnabled: Boolean = false
            private set

        @JvmStatic
        fun setDoNotDisturbEnabled(enabled: Boolean) {
            isDoNotDisturbEnabled = enabled
        }

        /** No message ever arrives here. */
        @JvmStatic
        fun popPendingMessage(): BatchMessage? = null

        @JvmStatic
        fun show(context: Context, message: BatchMessage) = Unit
    }

    object Push {
        /** The stand-in needs no permission; the system dialog is not shown. */
        @JvmStatic
        fun requestNotificationPermission(context: Context?) = Unit
    }
}

/** An in-app message (none arrive in the stand-in). */
class BatchMessage
