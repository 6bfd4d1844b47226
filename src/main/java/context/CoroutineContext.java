/*
 * Context contract keyed by CoroutineKey: fold from a start value, get an element, drop a key, or
 * join another context.
 */
package context;

import app.functional.Invoker2;

public interface CoroutineContext {

    <R> R fold(R obj, Invoker2 invoker2);

    <E extends CoroutineElement> E get(CoroutineKey coroutineKey);

    CoroutineContext minusKey(CoroutineKey coroutineKey);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
