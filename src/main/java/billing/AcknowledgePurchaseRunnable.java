/*
 * Reports a timed-out acknowledge-purchase call. When run, it logs a failure through the billing
 * client with the shared service-timeout result, then passes that same result to the listener,
 * which it casts to BillingUpdateListener.
 */
package billing;

import app.billing.BillingUpdateListener;

public final class AcknowledgePurchaseRunnable implements Runnable {
   public final BillingClientImpl billingClient;
   public final AcknowledgePurchaseResponseListener listener;

   public AcknowledgePurchaseRunnable(BillingClientImpl billingClient, AcknowledgePurchaseResponseListener listener) {
      this.billingClient = billingClient;
      this.listener = listener;
   }

   @Override
   public final void run() {
      BillingClientImpl client = this.billingClient;
      BillingResult timeout = BillingErrors.serviceTimeout;
      // The failure is logged under codes 24 and 3 before the listener is called, so it is
      // recorded even if the listener throws.
      client.logFailure(24, 3, timeout);
      ((BillingUpdateListener) this.listener).onAcknowledgePurchaseResponse(timeout);
   }
}
