package billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable class containing installment plans related billing information for a specific subscription {@link SubscriptionOfferDetails}.
 */
public final class InstallmentPlanDetails {

    public final int commitmentPaymentsCount;
    public final int subsequentCommitmentPaymentsCount;

    public InstallmentPlanDetails(JSONObject installmentPlanDetails) throws JSONException {
        // getInt throws JSONException when commitmentPaymentsCount is missing or not numeric,
        // which fails the whole parse.
        this.commitmentPaymentsCount = installmentPlanDetails.getInt("commitmentPaymentsCount");
        // optInt yields 0 when the key is absent, so absence and an explicit 0 read the same.
        this.subsequentCommitmentPaymentsCount = installmentPlanDetails.optInt("subsequentCommitmentPaymentsCount");
    }

    /**
     * @return the count of committed payments for the installment plan.
     */
    public final int getInstallmentPlanCommitmentPaymentsCount() {
        return commitmentPaymentsCount;
    }

    /**
     * @return the count of payments in the subsequent commitment for the installment plan (if any).
     */
    public final int getSubsequentInstallmentPlanCommitmentPaymentsCount() {
        return subsequentCommitmentPaymentsCount;
    }
}
