/*
 * Binder callback that receives fused location results and a final completion signal.
 */
package internal;

import android.os.IInterface;

public interface FusedLocationCallback extends IInterface {

	void onLocationResult($LocationResult result);

	void onFinished();

}
