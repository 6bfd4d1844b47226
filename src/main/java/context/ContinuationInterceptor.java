/*
 * A coroutine context element that can wrap a continuation and later release a wrapped one. Its
 * Key constant is the single ContinuationInterceptorKey instance. The context operations are only
 * restated from CoroutineElement.
 */
package context;

import app.functional.Invoker2;

public interface ContinuationInterceptor extends CoroutineElement {

    public static final ContinuationInterceptorKey Key = ContinuationInterceptorKey.instance;

    @Override
    CoroutineContext minusKey(CoroutineKey coroutineKey);

    @Override
    Object fold(Object obj, Invoker2 invoker2);

    @Override
    <E extends CoroutineElement> E get(CoroutineKey coroutineKey);

    @Override
    CoroutineContext plus(CoroutineContext coroutineContext);

    @Override
    CoroutineKey getKey();

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);
}
