/*
 * Suspended state for DownloadManager2.downloadGame. L$0 is a Game slot, and invokeSuspend
 * re-enters downloadGame with this object as the continuation.
 */
package download;

import com.ldf.gulli.view.data.download.DownloadManager2;
import com.ldf.solrevex.view.domain.model.Game;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GameDownloadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Game L$0;
   public final DownloadManager2 this$0;

   public GameDownloadContinuation(DownloadManager2 downloadManager, Continuation completion) {
      super(completion);
      this.this$0 = downloadManager;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // Passes a null game; this$0 is the manager whose downloadGame is re-entered.
      return this.this$0.downloadGame(null, this);
   }
}
