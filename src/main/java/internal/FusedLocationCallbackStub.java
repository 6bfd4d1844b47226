/*
 * Receiving side of the fused location callback. It decodes incoming binder transactions by their
 * code and forwards them to the abstract handlers a subclass supplies.
 */
package internal;

import android.os.Parcel;

public abstract class FusedLocationCallbackStub extends BinderStubBase implements FusedLocationCallback {

	public FusedLocationCallbackStub () {
		super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}

	@Override
	public final boolean onTransact(Parcel data, int code) {
		switch (code) {
			case 1:
				// Code 1 carries one parcelable result, and reading is finished before the handler
				// runs, so the parcel is fully consumed before the subclass code runs.
				$LocationResult result = ($LocationResult) ParcelUtils.readParcelable(data, $LocationResult.CREATOR);
				ParcelUtils.finishReading(data);
				onLocationResult(result);
				return true;

			case 2:
				onFinished();
				return true;

			default:
				// Returning false marks the code as not handled here.
				return false;
		}
	}

	@Override
	public abstract void onLocationResult($LocationResult result);

	@Override
	public abstract void onFinished();
}
