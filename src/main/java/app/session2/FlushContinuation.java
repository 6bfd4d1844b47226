/*
 * Saved frame for the suspending HitSession.flush. It keeps the mutex, the session and a flag
 * across a suspension, and on resume it stores the result and re-enters flush with itself.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class FlushContinuation extends ContinuationImpl {
    public boolean flushFlag;
    public Mutex pendingBuffer;
    public Object result;
    public final HitSession this$0;
    public HitSession flushOwner;
    /**
     * State-machine label that flush resumes at; the top bit only marks a resume.
     */
    public int stateBits;

    public FlushContinuation(HitSession hitSession, Continuation continuation) {
        super(continuation);
        this.this$0 = hitSession;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.flush(false, this);
    }
}
