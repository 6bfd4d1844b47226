/*
 * Defers handing a BinderStubBase task to the ItemGameVerticalInflater's execute method until run
 * is invoked, for example by an executor.
 */
package billing;

public final class OfferRunnable implements Runnable {
    public final BinderStubBase task;
    public SubscriptionViewModel callbackHolder;
    public final ItemGameVerticalInflater billingClient;

    public OfferRunnable(ItemGameVerticalInflater billingClientImpl, BinderStubBase offerTask, SubscriptionViewModel callbackHolder) {
        this.billingClient = billingClientImpl;
        task = offerTask;
    }

    @Override
    public final void run() {
        billingClient.execute(task);
    }
}
