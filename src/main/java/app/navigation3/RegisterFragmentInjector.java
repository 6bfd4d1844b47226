/*
 * Injection entry point that BaseFragment calls once to inject a RegisterFragment.
 */
package app.navigation3;

import com.ldf.gulli.view.presentation.ui.register.RegisterFragment;

public interface RegisterFragmentInjector {
    void injectRegisterFragment(RegisterFragment registerFragment);
}
