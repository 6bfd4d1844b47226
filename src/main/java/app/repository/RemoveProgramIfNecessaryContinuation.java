/*
 * Suspension frame for DownloadRepositoryImpl.removeProgramIfNecessary, which re-enters that
 * method with itself when resumed.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveProgramIfNecessaryContinuation extends ContinuationImpl {
   public Object result;
   public final DownloadRepositoryImpl this$0;
   public String episodeId;
   public int label;
   /**
    * downloadRepository, programId and episodeId are slots that keep values across a suspension.
    */
   public DownloadRepositoryImpl downloadRepository;
   public String programId;

   public RemoveProgramIfNecessaryContinuation(DownloadRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks label for the resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.removeProgramIfNecessary((String)null, (String)null, this);
   }
}
