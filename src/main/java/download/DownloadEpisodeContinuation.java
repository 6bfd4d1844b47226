/*
 * Saved state for a suspended DownloadManager2.downloadEpisode call. The program, episode,
 * manager, progress listener and job parameters each have a field. On resumption, invokeSuspend
 * stores the result, flags label and calls downloadEpisode again with this object.
 */
package download;

import android.app.job.JobParameters;

import app.transfer.ProgressListener;

import com.ldf.gulli.view.data.download.DownloadManager2;
import com.ldf.solrevex.view.domain.model.Episode;
import com.ldf.solrevex.view.domain.model.Program;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation for downloadEpisode() */
public final class DownloadEpisodeContinuation extends ContinuationImpl {
    public final DownloadManager2 downloadManager;

    public DownloadEpisodeContinuation(DownloadManager2 downloadManager, Continuation completion) {
        super(completion);
        this.downloadManager = downloadManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Passes null for all four value arguments; only this object, with its stored result and
        // flagged label, carries state into the call.
        return this.downloadManager.downloadEpisode(
                null,
                null,
                null,
                null,
                this);
    }

    public Program program;
    public Episode episode;
    public DownloadManager2 manager;
    public ProgressListener request;
    public JobParameters jobParameters;
    public Object result;
    public int label;
}
