package billing;

/**
 * Holds the values of the pending purchases feature.
 */
public final class PendingPurchasesParams {
    public final boolean prepaidPlansEnabled;

    /**
     * Only the prepaid-plans flag is held. PendingPurchasesBuilder.build already requires one-time
     * products.
     */
    public PendingPurchasesParams(boolean prepaidPlansEnabled) {
        this.prepaidPlansEnabled = prepaidPlansEnabled;
    }

    public static PendingPurchasesBuilder newBuilder() {
        return new PendingPurchasesBuilder();
    }
}
