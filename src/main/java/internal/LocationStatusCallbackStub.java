/*
 * Receiving side of the location status callback. Transaction code 1 reads a status and then a
 * location from the parcel and passes both to the subclass handler, and no other code is handled.
 */
package internal;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends BinderStubBase implements LocationStatusCallback {

	public LocationStatusCallbackStub () {
		super("com.google.android.gms.location.internal.ILocationStatusCallback");
	}

	@Override
	public final boolean onTransact(Parcel data, int code) {
		switch (code) {
			case 1:
				Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
				// The location is read after the status, so swapping these reads would misparse
				// the parcel.
				Location location = (Location) ParcelUtils.readParcelable(data, Location.CREATOR);
				ParcelUtils.finishReading(data);
				onLocationStatus(status, location);
				return true;

			default:
				return false;
		}
	}

	@Override
	public abstract void onLocationStatus(Status status, Location location);
}
