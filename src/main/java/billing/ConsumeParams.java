/*
 * Carries the purchase token for a consume call; instances come from PurchaseTokenBuilder.build,
 * which rejects a null token.
 */
package billing;

public final class ConsumeParams {
   public String purchaseToken;

   public ConsumeParams() {
   }

   public static PurchaseTokenBuilder newBuilder() {
      return new PurchaseTokenBuilder();
   }

   public final String getPurchaseToken() {
      return this.purchaseToken;
   }
}
