/*
 * Keeps ProfileViewModel.updateGodMode's state, the view model plus the label, across a
 * suspension. On resume it stores the result and calls updateGodMode again with null arguments and
 * itself.
 */
package app.navigation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of ProfileViewModel.updateGodMode. */
public final class EditProfileBContinuation extends ContinuationImpl {
    public ProfileViewModel savedViewModel;
    public Object result;
    public int flag;
    public final ProfileViewModel owner;

    public EditProfileBContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        super(continuation);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit signals a resumption, so updateGodMode reuses this object.
        this.flag |= 0x80000000;
        return this.owner.updateGodMode(null, null, this);
    }
}
