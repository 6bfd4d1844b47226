/*
 * InjectableSolrevexFragment casts its generated component to this interface to inject a
 * ForgotPasswordValidationFragment.
 */
package forgotpassword.injection;

import com.ldf.gulli.view.presentation.ui.forgotpassword.validation.ForgotPasswordValidationFragment;

public interface ForgotPasswordFragmentInjector {
    void injectForgotPasswordValidationFragment(ForgotPasswordValidationFragment forgotPasswordValidationFragment);
}
