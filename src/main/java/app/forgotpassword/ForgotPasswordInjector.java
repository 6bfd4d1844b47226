package app.forgotpassword;

import com.ldf.gulli.view.presentation.ui.forgotpassword.ForgotPasswordFragment;

/**
 * Hilt's generated injector for ForgotPasswordFragment: the fragment component is cast to this when the screen is
 * attached, and its one method sets the screen's injected fields.
 */
public interface ForgotPasswordInjector {
    void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
