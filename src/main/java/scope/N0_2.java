/*
 * A singleton CoroutineContext key held in a; context lookups compare keys, so this one instance
 * must be reused.
 */
package scope;

import kotlin.coroutines.CoroutineContext;

public final class N0_2 implements CoroutineContext.Key {
    public static final N0_2 a = new N0_2();
}
