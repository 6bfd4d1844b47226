package app.player2;

import com.ldf.solrevex.view.domain.model.Episode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 *   Coroutine continuation for VideoPlayerViewModel's playlist episode fetch.
 */
public final class PlaylistEpisodesContinuation
        extends ContinuationImpl {

    /**
     * The fields below keep values that must survive a suspension of fetchPlaylistEpisodes.
     */
    public final VideoPlayerViewModel outer;
    public VideoPlayerViewModel playlistOwner;

    public Object playlistResult;
    public Episode episode;

    public Object result;
    public int state;

    public PlaylistEpisodesContinuation(VideoPlayerViewModel outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the result and flag the continuation as resumed before re-entering the suspend function.
        this.result = result;
        // The sign bit marks this call as a resume, kept apart from the step number stored in the
        // lower bits.
        this.state |= Integer.MIN_VALUE;
        return VideoPlayerViewModel.access$fetchPlaylistEpisodes(outer, this);
    }
}
