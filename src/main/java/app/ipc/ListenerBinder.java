/*
 * Result listener that stores an incoming IntPair on the held resource. Kind 0 treats the resource
 * as a Vendor and rejects a null result; any other kind casts it to Binder and stores the result
 * without that check.
 */
package app.ipc;

import java.io.Closeable;

import common.Checks;

public final class ListenerBinder implements ResultListener {
   public final int kind;
   public final Closeable resource;

   public ListenerBinder(Closeable resource, int kind) {
      this.kind = kind;
      this.resource = resource;
   }

   @Override
   public final void onResult(IntPair result) {
      switch(this.kind) {
         case 0:
            Vendor vendor = (Vendor) this.resource;
            vendor.getClass();
            Checks.checkNotNull(result);
            vendor.result = result;
            return;
         default:
            ((Binder) this.resource).result = result;
            return;
      }
   }
}
