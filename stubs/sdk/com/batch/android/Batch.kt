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

    /** Events and attributes of this installation: kept here, nothing is sent. */
    object User {
        private val events = ArrayList<Pair<String, String?>>()
        private val attributes = HashMap<String, String>()
        @Volatile
        var identifier: String? = null
            private set

        @JvmStatic
        fun trackEvent(event: String, label: String?) {
            synchronized(events) { events.add(event to label) }
        }

        @JvmStatic
        fun editor(): BatchUserDataEditor = BatchUserDataEditor()

        /** The events tracked so far, oldest first. */
        @JvmStatic
        fun trackedEvents(): List<Pair<String, String?>> = synchronized(events) { events.toList() }

        @JvmStatic
        fun attribute(key: String): String? = synchronized(attributes) { attributes[key] }

        internal fun save(identifierChanged: Boolean, identifier: String?, values: Map<String, String>) {
            if (identifierChanged) this.identifier = identifier
            synchronized(attributes) { attributes.putAll(values) }
        }
    }

    object Push {
        /** The stand-in needs no permission; the system dialog is not shown. */
        @JvmStatic
        fun requestNotificationPermission(context: Context?) = Unit
    }
}

/** Collects changes to the installation's data; [save] applies them. */
class BatchUserDataEditor internal constructor() {
    private var identifierSet = false
    private var identifier: String? = null
    private val values = HashMap<String, String>()

    fun setIdentifier(identifier: String?): BatchUserDataEditor {
        identifierSet = true
        this.identifier = identifier
        return this
    }

    fun setAttribute(key: String, value: String): BatchUserDataEditor {
        values[key] = value
        return this
    }

    fun save() = Batch.User.save(identifierSet, identifier, values)
}

/** An in-app message (none arrive in the stand-in). */
class BatchMessage
