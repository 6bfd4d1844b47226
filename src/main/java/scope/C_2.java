/*
 * A completable deferred value tied to a parent: the constructor passes true to d1_2 and links the
 * parent through q, await delegates to f, and completeExceptionally completes through
 * makeCompleting with a G_2 that wraps the exception.
 */
package scope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class C_2 extends d1_2 implements B_2 {
    public C_2(O0_2 parent) {
        super(true);
        q(parent);
    }

    @Override
    public final Object await(Continuation continuation) {
        Object result = f(continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final boolean completeExceptionally(Throwable exception) {
        return makeCompleting$kotlinx_coroutines_core(new G_2(exception, false, 2, null));
    }
}
