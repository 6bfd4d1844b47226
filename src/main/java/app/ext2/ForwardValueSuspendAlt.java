/*
 * Turns a one-argument callback into a two-argument suspend lambda. Each invoke makes a new
 * instance through create, stores the value on it and runs invokeSuspend, which passes the value
 * to the callback and returns Unit with no suspension point.
 */
package app.ext2;

import app.coroutines2.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import runtime.ResultKt;
import runtime.Unit;

public final class ForwardValueSuspendAlt extends SuspendLambda implements Function2 {
    public Object value;
    public final Function1 callback;

    public ForwardValueSuspendAlt(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ForwardValueSuspendAlt forwardValueSuspend = new ForwardValueSuspendAlt(callback, continuation);
        // The template instance keeps no value; only the per-call copy does.
        forwardValueSuspend.value = value;
        return forwardValueSuspend;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ForwardValueSuspendAlt) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is thrown here, before the callback runs.
        ResultKt.throwOnFailure(result);
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
