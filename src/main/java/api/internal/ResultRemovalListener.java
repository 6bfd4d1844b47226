/*
 * Removes one pending result from a PendingResultRegistry once that result completes, whatever its
 * status, so later registry failures no longer reach a finished call.
 */
package api.internal;

import api.StatusCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ResultRemovalListener implements StatusCallback {

    public final PendingResultRegistry registry;

    public final BasePendingResult result;

    public ResultRemovalListener(PendingResultRegistry pendingResultRegistry, BasePendingResult basePendingResult) {
        this.registry = pendingResultRegistry;
        this.result = basePendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        this.registry.pendingResults.remove(this.result);
    }
}
