/*
 * The sheet's component is cast to this type to inject a DownloadImpossibleBottomSheet.
 */
package app.sheets;

public interface DownloadImpossibleBottomSheetInjector {
    void injectDownloadImpossibleBottomSheet(DownloadImpossibleBottomSheet downloadImpossibleBottomSheet);
}
