/*
 * Dismisses a TutorialTopProfileFragment on click; both switch branches call dismiss, so the mode
 * given to the constructor never changes the outcome.
 */
package app.tutorial;

import android.view.View;

public final class CloseOverlayClickListener implements View.OnClickListener {
    public final int mode;

    public final TutorialTopProfileFragment dialog;

    public CloseOverlayClickListener(TutorialTopProfileFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
