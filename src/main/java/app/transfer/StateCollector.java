/*
 * Flow collector for one DownloadEntry's TransferEvent stream. For each Completed, Downloading or
 * Failed event it switches to the main dispatcher and runs the matching emitter there. Any other
 * event is ignored and yields Unit. Because emit waits in withContext, the next event is not
 * collected until the listeners for the current one have been called.
 */
package app.transfer;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/* Synthetic class */
public final class StateCollector implements FlowCollector {
    public final DownloadEntry target;

    public StateCollector(DownloadEntry target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TransferEvent transferEvent = (TransferEvent) obj;
        if (transferEvent instanceof Completed) {
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            // The emitter gets a null continuation; withContext starts it through create, which
            // binds the real one.
            return BuildersKt.withContext(Dispatchers.getMain(), new CompleteEmitter(target, null), continuation);
        } else if (transferEvent instanceof Downloading) {
            Dispatchers dispatchers2 = Dispatchers.INSTANCE;
            Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new ProgressEmitter(target, transferEvent, null), continuation);
            // COROUTINE_SUSPENDED must be passed up unchanged so the caller suspends; any other
            // result is replaced by Unit.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
            return Unit.INSTANCE;
        } else if (!(transferEvent instanceof Failed)) {
            return Unit.INSTANCE;
        } else {
            Dispatchers dispatchers3 = Dispatchers.INSTANCE;
            return BuildersKt.withContext(Dispatchers.getMain(), new ErrorEmitter(target, transferEvent, null), continuation);
        }
    }
}
