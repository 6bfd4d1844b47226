/*
 * Closes a screen on click, picking the kind of target by index: a details bottom sheet, a
 * password validation sheet, or a game activity.
 */
package app.solrevex.ui;

import android.view.View;

import com.ldf.gulli.view.presentation.ui.forgotpassword.validation.ForgotPasswordValidationBottomSheet;
import com.ldf.gulli.view.presentation.ui.game.GameActivity;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    /**
     * The target must be of the type that the index selects, or onClick throws ClassCastException.
     */
    public DismissOnClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View p0){
     switch (this.index) {
         case 0 : {
             ((DetailsInfoBottomSheet) this.target).dismissAllowingStateLoss();
             return;
         }
         // Any index other than 0 or 1 finishes the target as a GameActivity.
         default: {
             GameActivity.Companion companion = GameActivity.Companion;
             ((GameActivity) this.target).finish();
             return;
         }
         case 1: {
             ((ForgotPasswordValidationBottomSheet) this.target).dismissAllowingStateLoss();
             return;
         }
     }
    }
}
