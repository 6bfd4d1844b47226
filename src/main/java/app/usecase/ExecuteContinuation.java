/*
 * Continuation state for CleanExpiredDownloads.execute: its public fields can hold the use case
 * and two iterators across a suspension. invokeSuspend resumes by calling execute again with this
 * object.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

import java.util.Iterator;

public final class ExecuteContinuation extends ContinuationImpl {
    public CleanExpiredDownloads savedUseCase;
    public Iterator outerIterator;
    public Iterator innerIterator;
    public Object result;
    public int label;
    public final CleanExpiredDownloads useCase;

    public ExecuteContinuation(CleanExpiredDownloads cleanExpiredDownloads, Continuation continuation) {
        super(continuation);
        this.useCase = cleanExpiredDownloads;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored before re-entry, so execute can read it from result.
        this.result = result;
        // Flags the continuation as resumed so execute() continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        // The use case is fixed at construction, so every resume goes back to the same instance.
        return this.useCase.execute(this);
    }
}
