/*
 * Saved coroutine frame for StateFlowCollector.emitSplitEpisodes, holding a WatchedRepository and
 * an ArrayList across a suspension; resuming it calls that method again with this frame.
 */
package app.billing;

import app.playback.StateFlowCollector;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public WatchedRepository L$0;
    public ArrayList L$1;
    public Object result;
    public int label;
    public final StateFlowCollector this$0;

    public LoadContinuation(StateFlowCollector stateFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stateFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emitSplitEpisodes(null, this);
    }
}
