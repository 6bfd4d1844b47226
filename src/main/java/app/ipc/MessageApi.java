/*
 * Entry points for wearable messaging: each method builds an operation and enqueues it on the
 * ApiClient, returning the pending result. Both addListener forms first register the listener with
 * the client to get a holder, then attach a single MESSAGE_RECEIVED filter; sendMessage passes
 * node id, path and bytes through unchanged.
 */
package app.ipc;

import android.content.IntentFilter;
import android.net.Uri;

import api.ApiClient;
import api.PendingApiResult;
import api.internal.ListenerHolder;
import api2.MessageApiSpec;
import api2.MessageListener;
import common.Checks;

public final class MessageApi implements MessageApiSpec {

   public MessageApi() {
   }

   @Override
   public final PendingApiResult addListener(ApiClient client, MessageListener listener) {
      // The filter matches any wear-scheme URI with any host, so this listener is not narrowed to
      // one path or node.
      IntentFilter[] filters = new IntentFilter[]{IntentFilters.createFilter("com.google.android.gms.wearable.MESSAGE_RECEIVED")};
      ListenerHolder holder = client.registerListener(listener);
      MessageOperation operation = new MessageOperation(client);
      Checks.checkNotNull(listener);
      // This operation was built with the one-argument constructor, so its listener, holder and
      // filters must be set here before it is enqueued; doExecute reads them.
      operation.target = listener;
      Checks.checkNotNull(holder);
      operation.listenerKey = holder;
      operation.extra = filters;
      return client.enqueue(operation);
   }

   @Override
   public final PendingApiResult removeListener(ApiClient client, MessageListener listener) {
      return client.enqueue(new BlockClickListener(client, listener, 5));
   }

   @Override
   public final PendingApiResult sendMessage(ApiClient client, String nodeId, String path, byte[] data) {
      return client.enqueue(new MessageOperation(client, nodeId, path, data));
   }

   @Override
   public final PendingApiResult addListener(ApiClient client, MessageListener listener, Uri uri, int filterType) {
      Checks.checkNotNull(uri, "uri must not be null");
      boolean valid;
      // Only filter types 0 and 1 pass; anything else fails the checkArgument below. The value
      // goes straight to addDataPath as its PatternMatcher type, where 0 is a literal match and 1
      // a prefix match.
      if (filterType != 0) {
         if (filterType == 1) {
            filterType = 1;
            valid = true;
         } else {
            valid = false;
         }
      } else {
         valid = true;
      }
      Checks.checkArgument(valid, "invalid filter type");
      IntentFilter[] filters = new IntentFilter[]{IntentFilters.createUriFilter("com.google.android.gms.wearable.MESSAGE_RECEIVED", uri, filterType)};
      ListenerHolder holder = client.registerListener(listener);
      MessageOperation operation = new MessageOperation(client);
      Checks.checkNotNull(listener);
      operation.target = listener;
      Checks.checkNotNull(holder);
      operation.listenerKey = holder;
      operation.extra = filters;
      return client.enqueue(operation);
   }

   public MessageApi(int i) {
   }
}
