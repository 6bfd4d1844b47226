/*
 * Saved coroutine frame for ThemeManager.clear; resuming it re-enters clear with this frame, so
 * the method continues from its stored label.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
    public ThemeManager L$0;
    public Object result;
    public int label;
    public final ThemeManager this$0;

    public ClearContinuation(ThemeManager themeManager, Continuation continuation) {
        super(continuation);
        this.this$0 = themeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the frame as resumed rather than new.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clear(this);
    }
}
