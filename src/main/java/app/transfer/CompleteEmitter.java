/*
 * Coroutine body that StateCollector runs on the main dispatcher after a Completed event. It tells
 * each ProgressListener on the DownloadEntry that its request finished, then runs the entry's
 * cancelAction if one is set. create binds a fresh copy to a new continuation, and invoke chains
 * create with invokeSuspend, so each call runs the body from the start. The body never suspends,
 * so it finishes in one pass.
 */
package app.transfer;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;

/* Synthetic class */
public final class CompleteEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadEntry target;

    public CompleteEmitter(DownloadEntry target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CompleteEmitter(target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompleteEmitter) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before any listener is told.
        ResultKt.throwOnFailure(obj);
        // Listeners are told in list order; the cast requires listeners to be an ArrayList.
        for (ProgressListener progressListener : (ArrayList<ProgressListener>) target.listeners) {
            progressListener.onComplete(target.request);
        }
        // The result is Unit when cancelAction ran and null when it is absent; withContext in
        // StateCollector hands this back as emit's result.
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
