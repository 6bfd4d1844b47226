/*
 * Reports the result of a service binding back to a ConnectionManager that is held only weakly. If
 * the manager has already been collected, the report does nothing. Otherwise a failed result is
 * passed on with this reporter's key and resolution flag, and the manager is asked to finish
 * connecting.
 */
package api.internal;

import android.os.Looper;

import api.ApiKey;
import common.ConnectionResult;
import core.Checks;
import core.ServiceBindingCallback;

import java.lang.ref.WeakReference;

public final class ServiceBindingReporter implements ServiceBindingCallback {
    public final boolean allowResolution;
    public final ApiKey apiKey;
    public final WeakReference owner;

    public ServiceBindingReporter(ConnectionManager connectionManager, ApiKey apiKey2, boolean z) {
        this.owner = new WeakReference(connectionManager);
        this.apiKey = apiKey2;
        this.allowResolution = z;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult connectionResult) {
        ConnectionManager connectionManager = (ConnectionManager) this.owner.get();
        if (connectionManager != null) {
            // Must run on the manager's looper thread; otherwise checkState fails before the lock
            // is taken.
            Checks.checkState(Looper.myLooper() == connectionManager.hub.manager.looper, "onReportServiceBinding must be called on the GoogleApiClient handler thread");
            connectionManager.lock.lock();
            try {
                // Acts only in phase 0: a failed binding is reported, and finishConnect still runs
                // whenever work is pending, even after a failure.
                if (connectionManager.checkPhase(0)) {
                    if (!connectionResult.isSuccess()) {
                        connectionManager.reportError(connectionResult, this.apiKey, this.allowResolution);
                    }
                    if (connectionManager.hasPendingWork()) {
                        connectionManager.finishConnect();
                    }
                }
            } finally {
                // Unlocking in finally means an exception from reporting or finishing never leaves
                // the lock held.
                connectionManager.lock.unlock();
            }
        }
    }
}
