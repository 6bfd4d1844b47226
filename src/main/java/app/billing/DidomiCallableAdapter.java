/*
 * Lets a Kotlin Function0 be passed where the Didomi SDK expects a DidomiCallable.
 */
package app.billing;

import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import kotlin.jvm.functions.Function0;

public final class DidomiCallableAdapter implements DidomiCallable {
    public final int action;
    public final Function0 function;

    public DidomiCallableAdapter(Function0 function, int i) {
        this.action = i;
        this.function = function;
    }

    @Override
    public final void call() {
        // Both branches invoke the wrapped function, so action does not change behavior; the
        // function's result is dropped.
        switch (this.action) {
            case 0:
                this.function.invoke();
                return;
            default:
                this.function.invoke();
                return;
        }
    }
}
