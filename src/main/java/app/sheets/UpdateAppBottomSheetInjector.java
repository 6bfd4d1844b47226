/*
 * The sheet's component is cast to this type to inject an UpdateAppBottomSheet.
 */
package app.sheets;

public interface UpdateAppBottomSheetInjector {
    void injectUpdateAppBottomSheet(UpdateAppBottomSheet updateAppBottomSheet);
}
