/*
 * Keeps the state of ProfileViewModel's profile update, including two saved strings and a Result,
 * across a suspension. On resume it re-enters _access$updateProfile with itself so the update
 * continues from those fields.
 */
package app.navigation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.data.Result;

/** Suspended state of ProfileViewModel's profile update. */
public final class UpdateProfileContinuation extends ContinuationImpl {
    public Object savedObject;
    public String savedString;
    public String savedOtherString;
    public Result savedResult;
    public Object result;
    public int flag;
    public final ProfileViewModel owner;

    public UpdateProfileContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        super(continuation);
        this.owner = profileViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks a resumption, so the re-entered call reuses this object instead of
        // starting over.
        this.flag |= 0x80000000;
        return ProfileViewModel._access$updateProfile(this.owner, null, this);
    }
}
