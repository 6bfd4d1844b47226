/*
 * Saved frame for the suspending HitSession.send. It keeps the mutex, the session and the
 * StreamingEvent being sent across a suspension, then re-enters send with itself on resume.
 */
package app.session2;

import app.analytics.StreamingEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class SendContinuation extends ContinuationImpl {
    public Mutex buffer;
    public Object result;
    public final HitSession this$0;
    public HitSession sendOwner;
    public StreamingEvent sendAction;
    /**
     * Label of the suspension point send resumes at; the top bit marks a resumed call.
     */
    public int stateBits;

    public SendContinuation(HitSession hitSession, Continuation continuation) {
        super(continuation);
        this.this$0 = hitSession;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.send(null, this);
    }
}
