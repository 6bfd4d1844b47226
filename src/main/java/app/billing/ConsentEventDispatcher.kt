/*
 * Relays Didomi SDK callbacks to every ConsentListener in the ConsentManager's settingsListeners
 * list. It covers consent changes and the three preference-screen buttons. Each override first
 * runs the base EventListener handling, then calls the matching listener method in the order
 * listeners were added, so a listener added twice is called twice.
 */
package app.billing

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent

/**
 * Dispatches events from Didomi to all registered [ConsentListener]
 */
class ConsentEventDispatcher(private val consentManager: ConsentManager) : EventListener() {

    override fun consentChanged(event: ConsentChangedEvent) {
        super.consentChanged(event)
        // The manager's live list is read on every event, so listeners added or removed later take
        // effect from the next event.
        consentManager.settingsListeners.forEach { it.onConsentChanged(event) }
    }

    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
        super.preferencesClickAgreeToAll(event)
        consentManager.settingsListeners.forEach { it.preferencesClickAgreeToAll(event) }
    }

    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
        super.preferencesClickDisagreeToAll(event)
        consentManager.settingsListeners.forEach { it.preferencesClickDisagreeToAll(event) }
    }

    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
        super.preferencesClickSaveChoices(event)
        consentManager.settingsListeners.forEach { it.preferencesClickSaveChoices(event) }
    }
}
