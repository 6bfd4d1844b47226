/*
 * Continuation for DeleteAllDownloads.execute, with one spare field for the use case across a
 * suspension. invokeSuspend stores the resumed value and calls execute again with this object.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

public final class FlowBranchContinuation extends ContinuationImpl {
    public DeleteAllDownloads savedUseCase;
    public Object result;
    public int label;
    public final DeleteAllDownloads useCase;

    public FlowBranchContinuation(DeleteAllDownloads deleteAllDownloads, Continuation continuation) {
        super(continuation);
        this.useCase = deleteAllDownloads;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Must be stored before re-entry, since execute gets no other copy of the resumed value.
        this.result = result;
        // Flags the continuation as resumed so execute() continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
