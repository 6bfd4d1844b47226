/*
 * ResultReceiver that turns a billing request's result code and Bundle into a BillingResult and
 * logs an event through BillingClientImpl when the code is nonzero. Both branches take the same
 * steps and differ only in the numbers they log. Type 0 uses reason 73 for a missing bundle and
 * event tag 16, while any other type uses logErrorWithCode with 97 and tag 25. The bundle's
 * INTERNAL_LOG_ERROR_REASON and additional-details entries feed the logged event.
 */
package billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.i3_2;

public final class BillingResultReceiver extends ResultReceiver {
    // Selects which of the two request kinds this receiver reports for.
    public final int receiverType;
    /**
     * Supplies the logging methods that are used only on nonzero result codes.
     */
    public final BillingClientImpl billingClient;

    public BillingResultReceiver(BillingClientImpl billingClient, Handler handler, int receiverType) {
        super(handler);
        this.receiverType = receiverType;

        this.billingClient = billingClient;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Only 0 picks the first branch; every other value, not just 1, falls to default.
        switch (receiverType) {
            case 0: {
                ResponseBuilder builder = BillingResult.newBuilder();
                builder.responseCode = resultCode;
                // A zero result code skips logging and builds the result directly.
                if (resultCode != 0) {
                    BillingClientImpl billingClient = this.billingClient;
                    if (resultData == null) {
                        billingClient.logError(BillingErrors.INTERNAL_ERROR, 73, null);
                        throw null;
                    }
                    builder.debugMessage = b1_2.zzh(resultData, "BillingClient");
                    // Bundle.getInt returns 0 for a missing key, so an absent reason and an
                    // explicit 0 both fall back to 23; a reason of 5 would instead go through
                    // i3_2.zza.
                    int clientInternalErrorCode = resultData.getInt("INTERNAL_LOG_ERROR_REASON");
                    int billingError = clientInternalErrorCode != 0
                            ? i3_2.zza(clientInternalErrorCode)
                            : 23;
                    // The event carries the built result plus the bundle's free-text details,
                    // which are null when that key is absent.
                    billingClient.logEvent(BillingLogger.createEventWithDetails(billingError, 16,
                            builder.build(), resultData.getString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS")));
                }
                builder.build();
                throw null;
            }
            // Same steps as case 0, logged under 97 and tag 25 instead.
            default: {
                ResponseBuilder builder = BillingResult.newBuilder();
                builder.responseCode = resultCode;
                if (resultCode != 0) {
                    BillingClientImpl billingClient = this.billingClient;
                    if (resultData == null) {
                        billingClient.logErrorWithCode(BillingErrors.INTERNAL_ERROR, 97, null);
                        throw null;
                    }
                    builder.debugMessage = b1_2.zzh(resultData, "BillingClient");
                    int clientInternalErrorCode = resultData.getInt("INTERNAL_LOG_ERROR_REASON");
                    int billingError2 = clientInternalErrorCode != 0
                            ? i3_2.zza(clientInternalErrorCode)
                            : 23;
                    billingClient.logEvent(BillingLogger.createEventWithDetails(billingError2, 25,
                            builder.build(), resultData.getString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS")));
                }
                builder.build();
                throw null;
            }
        }

    }

}
