/*
 * Keeps ProfileViewModel.updateWatchTime's state across a suspension. On resume it saves the
 * incoming result, flags the resumption and re-enters updateWatchTime with null arguments and
 * itself.
 */
package app.navigation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of ProfileViewModel.updateWatchTime. */
public final class EditProfileCContinuation extends ContinuationImpl {
    public ProfileViewModel savedViewModel;
    public Object result;
    public int flag;
    public final ProfileViewModel owner;

    public EditProfileCContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        super(continuation);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit set here tells updateWatchTime it is resuming this object.
        this.flag |= 0x80000000;
        return this.owner.updateWatchTime(null, null, this);
    }
}
