/*
 * Wraps a one-argument callback as a two-argument suspend lambda. invoke builds a fresh instance
 * through create, which holds the incoming value, then runs invokeSuspend. That step hands the
 * value to the callback without suspending and returns Unit.
 */
package app.ext2;

import app.coroutines2.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import runtime.ResultKt;
import runtime.Unit;

public final class ForwardValueSuspend extends SuspendLambda implements Function2 {
    public Object value;
    public final Function1 callback;

    public ForwardValueSuspend(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ForwardValueSuspend forwardValueSuspend = new ForwardValueSuspend(callback, continuation);
        // The value goes on the new copy, not on this instance, so each call works on its own
        // value.
        forwardValueSuspend.value = value;
        return forwardValueSuspend;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ForwardValueSuspend) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
