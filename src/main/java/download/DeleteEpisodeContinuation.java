package download;

import com.ldf.gulli.view.data.download.DownloadManager2;
import com.ldf.solrevex.view.domain.model.Episode;

/* Continuation for deleteEpisode() */
public final class DeleteEpisodeContinuation extends uc.c_2 {
    /**
     * Holds deleteEpisode's state across suspension.
     */
    public final DownloadManager2 downloadManager;

    public DeleteEpisodeContinuation(DownloadManager2 downloadManager, sc.e_2 completion) {
        super(completion);
        this.downloadManager = downloadManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // Resumes deleteEpisode with a null episode. The episode and manager fields below carry
        // the state instead.
        return this.downloadManager.deleteEpisode(null, this);
    }

    public Episode episode;
    public DownloadManager2 manager;
    public Object result;
    public int label;
}
