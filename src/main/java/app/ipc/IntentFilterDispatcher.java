/*
 * Client operation that registers a listener together with a fixed set of intent filters, choosing
 * the WearableClient registration method by filterType.
 */
package app.ipc;

import android.content.IntentFilter;
import api2.CapabilityCallback;
import api2.ChannelListener;
import api.internal.ListenerHolder;

public final class IntentFilterDispatcher
    implements ClientOperation {
  public final int filterType;
  public final IntentFilter[] filters;

  public IntentFilterDispatcher(IntentFilter[] filters, int filterType) {
    this.filterType = filterType;
    this.filters = filters;
  }

  @Override
  public final void apply(WearableClient client,
                          MessageOperation request,
                          Object listener,
                          ListenerHolder holder) {
    // Type 0 needs a CapabilityCallback and type 1 a ChannelListener, otherwise the cast throws
    // ClassCastException; type 1 also passes null as its extra argument. Every other value,
    // negatives included, accepts only a null listener.
    switch (filterType) {
      case 0:
        client.addCapabilityRequest(request, (CapabilityCallback)listener, holder, this.filters);
        return;
      case 1:
        client.addChannelRequest(request, (ChannelListener)listener, holder, null, this.filters);
        return;
      default:
        if (listener != null) {
          throw new ClassCastException();
        } else {
          client.addRequest(request, null, holder, this.filters);
          return;
        }
    }
  }
}
