/*
 * Remote call that removes the geofences registered under a pending intent, forwarding it with the
 * task source to the geofencing service when run.
 */
package internal;

import android.app.PendingIntent;

import api.internal.RemoteCall;
import app.adapter.TaskSource;

public final class RemoveIntentAction implements RemoteCall {

	public final PendingIntent pendingIntent;

	public RemoveIntentAction(PendingIntent pendingIntent) {
		this.pendingIntent = pendingIntent;
	}

	/**
	 * The caller must supply a GeofencingService and a TaskSource, or the casts fail.
	 */
	@Override
	public final void accept(Object clientBase, Object resultListener) {
		PendingIntent pendingIntent = this.pendingIntent;
		((GeofencingService) clientBase).removeGeofences(pendingIntent, (TaskSource) resultListener);
	}
}
