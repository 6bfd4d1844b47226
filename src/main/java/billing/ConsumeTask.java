/*
 * Reads the billing client's service under its lock. If the service is connected, it sends request
 * 22 with the package name and an extras bundle built from the library version and session id. A
 * ProductDetailsListCallback wired to the client's response listener and logger receives the
 * reply. A missing service and any call failure go to handleConsumeFailure, each with its own log
 * code.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.concurrent.Callable;

public final class ConsumeTask implements Callable {
   public ConsumeRequest request;
   public final BillingClientImpl billingClient;

   public ConsumeTask(BillingClientImpl billingClient, ConsumeRequest request) {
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
         // Takes a snapshot of the service under client.lock; the rest of the method uses the
         // local copy, so a concurrent change to the field cannot swap it mid-call.
         synchronized(client.lock) {
            service = client.service;
         }

         if (service == null) {
            // Log code 119 marks a service that is not bound at all, as distinct from 91 below,
            // which marks a call that was attempted and threw.
            client.handleConsumeFailure(BillingErrors.serviceDisconnected, 119, null);
            throw null;
         } else {
            String packageName = client.context.getPackageName();
            String version = client.libraryVersion;
            long sessionId = client.clientSessionId;
            Bundle extras = b1_2.zze(version, sessionId);
            ProductDetailsListCallback callback = new ProductDetailsListCallback(client.responseListener, client.logger);
            ((m_2)service).zzs(22, packageName, extras, callback);
            return null;
         }
      } catch (DeadObjectException e) {
         // A DeadObjectException means the remote service process died, so it maps to the
         // disconnected result instead of the generic unexpected error.
         client.handleConsumeFailure(BillingErrors.serviceDisconnected, 91, e);
      } catch (Exception e) {
         client.handleConsumeFailure(BillingErrors.unexpectedError, 91, e);
      }

      throw null;
   }
}
