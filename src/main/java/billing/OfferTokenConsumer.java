/*
 * Consumer that receives a flow result as a plain Object, casts it to BillingResult, and reads the
 * token of the task given at construction.
 */
package billing;

import java.util.function.Consumer;

public final class OfferTokenConsumer implements Consumer {
    public SubscriptionViewModel callback;
    public final BinderStubBase task;

    public OfferTokenConsumer(SubscriptionViewModel connectionHolder, BinderStubBase task) {
        this.task = task;
    }

    @Override
    public final void accept(Object obj) {
        BillingResult flowResult = (BillingResult) obj;
        String token = task.token;
        throw null;
    }
}
