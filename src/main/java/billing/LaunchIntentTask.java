/*
 * Asks the connected billing service, with request 12, to launch an intent for the given activity
 * and extras. The callback forwards to the result receiver and holds the activity only weakly. The
 * method always returns null. Failures are reported through handleLaunchFailure with a response
 * code and a log code: -1 when the service is missing or has died, and 6 for any other exception.
 */
package billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class LaunchIntentTask implements Callable {
   public final BillingClientImpl billingClient;
   public final Activity activity;
   public final Bundle extras;
   public final ResultReceiver resultReceiver;

   public LaunchIntentTask(BillingClientImpl billingClient, Bundle extras, Activity activity, ResultReceiver resultReceiver) {
      this.billingClient = billingClient;
      this.extras = extras;
      this.activity = activity;
      this.resultReceiver = resultReceiver;
   }

   @Override
   public final Object call() {
      BillingClientImpl client = this.billingClient;
      Bundle intentExtras = this.extras;
      Activity hostActivity = this.activity;
      ResultReceiver receiver = this.resultReceiver;

      o_2 service;
      try {
         // lets the compiler accept the DeadObjectException handler below
         if (false) {
            throw (DeadObjectException) null;
         }
         synchronized(client.lock) {
            service = client.service;
         }

         if (service == null) {
            // Response -1 with log code 119 covers the case where no service is bound.
            client.handleLaunchFailure(-1, 119, null);
         } else {
            String packageName = client.context.getPackageName();
            // The WeakReference keeps the pending remote callback from holding the activity alive
            // after the activity is destroyed.
            IntentResultReceiverListener callback = new IntentResultReceiverListener(new WeakReference<>(hostActivity), receiver);
            ((m_2)service).zzt(12, packageName, intentExtras, callback);
         }
      } catch (DeadObjectException e) {
         // A dead service process reports -1, the same response as a missing service, but under
         // log code 118, the code shared with the generic error below.
         client.handleLaunchFailure(-1, 118, e);
      } catch (Exception e) {
         client.handleLaunchFailure(6, 118, e);
      }

      return null;
   }
}
