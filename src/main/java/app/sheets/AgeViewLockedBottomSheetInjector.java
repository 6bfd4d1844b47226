/*
 * The sheet's component is cast to this type to inject an AgeViewLockedBottomSheet.
 */
package app.sheets;

public interface AgeViewLockedBottomSheetInjector {
    void injectAgeViewLockedBottomSheet(AgeViewLockedBottomSheet ageViewLockedBottomSheet);
}
