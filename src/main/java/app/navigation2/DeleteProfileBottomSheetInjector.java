/*
 * The Hilt component, cast to this type, injects a DeleteProfileBottomSheet's fields.
 */
package app.navigation2;

public interface DeleteProfileBottomSheetInjector {
    void injectDeleteProfileBottomSheet(DeleteProfileBottomSheet sheet);
}
