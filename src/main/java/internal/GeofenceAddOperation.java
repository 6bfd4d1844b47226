/*
 * Result-style add-geofences operation. When run against a connected client, it calls the
 * geofencing service with a fresh task source and reports the task's outcome back to this
 * operation as a status.
 */
package internal;

import android.app.PendingIntent;

import api.ApiClient;
import api.ClientBase;
import location.GeofencingRequest;
import app.adapter.TaskSource;

public final class GeofenceAddOperation extends ApiOperation {

	public final GeofencingRequest request;
	public final PendingIntent pendingIntent;

	public GeofenceAddOperation (ApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
		super(client, 1);
		this.request = request;
		this.pendingIntent = pendingIntent;
	}

	@Override
	public final void doExecute(ClientBase clientBase) {
		// The client passed in must be a GeofencingService, or this cast throws
		// ClassCastException.
		GeofencingService service = (GeofencingService) clientBase;
		TaskSource taskSource = new TaskSource();
		GeofenceResultListener listener = new GeofenceResultListener(this);
		// The listener turns the task's success, cancellation or failure into this operation's
		// result.
		taskSource.task.addOnCompleteListener(listener);
		service.addGeofenceRequest(request, pendingIntent, taskSource);
	}
}
