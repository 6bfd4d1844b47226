/*
 * Runs the same staged check as the other reply callbacks on bundles delivered through k_2. Each
 * failure is logged with 23 as the second argument and reported to the HolderTask with the stored
 * request code.
 */
package billing;

import android.os.Bundle;

import app.playback.HolderTask;

import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.k_2;

public final class ProductDetailsListCallback extends k_2 {
    public final int requestCode;
    public final HolderTask listener;

    public ProductDetailsListCallback(HolderTask listener, int requestCode) {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public final void zza(Bundle bundle) {
        if (bundle == null) {
            // A null bundle is reported as INVALID_RESPONSE, logged with 92.
            listener.sendBillingMessageWithCode(BillingLogger.logResult(92, 23, BillingResults.INVALID_RESPONSE), requestCode);
            throw null;
        }
        int responseCode = b1_2.zzb(bundle, "BillingClient");
        String debugMessage = b1_2.zzh(bundle, "BillingClient");
        // The result is built before the code check, so the success path also holds a
        // BillingResult with the bundle's code and message.
        BillingResult billingResult = BillingResults.create(responseCode, debugMessage);
        if (responseCode != 0) {
            listener.sendBillingMessageWithCode(BillingLogger.logResult(23, 23, billingResult), requestCode);
        }
        throw null;
    }
}
