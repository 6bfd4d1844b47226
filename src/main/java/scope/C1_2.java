package scope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Provides a yield point for a suspending caller. It first passes the caller's context to
 * S0_2.ensureActive, then tries to hand the intercepted continuation back to its dispatcher
 * through dispatchYield. The result is COROUTINE_SUSPENDED when the caller must wait to be
 * resumed, or Unit when no yield took place.
 */
public abstract class C1_2 {
    public static final Object yield(Continuation<? super Unit> continuation) {
        CoroutineContext context = continuation.getContext();
        S0_2.ensureActive(context);
        Continuation<?> intercepted = IntrinsicsKt.intercepted(continuation);
        ee.k_2 dispatchedContinuation;
        if (intercepted instanceof ee.k_2) {
            dispatchedContinuation = (ee.k_2) intercepted;
        } else {
            dispatchedContinuation = null;
        }
        Object result;
        // Without an ee.k_2 there is no dispatcher to hand the continuation to, so the call
        // returns Unit without suspending.
        if (dispatchedContinuation == null) {
            result = Unit.INSTANCE;
        } else if (dispatchedContinuation.dispatcher.isDispatchNeeded(context)) {
            dispatchedContinuation.dispatchYield$kotlinx_coroutines_core(context, Unit.INSTANCE);
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
        } else {
            // The marker in the context records whether the dispatcher turned out to be unconfined.
            B1_2 unconfinedMarker = new B1_2();
            CoroutineContext newContext = context.plus(unconfinedMarker);
            Unit unit = Unit.INSTANCE;
            // The marker rides in the context passed to dispatchYield, and its flag is only
            // checked after this call returns.
            dispatchedContinuation.dispatchYield$kotlinx_coroutines_core(newContext, unit);
            if (unconfinedMarker.dispatcherWasUnconfined) {
                // On the unconfined path, ee.l_2.yieldUndispatched decides: true suspends the
                // caller, and false returns Unit at once.
                if (ee.l_2.yieldUndispatched(dispatchedContinuation)) {
                    result = CoroutineSingletons.COROUTINE_SUSPENDED;
                } else {
                    result = unit;
                }
            } else {
                // The dispatcher did not set the flag, so the dispatchYield call above stands and
                // the caller suspends.
                result = CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        // Any result other than the suspended marker is returned as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
