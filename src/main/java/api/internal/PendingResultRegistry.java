/*
 * Tracks pending results and task sources, each with a Boolean flag, and fails them together with
 * one Status. Both maps are synchronized and weakly keyed.
 */
package api.internal;

import api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import app.adapter.TaskSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultRegistry {

    public final Map pendingResults = Collections.synchronizedMap(new WeakHashMap());

    public final Map listeners = Collections.synchronizedMap(new WeakHashMap());

    /**
     * Each map is copied under its own lock, so no lock is held while failing. When z is true
     * every entry fails; otherwise only entries whose flag is true. Results are forced to fail
     * unless already ready, and task sources get an ApiException wrapping the status.
     */
    public final void failAll(boolean z, Status status) {
        HashMap hashMap;
        HashMap hashMap2;
        synchronized (this.pendingResults) {
            hashMap = new HashMap(this.pendingResults);
        }
        synchronized (this.listeners) {
            hashMap2 = new HashMap(this.listeners);
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((TaskSource) entry2.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    public final void failNotReady() {
        // Fails only flagged entries, using the lifecycle's shared failure status.
        failAll(false, AnalyticsLifecycle.FAILURE_STATUS);
    }
}
