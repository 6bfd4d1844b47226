/*
 * Fluent builder for PendingPurchasesParams. Both flags start false, and build succeeds only after
 * enableOneTimeProducts has been called; otherwise it throws IllegalArgumentException.
 */
package billing;

/**
 * Used to build the params for the pending purchases feature.
 */
public final class PendingPurchasesBuilder {
    public boolean oneTimeProductsEnabled;
    public boolean prepaidPlansEnabled;

    public final PendingPurchasesParams build() {
        if (this.oneTimeProductsEnabled) {
            // Only the prepaid flag is carried into the params; the one-time flag just gates
            // construction.
            return new PendingPurchasesParams(this.prepaidPlansEnabled);
        }
        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
    }

    public final PendingPurchasesBuilder enableOneTimeProducts() {
        this.oneTimeProductsEnabled = true;
        return this;
    }

    public final PendingPurchasesBuilder enablePrepaidPlans() {
        this.prepaidPlansEnabled = true;
        return this;
    }
}
