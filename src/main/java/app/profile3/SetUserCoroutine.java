/*
 * Coroutine body that publishes a user to ProfileSessionManager.userState and, for a non-null
 * user, also passes it to the batch manager. create copies the repository and user into a fresh
 * instance bound to the given continuation, and invoke runs that copy at once with Unit.
 */
package app.profile3;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.r0_2;

import com.ldf.solrevex.view.domain.model.User;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SetUserCoroutine extends SuspendLambda implements Function2 {
    public final ProfileSessionManager repository;
    public final User user;

    public SetUserCoroutine(ProfileSessionManager repository, User user, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.user = user;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetUserCoroutine(repository, user, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetUserCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the result before any state is touched.
        ResultKt.throwOnFailure(result);
        ProfileSessionManager repository = this.repository;
        r0_2 userState = repository.userState;
        User user = this.user;
        userState.setValue(user);
        Unit unit;
        // A null user is still published to userState, but the batch manager is skipped and the
        // body returns null instead of Unit.
        if (user != null) {
            repository.batchManager.setBatchUserId(user);
            unit = Unit.INSTANCE;
        } else unit = null;

        return unit;
    }
}
