/*
 * Suspension frame for DownloadRepositoryImpl.removeDownload, which calls removeDownload again
 * with itself when resumed.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveDownloadContinuation extends ContinuationImpl {
   public Object result;
   public DownloadRepositoryImpl downloadRepository;
   public String episodeId;
   public final DownloadRepositoryImpl this$0;
   public int label;
   /**
    * position, programId, episodeId and downloadRepository are slots that keep values across a
    * suspension of removeDownload.
    */
   public int position;
   public String programId;

   public RemoveDownloadContinuation(DownloadRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit lets removeDownload recognise this frame.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.removeDownload((String)null, (String)null, null, false, this);
   }
}
