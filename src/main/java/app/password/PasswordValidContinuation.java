/*
 * Suspension frame for ChangePasswordViewModel.isPasswordValid, holding the view model, the
 * resumed value and a state label.
 */
package app.password;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PasswordValidContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChangePasswordViewModel viewModel;

   public PasswordValidContinuation(ChangePasswordViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit marks label so isPasswordValid can recognise this frame as its own
      // continuation when it is re-entered.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.isPasswordValid(this);
   }
}
