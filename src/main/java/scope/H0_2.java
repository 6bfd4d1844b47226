/*
 * Adapts a Kotlin Function1 to I0_2 by passing the cause straight to it; toString builds its label
 * from Z_2 helpers applied to the function and to this wrapper.
 */
package scope;

import kotlin.jvm.functions.Function1;

public final class H0_2 implements I0_2 {
    public final Function1 a;

    public H0_2(Function1 block) {
        this.a = block;
    }

    @Override
    public final void invoke(Throwable cause) {
        a.invoke(cause);
    }

    @Override
    public final String toString() {
        return "InternalCompletionHandler.UserSupplied[" + Z_2.getClassSimpleName(a) + "@" + Z_2.getHexAddress(this)
                + "]";
    }
}
