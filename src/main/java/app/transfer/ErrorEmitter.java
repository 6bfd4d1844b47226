/*
 * Coroutine body that StateCollector runs on the main dispatcher after a Failed event. It passes
 * the failure's error and the entry's request to each ProgressListener, then runs cancelAction if
 * one is set. invoke builds a fresh instance through create and runs invokeSuspend on it at once.
 * Nothing in the body suspends.
 */
package app.transfer;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;

/* Synthetic class */
public final class ErrorEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadEntry target;
    public final TransferEvent event;

    public ErrorEmitter(DownloadEntry target, TransferEvent event, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.event = event;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorEmitter(target, event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorEmitter) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown before any listener is called.
        ResultKt.throwOnFailure(obj);
        Iterator it = target.listeners.iterator();
        // The cast to Failed holds only because StateCollector builds this emitter for Failed
        // events alone; any other event type would throw ClassCastException.
        while (it.hasNext()) {
            ((ProgressListener) it.next())
                    .onError(target.request, ((Failed) event).getError());
        }
        // Unit is returned when cancelAction exists and ran, and null otherwise.
        Function0 function0 = target.cancelAction;
        if (function0 != null) {
            function0.invoke();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
