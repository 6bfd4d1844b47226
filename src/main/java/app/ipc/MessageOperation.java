/*
 * A single ApiOperation that carries one of three kinds of work, chosen by which constructor runs.
 * The three untyped fields hold different things per mode, and doExecute dispatches on the mode
 * and casts them accordingly. The listener modes clear their fields after running or failing so
 * references are not kept. The send mode completes through a ResultCallback2 that yields a
 * RequestResult2.
 */
package app.ipc;

import android.content.IntentFilter;

import com.google.android.gms.common.api.Status;

import api.ApiClient;
import api.ApiResult;
import api.ClientBase;
import api.internal.ListenerHolder;
import api2.MessageListener;
import common.Checks;
import internal.ApiOperation;

// mode 0: runs a client action for a listener, 1: sends a message, 2: adds a message listener with filters
public final class MessageOperation extends ApiOperation {

   /**
    * Fixed per constructor: the one-argument form gives 2, the listener and action form 0, and the
    * node, path and data form 1. In mode 2 the fields are filled in by the caller after
    * construction.
    */
   public final int mode;
   /**
    * Per mode: target is the listener or the node id, listenerKey is the ListenerHolder or the
    * message path, and extra is the ClientAction, the filter array, or the message bytes.
    */
   public Object target;
   public Object listenerKey;
   public Object extra;

   public MessageOperation(ApiClient client) {
      super(client, 3);
      this.mode = 2;
   }

   /**
    * Registers the listener with the client to get its holder, then enqueues a mode-0 operation
    * that will run exec against the connected client.
    */
   public static com.google.android.gms.common.api.internal.a_2 enqueueListener(ApiClient client, ClientAction exec, Object listener) {
      ListenerHolder holder = client.registerListener(listener);
      return client.enqueue(new MessageOperation(client, listener, holder, exec));
   }

   @Override
   public final ApiResult createFailedResult(Status status) {
      switch (this.mode) {
         case 0:
            this.target = null;
            this.listenerKey = null;
            return status;
         case 1:
            return new RequestResult2(status, -1);
         default:
            this.target = null;
            this.listenerKey = null;
            this.extra = null;
            return status;
      }
   }

   @Override
   public final void doExecute(ClientBase client) {
      switch (this.mode) {
         case 0: {
            WearableClient wearableClient = (WearableClient) client;
            Object target = this.target;
            ListenerHolder holder = (ListenerHolder) this.listenerKey;
            ((ClientAction) this.extra).onExecute(wearableClient, this, target, holder);
            this.target = null;
            this.listenerKey = null;
            return;
         }
         case 1: {
            WearableService wearableService = (WearableService) ((WearableClient) client).getService();
            // Callback type 15 makes ResultCallback2 turn the service reply into a RequestResult2
            // and set it on this operation.
            ResultCallback2 cb = new ResultCallback2(this, 15);
            String path = (String) this.listenerKey;
            byte[] data = (byte[]) this.extra;
            wearableService.sendMessage(cb, (String) this.target, path, data);
            return;
         }
         default: {
            WearableClient wearableClient = (WearableClient) client;
            MessageListener listener = (MessageListener) this.target;
            // The mode-2 fields are assigned after construction, so each one is checked before
            // use; an operation enqueued without them fails here with an exception.
            Checks.checkNotNull(listener);
            ListenerHolder holder = (ListenerHolder) this.listenerKey;
            Checks.checkNotNull(holder);
            IntentFilter[] filters = (IntentFilter[]) this.extra;
            Checks.checkNotNull(filters);
            wearableClient.addListener(this, listener, holder, filters);
            this.target = null;
            this.listenerKey = null;
            this.extra = null;
            return;
         }
      }
   }

   public MessageOperation(ApiClient client, Object target, ListenerHolder listenerKey, ClientAction exec) {
      super(client, 3);
      this.mode = 0;
      Checks.checkNotNull(target);
      this.target = target;
      Checks.checkNotNull(listenerKey);
      this.listenerKey = listenerKey;
      this.extra = exec;
   }

   public MessageOperation(ApiClient client, String nodeId, String path, byte[] data) {
      super(client, 3);
      this.mode = 1;
      this.target = nodeId;
      this.listenerKey = path;
      this.extra = data;
   }
}
