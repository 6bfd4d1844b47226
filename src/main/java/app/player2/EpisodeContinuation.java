package app.player2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 *   Coroutine continuation for VideoPlayerViewModel's suggestions fetch.
 */
public final class EpisodeContinuation
        extends ContinuationImpl {

    public final VideoPlayerViewModel outer;
    public VideoPlayerViewModel loader;

    // Continuation state
    public Object result;
    public int state;

    public EpisodeContinuation(VideoPlayerViewModel outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the result and flag the continuation as resumed before re-entering the suspend function.
        this.result = result;
        // The sign bit marks this call as a resume, kept apart from the step number in the lower
        // bits.
        this.state |= Integer.MIN_VALUE;
        // Passing this object back lets fetchSuggestions continue from the saved state.
        return outer.fetchSuggestions(this);
    }
}
