/*
 * Declares the one call that injects dependencies into a login fragment.
 */
package app.login;

import com.ldf.gulli.view.presentation.ui.login.LoginFragment;

public interface LoginInjector {
    void injectLoginFragment(LoginFragment fragment);
}
