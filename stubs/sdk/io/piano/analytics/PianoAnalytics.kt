// Stand-in for the Piano Analytics SDK (io.piano.analytics.PianoAnalytics, v2/v3 Android API), which no
// registry serves. Only the members the app calls; nothing leaves the device: what the app sends is kept
// in memory (sentEvents, properties, privacyMode) where the running app and its tests can read it.
package io.piano.analytics

import android.content.Context
import app.analytics4.PianoPrivacyMode

class PianoAnalytics private constructor(val configFileLocation: String) {

    /** Answers privacyGetMode with the mode as the app's caller reads it. */
    fun interface OnGetPrivacyModeListener {
        fun onGetPrivacyMode(mode: PianoPrivacyMode)
    }

    var configuration: Configuration? = null
        private set

    /** Every event passed to sendEvent, in order. */
    val sentEvents: MutableList<Event> = mutableListOf()

    /** The properties set by setProperties, merged as the SDK merges them. */
    val properties: MutableMap<String, Any> = linkedMapOf()

    val privacyIncludedEvents: MutableMap<String, Set<String>> = linkedMapOf()
    val privacyIncludedProperties: MutableMap<String, Set<String>> = linkedMapOf()

    var privacyMode: String = "optin"
        private set

    fun setConfiguration(configuration: Configuration) {
        this.configuration = configuration
    }

    fun setProperties(properties: Map<String, Any>, persistent: Boolean, events: Array<String>?) {
        this.properties.putAll(properties)
    }

    fun sendEvent(event: Event) {
        sentEvents.add(event)
    }

    fun privacyIncludeEvents(eventNames: Array<String>, privacyModes: Array<String>) {
        privacyModes.forEach { privacyIncludedEvents[it] = privacyIncludedEvents[it].orEmpty() + eventNames }
    }

    fun privacyIncludeProperties(propertyKeys: Array<String>, privacyModes: Array<String>, eventNames: Array<String>?) {
        privacyModes.forEach { privacyIncludedProperties[it] = privacyIncludedProperties[it].orEmpty() + propertyKeys }
    }

    fun privacySetMode(mode: String) {
        privacyMode = mode
    }

    fun privacyGetMode(listener: OnGetPrivacyModeListener) {
        listener.onGetPrivacyMode(PianoPrivacyMode.from(privacyMode))
    }

    companion object {
        private var instance: PianoAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, configFileLocation: String): PianoAnalytics =
            instance ?: PianoAnalytics(configFileLocation).also { instance = it }
    }
}
