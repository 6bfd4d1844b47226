/*
 * Forwards one request to the billing service with the API version, package name, type, sku and
 * extras, and returns the service's response Bundle as the result of call. Errors are also
 * returned as Bundles rather than reported to a callback. When no service is bound, b1_2.zzn
 * builds one with code 119. When the call throws, b1_2.zzo builds one with code 5 and the
 * described exception.
 */
package billing;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.m_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.concurrent.Callable;

public final class ServiceRequestTask implements Callable {
   public final BillingClientImpl billingClient;
   public final int apiVersion;
   public final String type;
   public final String sku;
   public final BillingResultListener listener;
   public final Bundle extras;

   public ServiceRequestTask(BillingClientImpl billingClient, int apiVersion, String type, String sku, BillingResultListener listener, Bundle extras) {
      this.billingClient = billingClient;
      this.apiVersion = apiVersion;
      this.type = type;
      this.sku = sku;
      this.listener = listener;
      this.extras = extras;
   }

   @Override
   public final Object call() {
      BillingClientImpl client = this.billingClient;
      int version = this.apiVersion;
      String requestType = this.type;
      String requestSku = this.sku;
      Bundle requestExtras = this.extras;

      try {
         // lets the compiler accept the DeadObjectException handler below
         if (false) {
            throw (DeadObjectException) null;
         }
         o_2 service;
         // Takes a snapshot of the service under client.lock so that the null check and the remote
         // call use the same instance.
         synchronized(client.lock) {
            service = client.service;
         }

         Bundle response;
         if (service == null) {
            response = b1_2.zzn(BillingErrors.serviceDisconnected, 119);
         } else {
            String packageName = client.context.getPackageName();
            // The reply is returned without inspection, so whatever the service gives back, null
            // included, becomes the task's result.
            response = ((m_2)service).zzg(version, packageName, requestType, requestSku, (String)null, requestExtras);
         }

         return response;
      } catch (DeadObjectException e) {
         // A dead service process maps to the disconnected result and any other exception to the
         // unexpected error; both carry code 5 and the exception description.
         return b1_2.zzo(BillingErrors.serviceDisconnected, 5, BillingLogger.describe(e));
      } catch (Exception e) {
         return b1_2.zzo(BillingErrors.unexpectedError, 5, BillingLogger.describe(e));
      }
   }
}
