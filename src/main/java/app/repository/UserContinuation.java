/*
 * Suspension frame for UserRepositoryImpl.getUser, which re-enters getUser with itself on resume.
 */
package app.repository;

import com.ldf.solrevex.view.data.local.entity.UserEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class UserContinuation extends ContinuationImpl {
   public Object result;
   public boolean forceRefresh;
   public int label;
   public UserRepositoryImpl userRepository;
   public final UserRepositoryImpl this$0;
   /**
    * cached, user, forceRefresh and userRepository are slots that getUser can use to keep its data
    * across suspensions.
    */
   public List cached;
   public UserEntity user;

   public UserContinuation(UserRepositoryImpl repository, Continuation completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit lets getUser recognise this frame as its own.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getUser(false, this);
   }
}
