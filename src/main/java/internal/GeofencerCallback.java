/*
 * Binder callback through which the geofencing service reports the outcomes of add,
 * remove-by-intent and remove-by-ids requests, each with an int requestId.
 */
package internal;

import android.app.PendingIntent;
import android.os.IInterface;

public interface GeofencerCallback extends IInterface {

	void onAddGeofences(int requestId, String[] newlyAddedIds);

	void onRemoveGeofencesByIntent(int requestId, PendingIntent pendingIntent);

	void onRemoveGeofencesByIds(int requestId, String[] removedIds);

}
