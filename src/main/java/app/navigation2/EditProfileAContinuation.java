/*
 * Keeps ProfileViewModel.updateAgeView's state across a suspension. On resume it records the
 * result, flags the resumption and calls updateAgeView again with null arguments and itself.
 */
package app.navigation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of ProfileViewModel.updateAgeView. */
public final class EditProfileAContinuation extends ContinuationImpl {
    public ProfileViewModel savedViewModel;
    public Object result;
    public int flag;
    public final ProfileViewModel owner;

    public EditProfileAContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        super(continuation);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the top bit set, the call treats this object as the one to resume.
        this.flag |= 0x80000000;
        return this.owner.updateAgeView(null, null, this);
    }
}
