/*
 * Builder with no settings; build() returns a new, empty BillingResponse each time.
 */
package billing;

public final class BillingResponseBuilder {

    public BillingResponseBuilder() {
    }

    public BillingResponse build() {
        return new BillingResponse();
    }
}
