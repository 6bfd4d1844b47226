/*
 * Handles the dismissal of a tutorial on ProgramDetailsFragment: it tracks the screen, then tells
 * the view model which tutorial closed. The index chooses between the download tutorial and the
 * favorite tutorial.
 */
package app.solrevex.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TutorialDismissListener implements Function1<Object, Object> {

    public final int index;
    public final ProgramDetailsFragment fragment;

    @Override
    public final Object invoke(final Object p1) {
        // the argument must be a non-null Boolean
        ((Boolean) p1).booleanValue();
        // Both branches track the screen before they notify the view model.
        switch (this.index) {
            // Index 0 reports the download tutorial; any other index reports the favorite
            // tutorial.
            case 0 : {
                this.fragment.setPropertiesAndTrackScreen();
                ((ProgramDetailsViewModel)this.fragment.getViewModel()).onDownloadTutorialDismissed();
                return Unit.INSTANCE;
            }
            default : {
                this.fragment.setPropertiesAndTrackScreen();
                ((ProgramDetailsViewModel)this.fragment.getViewModel()).onFavoriteTutorialDismissed();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The index decides which dismissal every invoke reports.
     */
    public TutorialDismissListener(final ProgramDetailsFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
