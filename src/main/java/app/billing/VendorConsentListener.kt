package app.billing

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.InitializationEventListener

/**
 * Check for a change in consent state for a specific [Vendor].
 * If that vendor is consented, it executes [toExecuteIfConsent],
 * else it executes [fallback] and waits for changes.
 */
class VendorConsentListener(
    private val consentManager: ConsentManager,
    private val vendor: Vendor,
    private val toExecuteIfConsent: () -> Unit,
    private val fallback: (() -> Unit)?
) : InitializationEventListener() {

    /**
     * Re-checks through loadVendor, so toExecuteIfConsent runs once the vendor becomes enabled.
     * Otherwise fallback runs again.
     */
    override fun consentChanged(event: ConsentChangedEvent) {
        consentManager.loadVendor(vendor,toExecuteIfConsent, fallback)
    }
}
