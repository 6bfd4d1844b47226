/*
 * Receiving side of the geofencer callback. It reads each transaction's arguments from the parcel
 * according to its code and calls the matching abstract handler. Codes 1 and 2 share a layout of
 * an int followed by a string array, and code 3 has an int followed by a pending intent.
 */
package internal;

import android.app.PendingIntent;
import android.os.Parcel;

public abstract class GeofencerCallbackStub extends BinderStubBase implements GeofencerCallback {

	public GeofencerCallbackStub () {
		super("com.google.android.gms.location.internal.IGeofencerCallbacks");
	}

	@Override
	public final boolean onTransact(Parcel data, int code) {
		switch (code) {
			case 1: {
				int requestId = data.readInt();
				String[] ids = data.createStringArray();
				ParcelUtils.finishReading(data);
				onAddGeofences(requestId, ids);
				return true;
			}

			// Code 2 goes to remove-by-ids and code 3 to remove-by-intent, which is the reverse of
			// the order the interface declares them in.
			case 2: {
				int requestId = data.readInt();
				String[] ids = data.createStringArray();
				ParcelUtils.finishReading(data);
				onRemoveGeofencesByIds(requestId, ids);
				return true;
			}

			case 3: {
				int requestId = data.readInt();
				PendingIntent pendingIntent = (PendingIntent) ParcelUtils.readParcelable(data, PendingIntent.CREATOR);
				// All arguments are read before the handler is called, in the same order the
				// sender wrote them.
				ParcelUtils.finishReading(data);
				onRemoveGeofencesByIntent(requestId, pendingIntent);
				return true;
			}

			default:
				return false;
		}
	}

	@Override
	public abstract void onAddGeofences(int requestId, String[] newlyAddedIds);

	@Override
	public abstract void onRemoveGeofencesByIntent(int requestId, PendingIntent pendingIntent);

	@Override
	public abstract void onRemoveGeofencesByIds(int requestId, String[] removedIds);
}
