/*
 * Suspension frame for ProfileRepositoryImpl.getDbAvatars, with profileRepository and avatars
 * slots, which re-enters getDbAvatars on resume.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ProfileContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public ProfileRepositoryImpl profileRepository;
   public final ProfileRepositoryImpl this$0;
   public List avatars;

   public ProfileContinuation(ProfileRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit lets getDbAvatars tell a resumed call from a fresh one.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getDbAvatars((String)null, this);
   }
}
