/*
 * Holds the suspended state of DownloadManager2.deleteEpisode, and on resumption calls back into
 * that method with itself as the continuation.
 */
package download;

import com.ldf.gulli.view.data.download.DownloadManager2;
import com.ldf.solrevex.view.domain.model.Episode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation for deleteEpisode() */
public final class DeleteEpisodeContinuation extends ContinuationImpl {
    public final DownloadManager2 downloadManager;

    public DeleteEpisodeContinuation(DownloadManager2 downloadManager, Continuation completion) {
        super(completion);
        this.downloadManager = downloadManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Passes a null episode and this object as the continuation, so the resumed call has the
        // result and label set above to work from.
        return this.downloadManager.deleteEpisode(null, this);
    }

    public Episode episode;
    public DownloadManager2 manager;
    public Object result;
    public int label;
}
