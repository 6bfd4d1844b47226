/*
 * Suspension frame for DownloadRepositoryImpl.addDownload, which re-enters addDownload with itself
 * when resumed.
 */
package app.repository;

import com.ldf.gulli.view.data.download.DownloadState;
import com.ldf.solrevex.view.domain.model.Episode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddDownloadContinuation extends ContinuationImpl {
   public Object result;
   /**
    * firstArg, secondArg, programId, downloadState and episode are slots that addDownload can use
    * to keep values across a suspension.
    */
   public Object firstArg;
   public Object secondArg;
   public final DownloadRepositoryImpl this$0;
   public String programId;
   public DownloadState downloadState;
   public Episode episode;
   public int label;

   public AddDownloadContinuation(DownloadRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks label as belonging to a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.addDownload((String)null, (Episode)null, (String)null, (DownloadState)null, this);
   }
}
