/*
 * Suspension record for ProfileSessionManager.refreshCurrentProfile; when resumed it stores the
 * result and calls refreshCurrentProfile again, passing itself so the call continues where it
 * stopped.
 */
package app.profile3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshProfileContinuation extends ContinuationImpl {
    public ProfileSessionManager repository;
    public Object result;
    public int state;
    public final ProfileSessionManager owner;

    public RefreshProfileContinuation(ProfileSessionManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.state |= 0x80000000;

        return owner.refreshCurrentProfile(false, this);
    }
}
