/*
 * Reports purchase progress: processing, success with a product id, or an error message.
 */
package app.billing;

public interface PurchaseListener {
    void onPurchaseError(String message);

    void onPurchaseProcessing();

    void onPurchaseSuccess(String productId);
}
