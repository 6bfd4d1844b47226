/*
 * Checks a billing-config reply bundle delivered through the e_2 callback in stages and reports
 * each failing stage to the HolderTask listener with the stored request code. A null bundle, a
 * nonzero response code, a missing "BILLING_CONFIG" entry and unparsable JSON each pass a
 * BillingResult to BillingLogger.logResult. Each stage uses its own first argument (63, 23, 64,
 * 65), and all use 13 as the second.
 */
package billing;

import android.os.Bundle;

import app.playback.HolderTask;

import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.e_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingConfigCallback extends e_2 {
    public final HolderTask listener;
    public final int requestCode;

    public BillingConfigCallback(HolderTask iBillingConfigResponseListener, int requestCode) {
        this.listener = iBillingConfigResponseListener;
        this.requestCode = requestCode;
    }

    @Override
    public final void zza(Bundle bundle) {
        if (bundle == null) {
            this.listener.sendBillingMessageWithCode(BillingLogger.logResult(63, 13, BillingResults.INVALID_RESPONSE), this.requestCode);
            throw null;
        }
        // The values from b1_2.zzb and zzh seed the builder, so error results carry the bundle's
        // own code and message.
        int responseCode = b1_2.zzb(bundle, "BillingClient");
        String debugMessage = b1_2.zzh(bundle, "BillingClient");
        BillingResultBuilder newBuilder = BillingResult.newBuilder();
        newBuilder.responseCode = responseCode;
        newBuilder.debugMessage = debugMessage;
        if (responseCode != 0) {
            this.listener.sendBillingMessageWithCode(BillingLogger.logResult(23, 13, newBuilder.build()), this.requestCode);
            throw null;
        }
        if (!bundle.containsKey("BILLING_CONFIG")) {
            // Only the code is replaced here, so the message read from the bundle stays on the
            // result.
            newBuilder.responseCode = 6;
            this.listener.sendBillingMessageWithCode(BillingLogger.logResult(64, 13, newBuilder.build()), this.requestCode);
            throw null;
        }
        try {
            String string = bundle.getString("BILLING_CONFIG");
            // The JSONObject constructor raises JSONException on malformed text, and the catch
            // turns that into an INVALID_RESPONSE report.
            JSONObject jSONObject = new JSONObject(string);
            jSONObject.optString("countryCode");
            newBuilder.build();
        } catch (JSONException e) {
            int ignored = b1_2.zza;
            this.listener.sendBillingMessageWithCode(BillingLogger.logResult(65, 13, BillingResults.INVALID_RESPONSE), this.requestCode);
            throw null;
        }
        throw null;
    }
}
