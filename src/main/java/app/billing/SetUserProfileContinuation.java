/*
 * Saved coroutine frame for WatchedRepository.setUserAndProfile, keeping the repository and a
 * Result.Success across a suspension; resuming re-enters that method with this frame.
 */
package app.billing;

import app.result.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetUserProfileContinuation extends ContinuationImpl {
    public WatchedRepository L$0;
    public Result.Success L$1;
    public Object result;
    public int label;
    public final WatchedRepository this$0;

    public SetUserProfileContinuation(WatchedRepository watchedRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = watchedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the frame as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setUserAndProfile(null, null, this);
    }
}
