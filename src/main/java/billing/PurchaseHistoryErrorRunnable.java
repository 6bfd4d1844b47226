/*
 * Runs when a request times out. It passes the shared service-timeout result, code 24 and no
 * exception to the billing client's purchases-failure handler.
 */
package billing;

public final class PurchaseHistoryErrorRunnable implements Runnable {
   public PurchaseHistoryListener request;
   public final BillingClientImpl billingClient;

   public PurchaseHistoryErrorRunnable(BillingClientImpl billingClient, PurchaseHistoryListener request) {
      this.billingClient = billingClient;
   }

   @Override
   public final void run() {
      BillingClientImpl client = this.billingClient;
      client.handlePurchasesFailure(BillingErrors.serviceTimeout, 24, null);
      throw null;
   }
}
