/*
 * Coroutine body that passes the WatchedRepository's listeners to ListExtensionsKt.iterate,
 * together with a TutorialPaddingListener built from one episode and a position. It does not
 * suspend, so it finishes on its first run and returns Unit.
 */
package app.billing;

import app.ext2.ListExtensionsKt;
import app.tutorial.TutorialPaddingListener;

import com.ldf.solrevex.view.domain.model.Episode;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IterateCoroutine extends SuspendLambda implements Function2 {
    public final Episode $episode;
    public final int $position;
    public final WatchedRepository this$0;

    public IterateCoroutine(WatchedRepository watchedRepository, Episode episode, int position, Continuation continuation) {
        super(2, continuation);
        this.this$0 = watchedRepository;
        this.$episode = episode;
        this.$position = position;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the repository, episode and position into a new instance bound to the
        // given continuation; invoke then runs that copy.
        return new IterateCoroutine(this.this$0, this.$episode, this.$position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IterateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The listeners are read when this runs, not when the coroutine is built.
        ListExtensionsKt.iterate(this.this$0.listeners, new TutorialPaddingListener(this.$position, 7, this.$episode));
        return Unit.INSTANCE;
    }
}
