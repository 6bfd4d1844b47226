/*
 * Continuation for SubscribeUser.execute that keeps only the resumed result and label.
 * invokeSuspend re-enters execute with null for both strings and this object.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

public final class FinalStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SubscribeUser useCase;

    public FinalStepContinuation(SubscribeUser subscribeUser, Continuation continuation) {
        super(continuation);
        this.useCase = subscribeUser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Set before the call, so execute can read the value the suspension delivered.
        this.result = result;
        // Flags the continuation as resumed so execute() continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute((String) null, (String) null, this);
    }
}
