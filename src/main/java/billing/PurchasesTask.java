/*
 * When the client's service is bound, sends request 21 with the package name and an extras bundle
 * from b1_2.zze built from the library version and session id. An AlternativeBillingOnlyCallback
 * wired to the client's response listener and logger receives the reply. A missing service goes to
 * handlePurchasesFailure with log code 119, and a failed call goes there with log code 70.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.concurrent.Callable;

public final class PurchasesTask implements Callable {
   public PurchaseHistoryListener request;
   public final BillingClientImpl billingClient;

   public PurchasesTask(BillingClientImpl billingClient, PurchaseHistoryListener request) {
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
         // Takes a snapshot of the service under client.lock so the check and the call see the
         // same instance even if the client disconnects concurrently.
         synchronized(client.lock) {
            service = client.service;
         }

         if (service == null) {
            client.handlePurchasesFailure(BillingErrors.serviceDisconnected, 119, null);
            throw null;
         } else {
            String packageName = client.context.getPackageName();
            String version = client.libraryVersion;
            long sessionId = client.clientSessionId;
            Bundle extras = b1_2.zze(version, sessionId);
            AlternativeBillingOnlyCallback callback = new AlternativeBillingOnlyCallback(client.responseListener, client.logger);
            ((m_2)service).zzm(21, packageName, extras, callback);
            return null;
         }
      } catch (DeadObjectException e) {
         // A dead service process maps to the disconnected result and any other exception to the
         // unexpected error; both use log code 70.
         client.handlePurchasesFailure(BillingErrors.serviceDisconnected, 70, e);
         throw null;
      } catch (Exception e) {
         client.handlePurchasesFailure(BillingErrors.unexpectedError, 70, e);
      }

      throw null;
   }
}
