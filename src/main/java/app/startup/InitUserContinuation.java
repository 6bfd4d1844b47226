/*
 * Keeps StartupViewModel's user-initialisation state, two spilled values plus the label, across a
 * suspension. On resume it re-enters _access$initUser with itself.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of StartupViewModel's user initialisation. */
public final class InitUserContinuation extends ContinuationImpl {
    public Object firstSpilled;
    public Object secondSpilled;
    public Object result;
    public int flag;
    public final StartupViewModel owner;

    public InitUserContinuation(StartupViewModel startupViewModel, Continuation continuation) {
        super(continuation);
        this.owner = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption, so the re-entered call picks up this object instead of
        // making another.
        this.flag |= 0x80000000;
        return StartupViewModel._access$initUser(this.owner, this);
    }
}
