/*
 * Saved coroutine frame for ThemeManager.setCurrentTheme, with slots L$0, L$1 and L$2 kept across
 * a suspension; resuming calls that method again with this frame.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetThemeContinuation extends ContinuationImpl {
    public ThemeManager L$0;
    public Object L$1;
    public ThemeManager L$2;
    public Object result;
    public int label;
    public final ThemeManager this$0;

    public SetThemeContinuation(ThemeManager themeManager, Continuation continuation) {
        super(continuation);
        this.this$0 = themeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the method this is a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setCurrentTheme(null, this);
    }
}
