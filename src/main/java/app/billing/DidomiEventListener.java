/*
 * Receives Didomi consent events: a consent change, and the agree-to-all, disagree-to-all and
 * save-choices clicks on the preferences screen. Each method gets the SDK's event object.
 */
package app.billing;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent;

public interface DidomiEventListener {
    void onConsentChanged(ConsentChangedEvent consentChangedEvent);

    void preferencesClickAgreeToAll(PreferencesClickAgreeToAllEvent preferencesClickAgreeToAllEvent);

    void preferencesClickDisagreeToAll(PreferencesClickDisagreeToAllEvent preferencesClickDisagreeToAllEvent);

    void preferencesClickSaveChoices(PreferencesClickSaveChoicesEvent preferencesClickSaveChoicesEvent);
}
