package billing;

import java.util.List;

/**
 * Listener for retrieving sku details.
 */
public interface ProductDetailsResponseListener {
    /**
     * The list may be empty. ProductDetailsResponseConsumer always passes an empty one.
     */
    void onProductDetailsResponse(BillingResult billingResult, List<SkuDetails> productDetailsList);
}
