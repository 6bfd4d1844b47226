/*
 * Caller-side binder proxy for the fused location callback. It is built from a remote binder and
 * the interface name, and both are passed straight to its base class.
 */
package internal;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends ActivityComponent implements FusedLocationCallback {

	public FusedLocationCallbackProxy (IBinder binderInstance, String interfaceName) {
		super(binderInstance, interfaceName);
	}

	@Override
	public final void onLocationResult($LocationResult result) {
		throw null;
	}

	@Override
	public final void onFinished() {
		throw null;
	}
}
