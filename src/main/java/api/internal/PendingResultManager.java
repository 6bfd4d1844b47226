/*
 * Keeps the pending results a client has started and clears them in bulk. The set is synchronized
 * and weakly keyed, so unreferenced results drop out without removal.
 */
package api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultManager {
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost", null, null);
    public final ManagerRef listener = new ManagerRef(this);
    public final Set pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));

    public final void cancelAll() {
        // Loops over a copy so entries can be removed mid-loop; a result is removed when zam
        // returns true.
        for (BasePendingResult basePendingResult : (BasePendingResult[]) this.pendingResults.toArray(new BasePendingResult[0])) {
            basePendingResult.zan(null);
            if (basePendingResult.zam()) {
                this.pendingResults.remove(basePendingResult);
            }
        }
    }
}
