/*
 * Single-method contract that the generated component is cast to in order to inject a
 * ChangePasswordBottomSheet.
 */
package app.password;

public interface PasswordSheetInjector {
   void injectChangePasswordBottomSheet(ChangePasswordBottomSheet bottomSheet);
}
