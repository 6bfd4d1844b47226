/*
 * A singleton U_2 whose coroutine context is always EmptyCoroutineContext, so it carries no
 * elements.
 */
package scope;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class D0_2 implements U_2 {
    public static final D0_2 INSTANCE = new D0_2();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
