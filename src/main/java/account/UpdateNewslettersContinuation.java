/*
 * Continuation object for AccountViewModel's suspending updateNewsletters. On resume it records
 * the incoming result, sets the sign bit of label and calls back into updateNewsletters through
 * the accessor, passing itself.
 */
package account;

import kotlin.coroutines.Continuation;
import app.coroutines2.SuspendLambdaBase;

public final class UpdateNewslettersContinuation extends SuspendLambdaBase {
    public AccountViewModel savedOwner;
    public int label;
    public final AccountViewModel outer;
    public Object result;

    public UpdateNewslettersContinuation(AccountViewModel accountViewModel, Continuation continuation) {
        super(continuation);
        this.outer = accountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return AccountViewModel._access$updateNewsletters(this.outer, this);
    }
}
