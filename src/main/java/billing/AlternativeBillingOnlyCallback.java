/*
 * Handles the reply Bundle of an alternative-billing-only reporting-details request. Each failure
 * path sends a billing log event tagged 15, together with this callback's request code, through
 * the HolderTask. A missing bundle gives reason 71 with INTERNAL_ERROR. A nonzero response code
 * gives reason 23 with the parsed result. Reporting details that are not valid JSON give reason
 * 72.
 */
package billing;

import android.os.Bundle;

import app.playback.HolderTask;

import com.google.android.gms.internal.play_billing.M3_2;
import com.google.android.gms.internal.play_billing.b1_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlternativeBillingOnlyCallback extends M3_2 {
    public final HolderTask callback;
    /**
     * Sent with every log event so that the HolderTask can tell which request it belongs to.
     */
    public final int requestCode;

    public AlternativeBillingOnlyCallback(HolderTask callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public void zza(Bundle bundle) {
        int requestCode = this.requestCode;
        HolderTask callback = this.callback;
        if (bundle == null) {
            callback.sendBillingMessageWithCode(BillingLogger.createEvent(71, 15, BillingErrors.INTERNAL_ERROR),
                    requestCode);
            throw null;
        } else {
            // The response code and the debug message both come from the bundle and are joined
            // into one BillingResult, so a logged failure keeps the service's message.
            int responseCode = b1_2.zzb(bundle, "BillingClient");
            BillingResult billingResult = BillingErrors.fromResponseCode(responseCode,
                    b1_2.zzh(bundle, "BillingClient"));
            // Only code 0 continues on to read the reporting details.
            if (responseCode != 0) {
                callback.sendBillingMessageWithCode(BillingLogger.createEvent(23, 15, billingResult), requestCode);
                throw null;
            } else {
                String externalTransactionToken = bundle
                        .getString("CREATE_ALTERNATIVE_BILLING_ONLY_REPORTING_DETAILS");

                // The parse only checks that the details are JSON; the extracted
                // externalTransactionToken is not kept.
                try {
                    new JSONObject(externalTransactionToken).optString("externalTransactionToken");
                } catch (JSONException e) {
                    int ignored = b1_2.zza;
                    callback.sendBillingMessageWithCode(BillingLogger.createEvent(72, 15, BillingErrors.INTERNAL_ERROR),
                            requestCode);
                    throw null;
                }
                throw null;
            }
        }
    }
}
