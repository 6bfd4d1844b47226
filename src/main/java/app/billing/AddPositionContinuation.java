/*
 * Saved coroutine frame for WatchedRepository.addOrUpdatePosition, which on resume re-enters that
 * method with itself.
 */
package app.billing;

import com.ldf.solrevex.view.domain.model.Episode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddPositionContinuation extends ContinuationImpl {
    public WatchedRepository L$0;
    public Episode L$1;
    public int I$0;
    public Object result;
    public int label;
    public final WatchedRepository this$0;

    public AddPositionContinuation(WatchedRepository watchedRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = watchedRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as being resumed, so the method reuses it
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addOrUpdatePosition(null, 0, this);
    }
}
