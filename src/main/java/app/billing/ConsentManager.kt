/*
 * Wraps the Didomi consent SDK. init starts it; once Didomi is ready, the manager is marked
 * initialized, registers the ConsentEventDispatcher and checks consent for four vendors through
 * loadVendor. Until that ready callback runs, agreeToAll, disagreeToAll, getText, both show
 * methods and shouldConsentBeCollected do nothing or return defaults, so init must come first. It
 * also keeps the Piano Analytics privacy mode in the PreferenceStore under "PianoPrivacy" and can
 * toggle it.
 */
package app.billing

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.analytics4.PianoPrivacyMode
import app.browser.LanviRenAdManager
import environment.AppEnvironment
import app.player.ConsentState
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import io.piano.analytics.PianoAnalytics

class ConsentManager(
    @JvmField val context: Context,
    private val environment: AppEnvironment,
    @JvmField val preference: PreferenceStore,
    @JvmField val batchManager: BatchManager,
    @JvmField val adManager: LanviRenAdManager
) {

    companion object {
       const val NOTICE_CONTENT = "notice.content.notice"
       const val NOTICE_DENY = "notice.content.deny"
       const val NOTICE_DISMISS = "notice.content.dismiss"
       const val NOTICE_LEARN_MORE = "notice.content.learnMore"
    }


    /**
     * Set by showPreference and never cleared, so once that screen has been shown,
     * shouldConsentBeCollected stays false for this instance.
     */
    private var preferenceShown = false
    private val didomi = Didomi.getInstance()
    /**
     * Flips to true only in init's Didomi ready callback; methods that check it do nothing or
     * return a default before then.
     */
    private var initialized = false
    /**
     * Read by ConsentEventDispatcher on each event; as an ArrayList it keeps duplicates and
     * registration order.
     */
    internal val settingsListeners = ArrayList<ConsentListener>()
    private val eventListener = ConsentEventDispatcher(this)

    /**
     * Add a listener to ConsentChangedEvent, PreferencesClickAgreeToAllEvent, PreferencesClickDisagreeToAllEvent, PreferencesClickSaveChoicesEvent
     */
    fun addSettingsListener(listener: ConsentListener): Boolean {
        return this.settingsListeners.add(listener)
    }

    /**
     * Enables all required purposes and all vendors if Didomi has been initialised.
     */
    fun agreeToAll() {
        if (initialized)
            didomi.setUserAgreeToAll()
    }

    /**
     * Disable all vendors and purpose if Didomi has been initialised.
     */
    fun disagreeToAll() {
        if (initialized)
            didomi.setUserDisagreeToAll()
    }

    fun getPianoPrivacyMode(): PianoPrivacyMode {
        return PianoPrivacyMode.from(preference.getString("PianoPrivacy"))
    }

   fun getText(key: String): String? {
        // Before ready this returns an empty string. When ready, a result equal to the key is
        // treated as having no text and gives null; e.g. "notice.content.deny" returned for
        // NOTICE_DENY yields null.
        return if (initialized) {
            val result = didomi.getTranslatedText(key)
            if (result == key) {
                null
            } else {
                result
            }
        } else {
            ""
        }
    }

    /**
     * Initialize Didomi SDK.
     */
    fun init() {
        didomi.setLogLevel(Log.INFO)
        didomi.initialize(
            context as Application,
            DidomiInitializeParameters(
                apiKey = "YOUR_DIDOMI_API_KEY",
                noticeId = "YOUR_DIDOMI_NOTICE_ID"
            )
        )
        didomi.onReady {
            initialized = true
            // The dispatcher forwards Didomi's events to the settings listeners.
            didomi.addEventListener(eventListener)
            // Each vendor's consent switches its SDK on, its refusal off; both run again on change.
            loadVendor(Vendor.GoogleAnalytics, { ConsentActionRunner(this, 0).invoke() }, { ConsentActionRunner(this, 1).invoke() })
            val piano = PianoAnalytics.getInstance(context, "piano-analytics-config.json")
            loadVendor(Vendor.ATInternet, { PianoPrivacyAction(piano, this).invoke() }, { PianoPrivacyAction(this, piano).invoke() })
            loadVendor(Vendor.Batch, { BatchOptInAction(this, context, 0).invoke() }, { BatchOptInAction(this, context, 1).invoke() })
            loadVendor(Vendor.Obleno, { ConsentActionRunner(this, 2).invoke() }, { ConsentActionRunner(this, 3).invoke() })
        }
    }

    fun isMediametrieAccepted(): ConsentState {
        val enabled = if (initialized) {
            val vendor = didomi.getCurrentUserStatus().vendors[Vendor.Mediametrie.id]
             vendor?.enabled ?: false
        } else {
            false
        }
        // Only an enabled Mediametrie vendor gives OPT_IN; an absent vendor, a refusal or an
        // uninitialized manager all give EXEMPTED.
        return if (enabled) ConsentState.OPT_IN  else ConsentState.EXEMPTED
    }

    /**
     * Retrieve the current consent status for Didomi's vendor [vendor].
     * If a consent is found, [toExecuteIfConsent] is immediately executed and [fallback] is not.
     * Otherwise, [fallback] is executed and [toExecuteIfConsent] will be executed if the users choice change, hence consenting to
     * the vendor [vendor].
     */
    fun loadVendor(vendor: Vendor, toExecuteIfConsent: () -> Unit, fallback: (() -> Unit)? = null) {
        val status = didomi.getCurrentUserStatus().vendors[vendor.id]
        // A null status, for a vendor missing from Didomi's map, takes the else branch like a
        // refusal.
        if (status?.enabled == true) {
            toExecuteIfConsent()
        } else {
            fallback?.invoke()
            // Each call that finds no consent adds a new VendorConsentListener, whose
            // consentChanged calls loadVendor again. Nothing here removes these listeners, so each
            // later consent change rechecks the vendor and runs one of the two actions again.
            didomi.addEventListener(VendorConsentListener(
                this,
                vendor,
                toExecuteIfConsent,
                fallback
                )
            )
        }
    }

    fun onError(listener: () -> Unit): ConsentManager {
        // Returns this so onError and onReady can be chained; the listener goes straight to Didomi
        // and is not gated on initialized.
        didomi.onError { listener() }
        return this
    }

    fun onReady(listener: () -> Unit): ConsentManager {
        didomi.onReady { listener() }
        return this
    }

    /**
     * Remove a listener to ConsentChangedEvent, PreferencesClickAgreeToAllEvent, PreferencesClickDisagreeToAllEvent, PreferencesClickSaveChoicesEvent
     */
    fun removeSettingsListener(listener: ConsentListener): Boolean {
        return this.settingsListeners.remove(listener)
    }

    fun shouldConsentBeCollected(): Boolean {
        // True only when Didomi is ready, showPreference has not been called, and Didomi reports
        // that the user status should be collected.
        return initialized && !preferenceShown && didomi.shouldUserStatusBeCollected()
    }

    /**
     * Show Didomi preferences.
     */
    fun showPreference(activity: FragmentActivity) {
        if (initialized) {
            preferenceShown = true
            didomi.showPreferences(activity)
        }
    }

    /**
     * Show Didomi vendors preferences.
     */
    fun showPreferenceVendors(activity: FragmentActivity) {
        if (initialized) {
            // Unlike showPreference, this does not set preferenceShown.
            this.didomi.showPreferences(activity, "vendors")
        }
    }

    fun togglePianoExemption() {
        val pam = PianoAnalytics.getInstance(context, "piano-analytics-config.json")
        // Only EXEMPT switches to OPTOUT; any other stored mode, including OPTOUT, moves to
        // EXEMPT. Both the SDK and the stored preference are updated, so getPianoPrivacyMode reads
        // the new value.
        if (getPianoPrivacyMode() == PianoPrivacyMode.EXEMPT) {
            pam.privacySetMode(PianoPrivacyMode.OPTOUT.value)
            preference.setString("PianoPrivacy", PianoPrivacyMode.OPTOUT.value)
        } else {
            pam.privacySetMode(PianoPrivacyMode.EXEMPT.value)
            preference.setString("PianoPrivacy", PianoPrivacyMode.EXEMPT.value)
        }
    }

}
