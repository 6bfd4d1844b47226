/*
 * Routes clicks on an OverlayTutorialImageFragment by the mode fixed at construction: mode 1
 * records the pop-up click, runs the fragment's click action and dismisses, and every other mode
 * only dismisses.
 */
package app.tutorial;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionOverlayClickListener implements View.OnClickListener {
    public final int mode;

    public final OverlayTutorialImageFragment dialog;

    public ActionOverlayClickListener(OverlayTutorialImageFragment dialog, int mode) {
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
                dialog.trackPopUpClick();
                // The action is read when the click happens, so one set after this listener was
                // built still runs; a null action is skipped, but the dismiss after it still
                // happens.
                Function0<?> clickAction = dialog.clickAction;
                if (clickAction != null)
                    clickAction.invoke();
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
