/*
 * Holds the state of AlphabetListener's suspending registered-subscribers lookup across
 * resumptions. The lookup method fills and reads the fields. invokeSuspend stores the resumed
 * value, marks label, and re-enters the lookup, passing this object as its continuation.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

import app.coroutines2.SuspendLambdaBase;
import app.sync.Mutex;
import context.Continuation;

/** Continuation state of the suspending registered-subscribers lookup. */
public final class RegisteredSubscribersContinuation extends SuspendLambdaBase {
    public Map subscribers;
    public Iterator iterator;
    public PausedState subscriberName;
    public Mutex mutex;
    public Map map;
    public Object value;
    public Object result;
    public int label;
    public final AlphabetListener this$0;

    public RegisteredSubscribersContinuation(AlphabetListener alphabetListener, Continuation continuation) {
        super(continuation);
        this.this$0 = alphabetListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits. For example,
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRegisteredSubscribers$com_google_firebase_firebase_sessions(this);
    }

}
