/*
 * Keeps the repository and profile of a suspended ProfileSessionManager.selectProfile call;
 * invokeSuspend records the result, flags state and re-enters selectProfile with this
 * continuation.
 */
package app.profile3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ldf.solrevex.view.domain.model.Profile;
import kotlin.coroutines.Continuation;

public final class ProfileContinuation extends ContinuationImpl {
    public ProfileSessionManager repository;
    public Profile profile;
    public Object result;
    public int state;
    public final ProfileSessionManager owner;

    public ProfileContinuation(ProfileSessionManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells selectProfile that this object is resuming.
        this.state |= 0x80000000;
        return owner.selectProfile(null, this);
    }
}
