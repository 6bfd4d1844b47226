package app.solrevex.ui;

import app.solrevex.ui.DetailsInfoBottomSheet;

/**
 * Hilt's generated injector for DetailsInfoBottomSheet: the fragment component implements this; the
 * sheet's base (InjectedBottomSheetDialog) casts the component to DetailsInfoBottomSheetInjector, which
 * this extends, and its one method sets the screen's injected fields.
 */
public interface SolrevexUiInjector extends DetailsInfoBottomSheetInjector {
    void injectDetailsInfoBottomSheet(DetailsInfoBottomSheet detailsInfoBottomSheet);
}
