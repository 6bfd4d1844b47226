/*
 * Holds a response code and a debug message. newBuilder hands out a ResponseBuilder, and toString
 * joins both fields through StringFormatter after passing the code through b1_2.zzi.
 */
package billing;

import app.ui.support.StringFormatter;

import com.google.android.gms.internal.play_billing.b1_2;

public final class BillingResult {
   public int responseCode;
   public String debugMessage;

   public BillingResult() {
   }

   /**
    * The int argument is not stored; both fields keep their defaults until ResponseBuilder.build
    * assigns them.
    */
   public BillingResult(int ignored) {
   }

   public static ResponseBuilder newBuilder() {
      ResponseBuilder builder = new ResponseBuilder();
      // Sets the message up front so a builder whose message is never set still builds a result
      // with a non-null message.
      builder.setDebugMessage("");
      return builder;
   }

   public final String getDebugMessage() {
      return this.debugMessage;
   }

   public final int getResponseCode() {
      return this.responseCode;
   }

   @Override
   public final String toString() {
      String text = StringFormatter.format("Response Code: ", b1_2.zzi(this.responseCode), ", Debug Message: ", this.debugMessage);
      return text;
   }
}
