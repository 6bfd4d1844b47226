/*
 * Injection entry point that a generated component uses to fill an edit-account fragment.
 */
package account;

import com.ldf.gulli.view.presentation.ui.parental.editaccount.EditAccountFragment;

public interface EditAccountInjector {
    void injectEditAccountFragment(EditAccountFragment EditAccountFragment);
}
