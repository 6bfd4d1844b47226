/*
 * A two-argument suspend lambda that runs a Function0 against the coroutine context of the scope
 * it is invoked with. invoke builds a fresh instance through create, which stores the scope in q,
 * then runs invokeSuspend on it.
 */
package scope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class J0_2 extends SuspendLambda implements Function2 {
    public Object q;
    public final Function0 r;

    public J0_2(Function0 block, Continuation completion) {
        super(2, completion);
        r = block;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance is made on each call, so q is set on the copy and this instance stays
        // reusable.
        J0_2 lambda = new J0_2(r, completion);
        lambda.q = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((J0_2) create((U_2) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed incoming result; nothing here suspends, so the block's value or
        // exception comes straight back from this call.
        ResultKt.throwOnFailure(result);
        return K0_2._access$runInterruptibleInExpectedContext(((U_2) q).getCoroutineContext(), r);
    }
}
