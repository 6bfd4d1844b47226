/*
 * The sheet's component is cast to this type to inject an AllowAccessBottomSheet.
 */
package app.sheets;

public interface AllowAccessBottomSheetInjector {
    void injectAllowAccessBottomSheet(AllowAccessBottomSheet allowAccessBottomSheet);
}
