/*
 * Function1 callback for the register form that ignores its argument and checks the parent switch.
 * When switchParent is in any state other than ON, it asks the fragment to show the not-parent
 * error. It always returns Unit, and the variant code does not change what is checked.
 */
package app.navigation3;

import com.ldf.gulli.view.databinding.FragmentRegisterBinding;
import com.ldf.gulli.view.presentation.ui.register.RegisterFragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.ui4.SwitchState;

public final class SwitchStateListener implements Function1 {
    public final int variant;
    public final FragmentRegisterBinding binding;
    public final RegisterFragment fragment;

    public SwitchStateListener(FragmentRegisterBinding fragmentRegisterBinding, RegisterFragment registerFragment, int i) {
        this.variant = i;
        this.binding = fragmentRegisterBinding;
        this.fragment = registerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        switch (i) {
            case 0:
                // The comparison is against ON only, so every other SwitchState value counts as
                // not confirmed and triggers the error.
                if (this.binding.switchParent.getState() != SwitchState.ON) {
                    this.fragment.showNotParentError();
                    break;
                }
                break;
            default:
                if (this.binding.switchParent.getState() != SwitchState.ON) {
                    this.fragment.showNotParentError();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
