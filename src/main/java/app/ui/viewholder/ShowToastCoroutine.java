/*
 * Coroutine body that shows a download error's message through the DownloadViewModel's toaster. It
 * never suspends, so it completes on its first run and returns Unit.
 */
package app.ui.viewholder;

import download.DownloadError;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowToastCoroutine extends SuspendLambda implements Function2 {
    public final DownloadError $state;
    public final DownloadViewModel this$0;

    public ShowToastCoroutine(DownloadViewModel viewModel, DownloadError error, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$state = error;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the view model and error into a new instance for the given continuation,
        // and invoke runs that copy.
        return new ShowToastCoroutine(this.this$0, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before the toast.
        ResultKt.throwOnFailure(obj);
        // The message is read from the error captured at creation.
        this.this$0.getToaster().show(this.$state.message, 0);
        return Unit.INSTANCE;
    }
}
