/*
 * When the service is connected, sends request 18 with the package name and an extras bundle
 * filled by b1_2.zzc from the library version and session id. A BillingConfigCallback tied to the
 * client's response listener and logger receives the reply. Failures are logged directly through
 * logFailureWithCause under category 13, with BillingLogger.describe of the exception as the
 * cause: 119 when no service is bound, 62 when the call throws.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.concurrent.Callable;

public final class PurchaseHistoryTask implements Callable {
   public ConsumeListener listener;
   public final BillingClientImpl billingClient;

   public PurchaseHistoryTask(BillingClientImpl billingClient, ConsumeListener listener) {
      this.billingClient = billingClient;
   }

   @Override
   public final Object call() {
      BillingClientImpl client = this.billingClient;

      try {
         // lets the compiler accept the DeadObjectException handler below
         if (false) {
            throw (DeadObjectException) null;
         }
         o_2 service;
         // Takes a snapshot of the service under client.lock so that the null check and the call
         // use the same instance.
         synchronized(client.lock) {
            service = client.service;
         }

         if (service == null) {
            BillingResult disconnected = BillingErrors.serviceDisconnected;
            int flag = b1_2.zza;
            // describe receives null here because no exception exists when the service is simply
            // not bound.
            client.logFailureWithCause(119, 13, disconnected, BillingLogger.describe((Exception)null));
            throw null;
         } else {
            String packageName = client.context.getPackageName();
            String version = client.libraryVersion;
            long sessionId = client.clientSessionId;
            Bundle extras = new Bundle();
            b1_2.zzc(extras, version, sessionId);
            BillingConfigCallback callback = new BillingConfigCallback(client.responseListener, client.logger);
            ((m_2)service).zzp(18, packageName, extras, callback);
            return null;
         }
      } catch (DeadObjectException e) {
         BillingResult disconnected = BillingErrors.serviceDisconnected;
         int flag = b1_2.zza;
         // A dead service process maps to the disconnected result and any other exception to the
         // unexpected error; both log under 62.
         client.logFailureWithCause(62, 13, disconnected, BillingLogger.describe(e));
      } catch (Exception e) {
         BillingResult error = BillingErrors.unexpectedError;
         int flag = b1_2.zza;
         client.logFailureWithCause(62, 13, error, BillingLogger.describe(e));
      }

      throw null;
   }
}
