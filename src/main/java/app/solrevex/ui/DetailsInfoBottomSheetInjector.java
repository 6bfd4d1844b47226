/*
 * Lets a dependency graph fill a DetailsInfoBottomSheet's injected members.
 */
package app.solrevex.ui;

public interface DetailsInfoBottomSheetInjector {
    void injectDetailsInfoBottomSheet(DetailsInfoBottomSheet detailsInfoBottomSheet);
}
