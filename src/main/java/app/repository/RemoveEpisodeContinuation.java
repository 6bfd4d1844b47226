/*
 * Suspension frame for removeEpisode, holding only the resumed result and a label, and re-entering
 * removeEpisode with itself on resume.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveEpisodeContinuation extends ContinuationImpl {
   public Object result;
   public final DownloadRepositoryImpl this$0;
   public int label;

   public RemoveEpisodeContinuation(DownloadRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks label as belonging to a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.removeEpisode((String)null, (String)null, this);
   }
}
