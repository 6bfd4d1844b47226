/*
 * Result-handle geofencing API over an ApiClient. Each call wraps its arguments in an operation
 * object and hands it to the client's execute method. Both removal forms use one operation class,
 * which picks its form from a mode of 0 for a pending intent or 1 for request ids.
 */
package internal;

import android.app.PendingIntent;

import java.util.List;

import api.ApiClient;
import api.ResultHandle;
import location.Geofence;
import location.GeofencingApi;
import location.GeofencingRequest;
import location.GeofencingRequestBuilder;

public final class GeofencingClientImpl implements GeofencingApi {

	public GeofencingClientImpl () {
	}

	/**
	 * The int argument is ignored, so this constructor behaves like the no-argument one.
	 */
	public GeofencingClientImpl (int unused) {
	}

	@Override
	public ResultHandle addGeofences(ApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
		return client.execute(new GeofenceAddOperation(client, request, pendingIntent));
	}

	@Override
	public ResultHandle removeGeofences(ApiClient client, PendingIntent pendingIntent) {
		return client.execute(new GeofenceRemoveOperation(client, pendingIntent, 0));
	}

	@Deprecated
	@Override
	@SuppressWarnings("deprecation")
	public ResultHandle addGeofences(ApiClient client, List<Geofence> geoFences, PendingIntent pendingIntent) {
		GeofencingRequestBuilder builder = new GeofencingRequestBuilder();
		builder.addGeofences(geoFences);
		// The list form always sets initial trigger 5 and then delegates to the request form, so
		// both adds share one operation path.
		builder.setInitialTrigger(5);
		GeofencingRequest request = builder.build();
		return addGeofences(client, request, pendingIntent);
	}

	@Override
	public ResultHandle removeGeofences(ApiClient client, List<String> requestIds) {
		return client.execute(new GeofenceRemoveOperation(client, requestIds, 1));
	}
}
