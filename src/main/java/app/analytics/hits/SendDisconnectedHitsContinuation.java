/*
 * Keeps the suspended state of HitsSender.sendDisconnectedHits between resumptions. The state is
 * two spilled locals, an iterator, the last resumed result and the label, and invokeSuspend
 * re-enters the method through HitsSender._access$sendDisconnectedHits with this object.
 */
package app.analytics.hits;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of HitsSender.sendDisconnectedHits.
 */
public final class SendDisconnectedHitsContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Iterator L$2;
    public Object result;
    /**
     * The low bits select the resume point; the sign bit is added on each resumption.
     */
    public int label;
    public final HitsSender this$0;

    public SendDisconnectedHitsContinuation(HitsSender hitsSender, Continuation continuation) {
        super(continuation);
        this.this$0 = hitsSender;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The method reads result and label from this continuation to continue at the step where
        // it suspended.
        return HitsSender._access$sendDisconnectedHits(this.this$0, this);
    }
}
