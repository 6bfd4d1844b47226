/*
 * Coroutine body that StateCollector runs on the main dispatcher for each Downloading event. It
 * reports that event's progress value, with the entry's request, to each ProgressListener in
 * iteration order. create and invoke give every call its own instance bound to the caller's
 * continuation. Unlike the completion and error emitters, it never touches cancelAction and always
 * returns Unit.
 */
package app.transfer;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;

/* Synthetic class */
public final class ProgressEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadEntry target;
    public final TransferEvent event;

    public ProgressEmitter(DownloadEntry target, TransferEvent event, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.event = event;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressEmitter(target, event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressEmitter) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown before any progress is reported.
        ResultKt.throwOnFailure(obj);
        Iterator it = target.listeners.iterator();
        while (it.hasNext()) {
            ((ProgressListener) it.next())
                    .onProgress(target.request, ((Downloading) event).getProgress());
        }
        return Unit.INSTANCE;
    }
}
