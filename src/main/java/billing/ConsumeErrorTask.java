/*
 * Runs when a consume request times out. It passes the shared service-timeout result, code 24 and
 * no exception to the billing client's consume-failure handler.
 */
package billing;

public final class ConsumeErrorTask implements Runnable {
   public ConsumeRequest request;
   public final BillingClientImpl billingClient;

   public ConsumeErrorTask(BillingClientImpl billingClient, ConsumeRequest request) {
      this.billingClient = billingClient;
   }

   @Override
   public final void run() {
      BillingClientImpl client = this.billingClient;
      client.handleConsumeFailure(BillingErrors.serviceTimeout, 24, null);
      throw null;
   }
}
