/*
 * Handles clicks on an OverlayTutorialBottomFragment by mode: 0 and 1 only dismiss, and any other
 * value records the pop-up click, runs the fragment's click action if one is set, then dismisses.
 */
package app.tutorial;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DismissOverlayClickListener implements View.OnClickListener {
    public final int mode;

    public final OverlayTutorialBottomFragment dialog;

    public DismissOverlayClickListener(OverlayTutorialBottomFragment dialog, int mode) {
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
                // Read at click time; a null action is skipped, and the dismiss below still runs.
                Function0<?> clickAction = dialog.clickAction;
                if (clickAction != null)
                    clickAction.invoke();
                dialog.dismiss();
        }
    }
}
