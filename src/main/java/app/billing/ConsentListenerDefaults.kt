package app.billing

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent

/**
 * Every callback has an empty default, so implementers override only the events they need. Events
 * they skip are ignored.
 */
interface ConsentListener {

    fun onConsentChanged(event: ConsentChangedEvent) {
        // Pas de comportement par défaut
    }

    fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
        // Pas de comportement par défaut
    }

    fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
        // Pas de comportement par défaut
    }

    fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
        // Pas de comportement par défaut
    }
}
