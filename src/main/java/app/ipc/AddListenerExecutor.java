/*
 * Remote call that, once the client is connected, asks the wearable client to register intent
 * filters for a listener. The callback, listener key and filters are captured at construction and
 * forwarded unchanged, and a notifier built over the caller's task source is passed along so the
 * registration can complete that task.
 */
package app.ipc;

import android.content.IntentFilter;

import api.internal.ListenerHolder;
import api.internal.RemoteCall;
import api2.CapabilityCallback;
import app.adapter.TaskSource;
import internal.ListenerNotifier;

public final class AddListenerExecutor implements RemoteCall {

   public CapabilityCallback callback;
   public final ListenerHolder listenerKey;
   public final IntentFilter[] filters;

   public AddListenerExecutor(CapabilityCallback callback, ListenerHolder listenerKey, IntentFilter[] filters) {
      this.callback = callback;
      this.listenerKey = listenerKey;
      this.filters = filters;
   }

   @Override
   public final void accept(Object client, Object taskSource) {
      ListenerHolder listenerKey = this.listenerKey;
      IntentFilter[] filters = this.filters;
      WearableClient wearableClient = (WearableClient) client;
      TaskSource source = (TaskSource) taskSource;
      wearableClient.registerFilters(new ListenerNotifier(5, source), this.callback, listenerKey, filters);
   }
}
