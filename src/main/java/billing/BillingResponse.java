package billing;

/**
 * Empty value type, obtained through newBuilder().build().
 */
public final class BillingResponse {
    public BillingResponse() {
    }


    public static BillingResponseBuilder newBuilder() {
        return new BillingResponseBuilder();
    }
}
