/*
 * Continuation for ClearBookmarksAndWatched.execute that can keep the use case across a
 * suspension. On resume it records the value and hands itself back to the same use case's execute.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

public final class FlowStepContinuation extends ContinuationImpl {
    public ClearBookmarksAndWatched savedUseCase;
    public Object result;
    public int label;
    public final ClearBookmarksAndWatched useCase;

    public FlowStepContinuation(ClearBookmarksAndWatched clearBookmarksAndWatched, Continuation continuation) {
        super(continuation);
        this.useCase = clearBookmarksAndWatched;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Written before execute runs, so the resumed value is in place when execute reads this
        // object.
        this.result = result;
        // Flags the continuation as resumed so execute() continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
