/*
 * Continuation object for AccountViewModel's suspending isFormValid. Resuming it stores the
 * result, sets the sign bit of label and re-enters isFormValid through the accessor, passing
 * itself as the continuation.
 */
package account;

import kotlin.coroutines.Continuation;
import app.coroutines2.SuspendLambdaBase;

public final class IsFormValidContinuation extends SuspendLambdaBase {
    public int label;
    public final AccountViewModel owner;
    public Object result;

    public IsFormValidContinuation(AccountViewModel accountViewModel, Continuation continuation) {
        super(continuation);
        this.owner = accountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return AccountViewModel._access$isFormValid(this.owner, this);
    }
}
