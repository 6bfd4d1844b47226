/*
 * Mutable builder for BillingResult. The setters store the code and the message and return this
 * for chaining, and build copies both into a new BillingResult each time, so one builder can
 * produce several independent results.
 */
package billing;

public final class ResponseBuilder {
   public int responseCode;
   public String debugMessage;

   public final BillingResult build() {
      // The constructor ignores its int argument; both fields are assigned directly below.
      BillingResult result = new BillingResult(0);
      int code = this.responseCode;
      result.responseCode = code;
      String message = this.debugMessage;
      result.debugMessage = message;
      return result;
   }

   public final ResponseBuilder setDebugMessage(String debugMessage) {
      this.debugMessage = debugMessage;
      return this;
   }

   public final ResponseBuilder setResponseCode(int responseCode) {
      this.responseCode = responseCode;
      return this;
   }
}
