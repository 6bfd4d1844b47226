package billing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable class containing subscription offer specific billing information.
 */
public final class SubscriptionOfferDetails {

    public final ApiConstants pricingPhases;
    public final String basePlanId;
    public final String offerId;
    public final String offerIdToken;
    public final InstallmentPlanDetails installmentPlanDetails;
    public final ArrayList offerTags;

    /**
     * offerIdToken and pricingPhases are required, and a missing one throws JSONException. All
     * other keys are optional.
     */
    public SubscriptionOfferDetails(JSONObject subscriptionOfferDetails) throws JSONException {
        basePlanId = subscriptionOfferDetails.optString("basePlanId");
        String rawOfferId = subscriptionOfferDetails.optString("offerId");
        // An empty or absent offerId is stored as null, so callers test for null rather than for
        // emptiness.
        offerId = rawOfferId.isEmpty() ? null : rawOfferId;
        offerIdToken = subscriptionOfferDetails.getString("offerIdToken");
        pricingPhases = new ApiConstants(subscriptionOfferDetails.getJSONArray("pricingPhases"));
        JSONObject optJSONObject = subscriptionOfferDetails.optJSONObject("installmentPlanDetails");
        // This stays null when the key is absent. When it is present, its required commitment
        // count can still make this constructor throw.
        installmentPlanDetails = optJSONObject != null ? new InstallmentPlanDetails(optJSONObject) : null;
        JSONObject optJSONObject2 = subscriptionOfferDetails.optJSONObject("transitionPlanDetails");
        // When transitionPlanDetails is present, a missing productId makes the whole constructor
        // throw JSONException.
        if (optJSONObject2 != null) {
            optJSONObject2.getString("productId");
            optJSONObject2.optString("title");
            optJSONObject2.optString("name");
            optJSONObject2.optString("description");
            optJSONObject2.optString("basePlanId");
            JSONObject optJSONObject3 = optJSONObject2.optJSONObject("pricingPhase");
            if (optJSONObject3 != null) {
                optJSONObject3.optString("billingPeriod");
                optJSONObject3.optString("priceCurrencyCode");
                optJSONObject3.optString("formattedPrice");
                optJSONObject3.optLong("priceAmountMicros");
                optJSONObject3.optInt("recurrenceMode");
                optJSONObject3.optInt("billingCycleCount");
            }
        }
        // offerTags is never null. An absent array gives an empty list, and the tags keep their
        // array order.
        ArrayList arrayList = new ArrayList();
        JSONArray optJSONArray = subscriptionOfferDetails.optJSONArray("offerTags");
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                arrayList.add(optJSONArray.getString(i));
            }
        }
        offerTags = arrayList;
    }

    /**
     * @return the base plan ID associated with this offer.
     */
    public final String getBasePlanId() {
        return basePlanId;
    }

    /**
     * @return the installment plan related information associated with this offer, or null if there is none.
     */
    public final InstallmentPlanDetails getInstallmentPlanDetails() {
        return installmentPlanDetails;
    }

    /**
     * @return the offer ID associated with this offer, or null if it is empty.
     */
    public final String getOfferId() {
        return offerId;
    }

    /**
     * @return the tags of this offer.
     */
    public final List<String> getOfferTags() {
        return offerTags;
    }

    /**
     * @return the offer token of this offer.
     */
    public final String getOfferToken() {
        return offerIdToken;
    }

    /**
     * @return the pricing phases of this offer.
     */
    public final ApiConstants getPricingPhases() {
        return pricingPhases;
    }
}
