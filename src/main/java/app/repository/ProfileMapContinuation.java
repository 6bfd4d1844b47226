/*
 * Suspension frame for ProfileRepositoryImpl.mapAndStore, which re-enters mapAndStore with itself
 * when resumed.
 */
package app.repository;

import com.ldf.solrevex.view.data.local.entity.ProfileEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileMapContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ProfileRepositoryImpl this$0;
   public ProfileRepositoryImpl profileRepository;
   /**
    * profile and profileRepository are slots that mapAndStore can use to keep the ProfileEntity
    * and the repository across a suspension.
    */
   public ProfileEntity profile;

   public ProfileMapContinuation(ProfileRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks label as belonging to a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.mapAndStore((ProfileEntity)null, this);
   }
}
