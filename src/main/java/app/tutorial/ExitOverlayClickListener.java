/*
 * Dismisses a BottomDownloadTutorialFragment on click; all three switch branches call dismiss, so
 * mode 0, 2 or any other value ends the same way.
 */
package app.tutorial;

import android.view.View;

public final class ExitOverlayClickListener implements View.OnClickListener {
    public final int mode;

    public final BottomDownloadTutorialFragment dialog;

    public ExitOverlayClickListener(BottomDownloadTutorialFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
