/*
 * Routes clicks on a TutorialBottomThemeFragment by mode: 1 records the pop-up click, runs the
 * fragment's click action and dismisses, and every other mode only dismisses.
 */
package app.tutorial;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ProgressOverlayClickListener implements View.OnClickListener {
    public final int mode;

    public final TutorialBottomThemeFragment dialog;

    public ProgressOverlayClickListener(TutorialBottomThemeFragment dialog, int mode) {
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
                // Read at click time, so a later-assigned action still runs; a null action is
                // skipped, and the dismiss still follows.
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
