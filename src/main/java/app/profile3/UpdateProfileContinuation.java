/*
 * Suspension record for ProfileSessionManager.updateProfile. Besides the result and state, it
 * holds the repository, a profile, a pending profile, several saved integers and a flag, which
 * keep that method's locals alive across suspensions; invokeSuspend re-enters updateProfile with
 * it.
 */
package app.profile3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ldf.solrevex.view.domain.model.Profile;
import kotlin.coroutines.Continuation;

public final class UpdateProfileContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public ProfileSessionManager repository;
   public Profile profile;
   public Profile pendingProfile;

   public int savedOffset;
   public int savedLimit;
   public int savedIndex;
   public int savedLength;
   public boolean savedFlag;
   public int savedPosition;
   public int savedCount;
   public final ProfileSessionManager owner;

   public UpdateProfileContinuation(ProfileSessionManager owner, Continuation continuation) {
      super(continuation);

      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= 0x80000000;
      return owner.updateProfile(null, false, this);
   }
}
