/*
 * Runs when a consume request times out. It logs a failure on the billing client under codes 24
 * and 13 with the shared service-timeout result.
 */
package billing;

public final class ConsumeErrorRunnable implements Runnable {
   public ConsumeListener listener;
   public final BillingClientImpl billingClient;

   public ConsumeErrorRunnable(BillingClientImpl billingClient, ConsumeListener listener) {
      this.billingClient = billingClient;
   }

   @Override
   public final void run() {
      BillingClientImpl client = this.billingClient;
      client.logFailure(24, 13, BillingErrors.serviceTimeout);
      throw null;
   }
}
