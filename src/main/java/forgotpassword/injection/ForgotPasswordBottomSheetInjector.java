/*
 * InjectableBottomSheetDialog casts its generated component to this interface to inject a
 * ForgotPasswordValidationBottomSheet.
 */
package forgotpassword.injection;

import com.ldf.gulli.view.presentation.ui.forgotpassword.validation.ForgotPasswordValidationBottomSheet;

public interface ForgotPasswordBottomSheetInjector {
    void injectForgotPasswordValidationBottomSheet(ForgotPasswordValidationBottomSheet forgotPasswordValidationBottomSheet);
}
