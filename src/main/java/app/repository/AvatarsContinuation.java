/*
 * Suspension frame for ProfileRepositoryImpl.getAvatars, which re-enters getAvatars on resume.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class AvatarsContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ProfileRepositoryImpl this$0;
   public ProfileRepositoryImpl profileRepository;
   /**
    * avatars, cachedAvatars, profileRepository and forceRefresh are slots that getAvatars can use
    * to keep data across suspensions.
    */
   public List avatars;
   public List cachedAvatars;
   public boolean forceRefresh;

   public AvatarsContinuation(ProfileRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks label as belonging to a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getAvatars(false, this);
   }
}
