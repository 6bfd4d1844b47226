/*
 * A ResultReceiver whose callbacks run on the given Handler; each result bundle it receives is
 * handed to b1_2.zzg with the "BillingClient" tag.
 */
package billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.b1_2;

public final class BillingResultReceiver2 extends ResultReceiver {
   public BillingResultReceiver2(Handler handler) {
      super(handler);
   }

   @Override
   public final void onReceiveResult(int resultCode, Bundle resultData) {
      b1_2.zzg(resultData, "BillingClient");
      throw null;
   }
}
