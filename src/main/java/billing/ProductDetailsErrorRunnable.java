/*
 * Runs when a product-details query times out. It logs a failure under codes 24 and 7 with the
 * shared service-timeout result, then passes that result and a new empty list to the listener, so
 * the listener never receives a null list.
 */
package billing;

import java.util.ArrayList;

public final class ProductDetailsErrorRunnable implements Runnable {
   public final BillingClientImpl billingClient;
   public final ProductDetailsResponseListener listener;

   public ProductDetailsErrorRunnable(BillingClientImpl billingClient, ProductDetailsResponseListener listener) {
      this.billingClient = billingClient;
      this.listener = listener;
   }

   @Override
   public final void run() {
      BillingClientImpl client = this.billingClient;
      BillingResult timeout = BillingErrors.serviceTimeout;
      client.logFailure(24, 7, timeout);
      ArrayList emptyList = new ArrayList();
      ((billing.ProductDetailsResponseListener) this.listener).onProductDetailsResponse(timeout, emptyList);
   }
}
