/*
 * Task-based geofencing client. Each call wraps its arguments in a remote-call object, sets a
 * method key on a task options builder, and submits the built options through the inherited API
 * context, which returns a Task. The context constructor passes null where the activity
 * constructor passes the activity a second time.
 */
package internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.List;

import api.ApiContext;
import api.ClientSettings;
import api.NoOptions;
import api.internal.TaskOptions;
import api.internal.TaskOptionsBuilder;
import location.FusedLocationApi;
import location.GeofencingRequest;

public final class FusedLocationClient extends ApiContext implements FusedLocationApi {

	public static final int DEFAULT_FLAG = 0;

	public FusedLocationClient (Context context) {
		super(context, null, ApiConstants.API, NoOptions.NO_OPTIONS, ClientSettings.DEFAULT_SETTINGS);
	}

	public FusedLocationClient (Activity activity) {
		super(activity, activity, ApiConstants.API, NoOptions.NO_OPTIONS, ClientSettings.DEFAULT_SETTINGS);
	}

	@Override
	public Task addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
		// The context's attribution tag is copied into the request before submission, so the
		// request that reaches the service carries this client's tag.
		String attributionTag = this.attributionTag;
		GeofencingRequest geofencingRequest = request.withAttributionTag(attributionTag);
		TaskOptionsBuilder builder = TaskOptions.builder();
		builder.call = new GeofenceRequestAction(geofencingRequest, pendingIntent);
		// Adding uses key 2424, and both removal overloads below share key 2425.
		builder.methodKey = 2424;
		// Every call in this class passes 1 as the first argument to submitTask.
		return submitTask(1, builder.build());
	}

	@Override
	public Task removeGeofences(List<String> requestIds) {
		TaskOptionsBuilder builder = TaskOptions.builder();
		builder.call = new GeofenceListAction(requestIds);
		builder.methodKey = 2425;
		return submitTask(1, builder.build());
	}

	@Override
	public Task removeGeofences(PendingIntent pendingIntent) {
		TaskOptionsBuilder builder = TaskOptions.builder();
		builder.call = new RemoveIntentAction(pendingIntent);
		builder.methodKey = 2425;
		return submitTask(1, builder.build());
	}
}
