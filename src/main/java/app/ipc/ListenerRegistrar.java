/*
 * The registration call that DataClientImpl.registerListener gives to the registration builder.
 * When run, it asks the WearableClient to add the stored listener, holder and filters, and
 * completion is reported through a ListenerNotifier wrapped around the task source.
 */
package app.ipc;

import android.content.IntentFilter;

import api.internal.ListenerHolder;
import api.internal.RemoteCall;
import api2.DataListener;
import app.adapter.TaskSource;
import internal.ListenerNotifier;

public final class ListenerRegistrar implements RemoteCall
{
	public final ListenerHolder holder;
	public final IntentFilter[] filters;
	/**
	 * Null when registration came through registerListener(IntentFilter[]).
	 */
	public DataListener callback;
	
	public ListenerRegistrar( DataListener callback, ListenerHolder holder, IntentFilter[] filters)
	{
		  this.callback = callback;
		  this.holder = holder;
		  this.filters = filters;
	}

	@Override
	public final void accept(final Object client, final Object source) {

		// client must be a WearableClient and source a TaskSource, or the casts throw
		// ClassCastException.
		final ListenerHolder holder = this.holder;
		final IntentFilter[] filters = this.filters;
		((WearableClient)client)
		  .addListener (new ListenerNotifier(5, 
				  (TaskSource)source), this.callback, holder, filters);
	}
}
