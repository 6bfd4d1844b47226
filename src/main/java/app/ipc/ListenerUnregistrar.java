/*
 * The unregistration call paired with ListenerRegistrar. When run, it asks the WearableClient to
 * remove a listener, passing null, and reports through a ListenerNotifier wrapped around the task
 * source.
 */
package app.ipc;

import api.internal.RemoteCall;
import api2.DataListener;
import app.adapter.TaskSource;
import internal.ListenerNotifier;

public final class ListenerUnregistrar implements RemoteCall
{
	  public DataListener callback;

	public ListenerUnregistrar(DataListener callback) {}

	public ListenerUnregistrar() {}

	@Override
	public final void accept (Object client, Object source) {

		((WearableClient)client)
		  .removeListener(new ListenerNotifier(4, 
				  (TaskSource)source), null);
	}
}
