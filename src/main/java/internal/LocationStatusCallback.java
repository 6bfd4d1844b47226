/*
 * Binder callback that delivers a status together with a location, as used by the current-location
 * and request-based last-location calls.
 */
package internal;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface LocationStatusCallback extends IInterface {

	void onLocationStatus(Status status, Location location);

}
