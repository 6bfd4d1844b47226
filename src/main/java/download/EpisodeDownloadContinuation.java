/*
 * Keeps the suspended state of DownloadManager2.tokenizeEpisode, with fields for the episode, the
 * resume result and the state label.
 */
package download;

import com.ldf.gulli.view.data.download.DownloadManager2;
import com.ldf.solrevex.view.domain.model.Episode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation for tokenizeEpisode() */
public final class EpisodeDownloadContinuation extends ContinuationImpl {
    public final DownloadManager2 downloadManager;

    public EpisodeDownloadContinuation(DownloadManager2 downloadManager, Continuation completion) {
        super(completion);
        this.downloadManager = downloadManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Passes null for both value arguments and this object as the continuation, carrying the
        // stored result and the label with its top bit set.
        return this.downloadManager.tokenizeEpisode(
                null,
                null,
                this);
    }

    public Episode episode;
    public Object result;
    public int label;
}
