/*
 * Checks a product-details reply bundle delivered through the i_2 callback and reports failures to
 * the HolderTask listener with the stored request code, logging each one with 14 as the second
 * argument.
 */
package billing;

import android.os.Bundle;

import app.playback.HolderTask;

import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.i_2;

public final class ProductDetailsBundleCallback extends i_2 {
    public final HolderTask listener;
    public final int requestCode;

    public ProductDetailsBundleCallback(HolderTask iProductDetailsResponseListener, int requestCode) {
        this.listener = iProductDetailsResponseListener;
        this.requestCode = requestCode;
    }

    @Override
    public final void zza(Bundle bundle) {
        if (bundle == null) {
            // A null bundle is reported as INVALID_RESPONSE, logged with 67, before any field is
            // read.
            this.listener.sendBillingMessageWithCode(BillingLogger.logResult(67, 14, BillingResults.INVALID_RESPONSE), this.requestCode);
            throw null;
        }
        int responseCode = b1_2.zzb(bundle, "BillingClient");
        BillingResult billingResult = BillingResults.create(responseCode, b1_2.zzh(bundle, "BillingClient"));
        // A nonzero code sends the bundle's own code and message, logged with 23, the same first
        // argument the other reply callbacks use for this case.
        if (responseCode != 0) {
            this.listener.sendBillingMessageWithCode(BillingLogger.logResult(23, 14, billingResult), this.requestCode);
        }
        throw null;
    }
}
