/*
 * Wraps a method call as an EventClick so it can be run against a connected client or failed with
 * a Status. Errors thrown while running become a failed result. Registering the call records it in
 * a PendingResultRegistry until its status completes.
 */
package api.internal;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;
import core.Checks;
import util.StringBuilderUtil;

public final class MethodApiCall extends EventClick {

    public final com.google.android.gms.common.api.internal.a_2 method;

    public MethodApiCall(int i, com.google.android.gms.common.api.internal.a_2 apiMethodImpl) {
        super(i);
        // Null is rejected at construction, so the other methods never need to check for it.
        Checks.checkNotNull(apiMethodImpl, "Null methods are not runnable.");
        this.method = apiMethodImpl;
    }

    @Override
    public final void setStatusFailure(Status status) {
        try {
            // An IllegalStateException from setting the result is swallowed, so failing a call
            // that is already finished does nothing.
            this.method.setFailedResult(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void setException(Exception exc) {
        // The failure text is the exception's simple class name, a colon and its localized
        // message, under status 10; an IllegalArgumentException with message bad gives
        // IllegalArgumentException: bad.
        Status status = new Status(10, StringBuilderUtil.concat(exc.getClass().getSimpleName(), ": ", exc.getLocalizedMessage()), null, null);
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void execute(ApiClientConnection apiClientConnection) throws DeadObjectException {
        try {
            this.method.run(apiClientConnection.client);
        } catch (RuntimeException e) {
            setException(e);
        }
    }

    @Override
    public final void addListener(PendingResultRegistry pendingResultRegistry, boolean z) {
        Boolean valueOf = Boolean.valueOf(z);
        // The flag is stored with the call so failAll can choose which calls to fail; the removal
        // listener drops the entry once the call completes.
        pendingResultRegistry.pendingResults.put(this.method, valueOf);
        com.google.android.gms.common.api.internal.a_2 apiMethodImpl = this.method;
        apiMethodImpl.addStatusListener(new ResultRemovalListener(pendingResultRegistry, apiMethodImpl));
    }
}
