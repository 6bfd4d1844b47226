/*
 * A CoroutineContext that also reports its own CoroutineKey through getKey; its other methods
 * restate the CoroutineContext operations.
 */
package context;

import app.functional.Invoker2;

public interface CoroutineElement extends CoroutineContext {

    @Override
    CoroutineContext minusKey(CoroutineKey coroutineKey);

    @Override
    <R> R fold(R obj, Invoker2 invoker2);

    CoroutineKey getKey();

    @Override
    <E extends CoroutineElement> E get(CoroutineKey coroutineKey);

    @Override
    CoroutineContext plus(CoroutineContext coroutineContext);
}
