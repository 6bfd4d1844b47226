/*
 * Continuation for LogoutUseCase.execute whose fields can keep the use case and one string across
 * a suspension. On resume it stores the value and calls execute with a null string and this
 * object.
 */
package app.usecase;

import kotlin.coroutines.Continuation;

import coroutines.ContinuationImpl;

public final class ResultStepContinuation extends ContinuationImpl {
    public LogoutUseCase savedUseCase;
    public String savedValue;
    public Object result;
    public int label;
    public final LogoutUseCase useCase;

    public ResultStepContinuation(LogoutUseCase logoutUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = logoutUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Written before execute is called again, so the resumed value is there when execute reads
        // this object.
        this.result = result;
        // Flags the continuation as resumed so execute() continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute((String) null, this);
    }
}
