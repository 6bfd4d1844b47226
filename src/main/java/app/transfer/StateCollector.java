package app.transfer;

import kotlin.coroutines.Continuation;
import core.Unit;
import dispatch.MainDispatcherLoader;
import flow.FlowCollector;
import intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/* Synthetic class */
public final class StateCollector implements FlowCollector {
    public final DownloadEntry target;

    public StateCollector(DownloadEntry target) {
        this.target = target;
    }

    /**
     * Switches to the main dispatcher for completed, progress and failed events; any other
     * TransferEvent is ignored and yields Unit at once.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TransferEvent transferEvent = (TransferEvent) obj;
        if (transferEvent instanceof DownloadCompleted) {
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            return BuildersKt.withContext(MainDispatcherLoader.dispatcher, new CompleteEmitter(target, null), continuation);
        } else if (transferEvent instanceof DownloadProgress) {
            Dispatchers dispatchers2 = Dispatchers.INSTANCE;
            Object withContext = BuildersKt.withContext(MainDispatcherLoader.dispatcher, new ProgressEmitter(target, transferEvent, null), continuation);
            // The suspended marker must be returned as is so the caller suspends. Otherwise
            // progress yields Unit, while the other branches return withContext's result
            // unchanged.
            if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return withContext;
            }
            return Unit.INSTANCE;
        } else if (!(transferEvent instanceof DownloadFailed)) {
            return Unit.INSTANCE;
        } else {
            Dispatchers dispatchers3 = Dispatchers.INSTANCE;
            return BuildersKt.withContext(MainDispatcherLoader.dispatcher, new ErrorEmitter(target, transferEvent, null), continuation);
        }
    }
}
