/*
 * Keeps the state of ProfileViewModel's form-validity check across a suspension and, on resume,
 * re-enters _access$isFormValid with itself. It saves no locals beyond the result and the label.
 */
package app.navigation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of ProfileViewModel's form validation. */
public final class FormValidityContinuation extends ContinuationImpl {
    public Object result;
    public int flag;
    public final ProfileViewModel owner;

    public FormValidityContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        super(continuation);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks the resumption.
        this.flag |= 0x80000000;
        return ProfileViewModel._access$isFormValid(this.owner, this);
    }
}
