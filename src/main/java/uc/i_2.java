/*
 * Base for coroutines with restricted suspension. The constructor rejects a continuation whose
 * context is not o_2.INSTANCE, and getContext always reports that instance.
 */
package uc;

import context.n_2;
import context.o_2;

public abstract class i_2 extends a_2 {
    public i_2(sc.e_2<Object> continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != o_2.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final n_2 getContext() {
        return o_2.INSTANCE;
    }
}
