/*
 * Injection entry point that BaseBottomSheetDialog calls once to inject a RegisterBottomSheet.
 */
package app.navigation3;

public interface RegisterBottomSheetInjector {
    void injectRegisterBottomSheet(RegisterBottomSheet registerBottomSheet);
}
