/*
 * A coroutine body whose work matches ExpireCacheAction: one call to invoke on the
 * MediaSessionCallback's playerPrepared field with the p_2 key's a and b fields and -1. create
 * copies the captured callback and key onto a new continuation, and invokeSuspend finishes in one
 * step with Unit.
 */
package app.mediasession;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nc.p_2;

public final class RemoveCacheAction extends SuspendLambda implements Function2 {
    public final MediaSessionCallback cache;
    public final p_2 key;

    public RemoveCacheAction(MediaSessionCallback mediaSessionCallback, p_2 pair, Continuation continuation) {
        // The arity 2 matches invoke, which takes the coroutine scope and the continuation.
        super(2, continuation);
        this.cache = mediaSessionCallback;
        this.key = pair;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveCacheAction(this.cache, this.key, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveCacheAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resume, so playerPrepared is invoked only on a
        // successful start.
        ResultKt.throwOnFailure(obj);
        this.cache.playerPrepared.invoke(this.key.a, this.key.b, new Long(-1));
        return Unit.INSTANCE;
    }
}
