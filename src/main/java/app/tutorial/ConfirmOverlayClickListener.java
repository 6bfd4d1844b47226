/*
 * Handles clicks on a TutorialAvatarFragment by mode: 0 and 1 only dismiss, and any other value
 * records the pop-up click, marks the fragment dismissed, runs its click action if set, then
 * dismisses.
 */
package app.tutorial;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ConfirmOverlayClickListener implements View.OnClickListener {
    public final int mode;

    public final TutorialAvatarFragment dialog;

    public ConfirmOverlayClickListener(TutorialAvatarFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.trackPopUpClick();
                // Set before the click action runs, so anything that action reads sees the
                // fragment already marked as dismissed.
                dialog.dismissed = true;
                Function0<?> clickAction = dialog.clickAction;
                if (clickAction != null)
                    clickAction.invoke();
                dialog.dismiss();
        }
    }
}
