/*
 * Remote call that sends a message to a node once the client is connected. It builds a notifier
 * over the caller's task source and sends the node id, path and bytes through the service's async
 * send. Callback type 16 turns the reply into a PayloadResult that completes the task.
 */
package app.ipc;

import api.internal.RemoteCall;
import app.adapter.TaskSource;
import common.ClientInterface;
import internal.ListenerNotifier;

public final class SendMessageExecutor implements RemoteCall {

   public final ClientReference client;
   public final String nodeId;
   public final String path;
   public final byte[] data;

   public SendMessageExecutor(ClientReference client, String nodeId, String path, byte[] data) {
      this.client = client;
      this.nodeId = nodeId;
      this.path = path;
      this.data = data;
   }

   @Override
   public final void accept(Object client, Object taskSource) {
      String nodeId = this.nodeId;
      String path = this.path;
      byte[] data = this.data;
      ClientInterface wearableClient = (WearableClient) client;
      TaskSource source = (TaskSource) taskSource;
      // The notifier is the ResultSetter for the callback, so the service reply completes the
      // caller's task.
      ListenerNotifier notifier = new ListenerNotifier(2, source);
      ((WearableService) wearableClient.getService()).sendMessageAsync(new ResultCallback2(notifier, 16), nodeId, path, data);
   }
}
