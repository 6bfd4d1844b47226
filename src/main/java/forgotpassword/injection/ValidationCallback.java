/*
 * Zero-argument callback bound to a ForgotPasswordValidationFragment. Its action code picks what
 * invoke does: 0 pops the navigation back stack, and any other value calls
 * setPropertiesAndTrackScreen. Both paths return Unit.INSTANCE.
 */
package forgotpassword.injection;

import app.ext2.FragmentKt;

import kotlin.jvm.functions.Function0;

import com.ldf.gulli.view.presentation.ui.forgotpassword.validation.ForgotPasswordValidationFragment;

import core.Unit;

import navigation.NavController;

public final class ValidationCallback implements Function0 {
    // Selects which action invoke() runs
    public final int action;
    public final ForgotPasswordValidationFragment fragment;

    public ValidationCallback(ForgotPasswordValidationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    NavController safeNavController = FragmentKt.getSafeNavController(fragment);
                    // A null controller means nothing is popped, but the callback still returns
                    // normally.
                    if (safeNavController != null) {
                        safeNavController.popBackStack();
                    }
                    return Unit.INSTANCE;
                }
            default:
                fragment.setPropertiesAndTrackScreen();
                return Unit.INSTANCE;
        }
    }
}
