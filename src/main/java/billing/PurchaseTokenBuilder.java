/*
 * Fluent builder for ConsumeParams: setPurchaseToken stores the token and returns the builder for
 * chaining, and build copies the token into a new ConsumeParams.
 */
package billing;

public final class PurchaseTokenBuilder {
   public String purchaseToken;

   public final ConsumeParams build() {
      String token = this.purchaseToken;
      // Null is rejected at build time, not in the setter, so callers may set the token at any
      // point before building.
      if (token == null) {
         throw new IllegalArgumentException("Purchase token must be set");
      } else {
         ConsumeParams params = new ConsumeParams();
         params.purchaseToken = token;
         return params;
      }
   }

   public final PurchaseTokenBuilder setPurchaseToken(String purchaseToken) {
      this.purchaseToken = purchaseToken;
      return this;
   }
}
