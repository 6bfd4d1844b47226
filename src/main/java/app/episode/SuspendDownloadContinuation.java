/*
 * Coroutine body that shows a DownloadError's message through the view model's toaster and then
 * completes with Unit, with no suspension point. invoke() calls create() to copy the captured view
 * model and error into a new instance, then runs invokeSuspend on that copy.
 */
package app.episode;

import download.DownloadError;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendDownloadContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EpisodeViewModel this$0;
    public final DownloadError $request;

    public SuspendDownloadContinuation(EpisodeViewModel episodeViewModel, DownloadError request, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, continuation);
        this.this$0 = episodeViewModel;
        this.$request = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendDownloadContinuation(this.this$0, this.$request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SuspendDownloadContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any message is shown.
        ResultKt.throwOnFailure(obj);
        this.this$0.getToaster().show(this.$request.getMessage(), 0);
        return Unit.INSTANCE;
    }
}
