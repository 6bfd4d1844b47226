/*
 * Remote call that removes geofences by request id. It casts the client and listener it is given
 * to the geofencing service and a task source.
 */
package internal;

import java.util.List;

import api.internal.RemoteCall;
import app.adapter.TaskSource;

public final class GeofenceListAction implements RemoteCall {

	public final List ids;

	public GeofenceListAction(List ids) {
		this.ids = ids;
	}

	@Override
	public final void accept(Object clientBase, Object resultListener) {
		List ids = this.ids;
		((GeofencingService) clientBase).removeGeofencesByIds(ids, (TaskSource) resultListener);
	}
}
