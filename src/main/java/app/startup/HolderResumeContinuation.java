/*
 * Keeps StartupViewModel.initTheme's state across a suspension, with savedViewModel as its one
 * saved local. On resume it calls initTheme again with itself.
 */
package app.startup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of StartupViewModel.initTheme. */
public final class HolderResumeContinuation extends ContinuationImpl {
    public StartupViewModel savedViewModel;
    public Object result;
    public int flag;
    public final StartupViewModel owner;

    public HolderResumeContinuation(StartupViewModel startupViewModel, Continuation continuation) {
        super(continuation);
        this.owner = startupViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit flags the call as a resumption of this object.
        this.flag |= 0x80000000;
        return this.owner.initTheme(this);
    }
}
