/*
 * Runnable that runs when the billing connect attempt times out. It resets the client state to 0,
 * logs SERVICE_TIMEOUT as event 24 tag 6, and passes that result to the listener.
 */
package billing;

public final class TimeoutTask implements Runnable {
    public final BillingServiceConnection connection;

    public TimeoutTask(BillingServiceConnection service) {
        this.connection = service;

    }

    @Override
    public final void run() {
        BillingServiceConnection connection = this.connection;
        BillingClientImpl client = connection.billingClient;
        // Setting 0 first means the state-3 check in notifySetupFinished passes, unless another
        // thread changes the state in between.
        client.setState(0);
        BillingResult billingResult = BillingErrors.SERVICE_TIMEOUT;
        client.reportEvent(24, 6, billingResult);
        connection.notifySetupFinished(billingResult);
    }
}
