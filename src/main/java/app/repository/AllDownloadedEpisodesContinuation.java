/*
 * Suspension frame for getAllDownloadedEpisodes that stores the resumed result, a label and a
 * programId slot, then calls the method again on resume.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AllDownloadedEpisodesContinuation extends ContinuationImpl {
   public Object result;
   public String programId;
   public final DownloadRepositoryImpl this$0;
   public int label;

   public AllDownloadedEpisodesContinuation(DownloadRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit tells getAllDownloadedEpisodes that this frame is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getAllDownloadedEpisodes((String)null, (String)null, this);
   }
}
