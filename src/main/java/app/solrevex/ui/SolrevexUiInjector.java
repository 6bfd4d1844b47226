package app.solrevex.ui;

import app.solrevex.ui.DetailsInfoBottomSheet;

/**
 * Hilt's generated injector for DetailsInfoBottomSheet: the fragment component is cast to this when the screen is
 * attached, and its one method sets the screen's injected fields.
 */
public interface SolrevexUiInjector {
    void injectDetailsInfoBottomSheet(DetailsInfoBottomSheet detailsInfoBottomSheet);
}
