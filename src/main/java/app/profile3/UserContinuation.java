/*
 * Suspension record for ProfileSessionManager.setUser, keeping the repository and user across a
 * suspension; invokeSuspend saves the result and re-enters setUser with this object.
 */
package app.profile3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ldf.solrevex.view.domain.model.User;
import kotlin.coroutines.Continuation;

public final class UserContinuation extends ContinuationImpl {
    public ProfileSessionManager repository;
    public User user;
    public Object result;
    public int state;
    public final ProfileSessionManager owner;

    public UserContinuation(ProfileSessionManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption for setUser.
        this.state |= 0x80000000;
        return owner.setUser(null, this);
    }
}
