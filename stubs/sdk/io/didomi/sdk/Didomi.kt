// Stand-in for the Didomi consent SDK (io.didomi.sdk.Didomi), which no registry serves. Only the members the app
// calls. It shows no notice: the user's choice comes through setUserAgreeToAll/setUserDisagreeToAll (the app's
// consent screen calls them) or the preferences, a plain dialog with agree to all and disagree to all; it is kept
// in the app's data and sent to the event listeners. Until a choice is made, consent is to be collected and every
// vendor reads as disabled.
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.functionalinterfaces.DidomiCallable

class Didomi private constructor() {

    companion object {
        private const val PREFERENCES = "didomi_stand_in"
        private const val KEY_CONSENT = "consent"
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }

    private var preferences: SharedPreferences? = null
    private var ready = false
    private val readyCallbacks = ArrayList<DidomiCallable>()
    private val listeners = ArrayList<EventListener>()
    private var logLevel = 0

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        ready = true
        val callbacks = ArrayList(readyCallbacks)
        readyCallbacks.clear()
        callbacks.forEach { it.call() }
    }

    fun isReady(): Boolean = ready

    /** Runs [callback] once the SDK is initialized: now if it already is. */
    fun onReady(callback: DidomiCallable) {
        if (ready) callback.call() else readyCallbacks.add(callback)
    }

    /** The stand-in never fails to initialize. */
    fun onError(callback: DidomiCallable) = Unit

    fun addEventListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun removeEventListener(listener: EventListener) {
        listeners.remove(listener)
    }

    /** No translations here: the key comes back, as Didomi does for a key it doesn't know. */
    fun getTranslatedText(key: String): String = key

    fun getCurrentUserStatus(): CurrentUserStatus = CurrentUserStatus(storedConsent() == true)

    fun shouldConsentBeCollected(): Boolean = ready && storedConsent() == null

    fun shouldUserStatusBeCollected(): Boolean = shouldConsentBeCollected()

    fun setUserAgreeToAll(): Boolean = setConsent(true)

    fun setUserDisagreeToAll(): Boolean = setConsent(false)

    /** The preferences: a dialog on [activity] to agree or disagree to all, told to the listeners as Didomi does. */
    fun showPreferences(activity: FragmentActivity?) {
        activity ?: return
        AlertDialog.Builder(activity)
            .setTitle("Vos choix de confidentialité")
            .setPositiveButton("Tout accepter") { _, _ ->
                ArrayList(listeners).forEach { it.preferencesClickAgreeToAll(PreferencesClickAgreeToAllEvent()) }
                setUserAgreeToAll()
            }
            .setNegativeButton("Tout refuser") { _, _ ->
                ArrayList(listeners).forEach { it.preferencesClickDisagreeToAll(PreferencesClickDisagreeToAllEvent()) }
                setUserDisagreeToAll()
            }
            .show()
    }

    /** The stand-in has no vendor list: every view is the same preferences. */
    fun showPreferences(activity: FragmentActivity?, view: String) = showPreferences(activity)

    private fun storedConsent(): Boolean? {
        val prefs = preferences ?: return null
        return if (prefs.contains(KEY_CONSENT)) prefs.getBoolean(KEY_CONSENT, false) else null
    }

    private fun setConsent(enabled: Boolean): Boolean {
        val prefs = preferences ?: return false
        val changed = storedConsent() != enabled
        prefs.edit().putBoolean(KEY_CONSENT, enabled).apply()
        if (changed) {
            ArrayList(listeners).forEach { it.consentChanged(ConsentChangedEvent()) }
        }
        return changed
    }
}

data class DidomiInitializeParameters(
    val apiKey: String,
    val noticeId: String? = null
)

/** The user's status: every vendor is enabled after "agree to all", disabled otherwise. */
class CurrentUserStatus(enabled: Boolean) {
    val vendors: Map<String, VendorStatus> = VendorStatuses(enabled)

    class VendorStatus(val id: String, val enabled: Boolean)

    private class VendorStatuses(private val enabled: Boolean) : AbstractMap<String, VendorStatus>() {
        override val entries: Set<Map.Entry<String, VendorStatus>> = emptySet()
        override fun containsKey(key: String): Boolean = true
        override fun get(key: String): VendorStatus = VendorStatus(key, enabled)
    }
}
