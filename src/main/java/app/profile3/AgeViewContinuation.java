/*
 * Holds the suspended state of ProfileSessionManager.setTmpAgeView; its fields keep the
 * repository, age view and result across a suspension, and invokeSuspend feeds the result back
 * into that method so it can continue.
 */
package app.profile3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ldf.gulli.view.domain.enums.AgeView;
import kotlin.coroutines.Continuation;

public final class AgeViewContinuation extends ContinuationImpl {
    public ProfileSessionManager repository;
    public AgeView ageView;
    public Object result;
    public int state;
    public final ProfileSessionManager owner;

    public AgeViewContinuation(ProfileSessionManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption.
        this.state |= 0x80000000;

        return owner.setTmpAgeView(null, false, this);
    }
}
