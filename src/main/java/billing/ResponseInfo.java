/*
 * Immutable pair of a billing response code and a purchase token, read through two getters.
 */
package billing;

public final class ResponseInfo {
    public final String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Holds whatever the constructor receives, null included.
     */
    public final String purchaseToken;
    public final int responseCode;

    public ResponseInfo(int responseCode, String purchaseToken) {
        this.responseCode = responseCode;
        this.purchaseToken = purchaseToken;
    }

    public final int getResponseCode() {
        return responseCode;
    }
}
