/*
 * Result-style remove-geofences operation. A single untyped payload holds either a pending intent
 * or a list of request ids, and the mode picks which service call runs. Each branch creates a task
 * source, attaches a listener that turns the task's outcome into this operation's status, and then
 * calls the service.
 */
package internal;

import android.app.PendingIntent;

import java.util.List;

import api.ApiClient;
import api.ClientBase;
import app.adapter.TaskSource;

public final class GeofenceRemoveOperation extends ApiOperation {

	/**
	 * Mode and payload must agree: mode 0 needs a PendingIntent and any other mode needs a List,
	 * or a cast in doExecute fails.
	 */
	public final int mode;
	public final Object payload;

	public GeofenceRemoveOperation (ApiClient client, Object payload, int mode) {
		super(client, 1);
		this.mode = mode;
		this.payload = payload;
	}

	@Override
	public final void doExecute(ClientBase clientBase) {
		// mode 0 removes by pending intent, any other mode by request ids
		switch (mode) {
			// GeofencingClientImpl, for example, passes mode 0 with a pending intent and mode 1
			// with a list of ids, which lands in the default branch.
			case 0: {
				GeofencingService service = (GeofencingService) clientBase;
				TaskSource taskSource = new TaskSource();
				GeofenceResultListener listener = new GeofenceResultListener(this);
				taskSource.task.addOnCompleteListener(listener);
				service.removeGeofences((PendingIntent) payload, taskSource);
				break;
			}

			default: {
				GeofencingService service = (GeofencingService) clientBase;
				TaskSource taskSource = new TaskSource();
				GeofenceResultListener listener = new GeofenceResultListener(this);
				taskSource.task.addOnCompleteListener(listener);
				service.removeGeofencesByIds((List<String>) payload, taskSource);
				break;
			}

		}
	}
}
