/*
 * The Hilt component, cast to this type, injects a CreateProfileWarningBottomSheet's fields.
 */
package app.navigation2;

public interface EditProfileWarningSheetInjector {
    void injectEditProfileWarningBottomSheet(CreateProfileWarningBottomSheet sheet);
}
