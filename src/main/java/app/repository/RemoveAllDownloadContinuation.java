/*
 * Suspension frame for DownloadRepositoryImpl.removeAllDownload, which re-enters removeAllDownload
 * with itself on resume.
 */
package app.repository;

import kotlin.jvm.functions.Function1;
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class RemoveAllDownloadContinuation extends ContinuationImpl {
   public Object result;
   public DownloadRepositoryImpl downloadRepository;
   public String episodeId;
   public Function1 invoker;
   public final DownloadRepositoryImpl this$0;
   public int label;
   /**
    * iterator and episode are slots that can let a loop over EpisodeEntity items continue where it
    * suspended. programId, episodeId, invoker and downloadRepository keep the other values across
    * suspensions.
    */
   public Iterator iterator;
   public EpisodeEntity episode;
   public String programId;

   public RemoveAllDownloadContinuation(DownloadRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks label for the resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.removeAllDownload((String)null, (String)null, (Function1)null, this);
   }
}
