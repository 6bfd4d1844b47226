/*
 * Saved frame for the suspending SessionManager.flushSessions. It keeps the session collections
 * and their iterator across each suspension, so a resumed call continues the iteration where it
 * stopped.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class FlushSessionsContinuation extends ContinuationImpl {
    public Collection remaining;
    public Iterator iterator;
    /**
     * Value or failure delivered by the resumed call, read by flushSessions after it re-enters.
     */
    public Object result;
    public final SessionManager this$0;
    public SessionManager flushOwner;
    /**
     * Label of the suspension point to resume at, with the top bit used as the resume marker.
     */
    public int stateBits;
    public Collection sessions;

    public FlushSessionsContinuation(SessionManager sessionManager, Continuation continuation) {
        super(continuation);
        this.this$0 = sessionManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.flushSessions(this);
    }
}
