/*
 * Immutable result holding a Status and a request id. MessageOperation supplies -1 as the id when
 * a send operation fails.
 */
package app.ipc;

import com.google.android.gms.common.api.Status;

import api2.RequestResultApi;

public final class RequestResult2 implements RequestResultApi {
   public final Status status;
   public final int requestId;

   public RequestResult2(Status status, int requestId) {
      this.status = status;
      this.requestId = requestId;
   }

   @Override
   public final int getRequestId() {
      return this.requestId;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }
}
