/*
 * Continuation for the suspend function behind RegisterViewModel._access$isFormValid. On resume it
 * stores the incoming value in result, marks label, and calls that function again with itself, so
 * the function can continue from its saved state.
 */
package app.navigation3;

import app.coroutines2.SuspendLambdaBase;
import kotlin.coroutines.Continuation;

public final class FormValidContinuation extends SuspendLambdaBase {
    public Object result;
    public int label;
    public final RegisterViewModel viewModel;

    public FormValidContinuation(RegisterViewModel registerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return RegisterViewModel._access$isFormValid(this.viewModel, this);
    }
}
