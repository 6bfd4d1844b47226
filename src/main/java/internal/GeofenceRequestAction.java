/*
 * Remote call that adds geofences. It keeps the request and pending intent, and when run it
 * forwards both to the geofencing service with the task source it receives.
 */
package internal;

import android.app.PendingIntent;

import api.internal.RemoteCall;
import location.GeofencingRequest;
import app.adapter.TaskSource;

public final class GeofenceRequestAction implements RemoteCall {

	public final GeofencingRequest request;
	public final PendingIntent pendingIntent;

	public GeofenceRequestAction(GeofencingRequest request, PendingIntent pendingIntent) {
		this.request = request;
		this.pendingIntent = pendingIntent;
	}

	/**
	 * The first argument must be a GeofencingService and the second a TaskSource, otherwise the
	 * casts below throw ClassCastException.
	 */
	@Override
	public final void accept(Object clientBase, Object resultListener) {
		GeofencingRequest request = this.request;
		PendingIntent pendingIntent = this.pendingIntent;
		((GeofencingService) clientBase).addGeofenceRequest(request, pendingIntent, (TaskSource) resultListener);
	}
}
