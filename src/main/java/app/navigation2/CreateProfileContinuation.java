/*
 * Keeps the state of ProfileViewModel's profile creation across a suspension. On resume it
 * re-enters _access$createProfile with itself, so the creation carries on from the saved fields
 * and the label held in flag.
 */
package app.navigation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.Result;

/** Suspended state of ProfileViewModel's profile creation. */
public final class CreateProfileContinuation extends ContinuationImpl {
    public Object savedObject;
    public String savedString;
    public Result savedResult;
    public Object savedOtherObject;
    public Object result;
    public int flag;
    public final ProfileViewModel owner;

    public CreateProfileContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        super(continuation);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption, so the re-entered call reuses this object rather than
        // allocating another.
        this.flag |= 0x80000000;
        return ProfileViewModel._access$createProfile(this.owner, null, this);
    }
}
