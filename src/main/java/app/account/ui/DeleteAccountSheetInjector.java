/*
 * Declares the single injection call that fills a DeleteAccountBottomSheet's dependencies.
 */
package app.account.ui;

public interface DeleteAccountSheetInjector {
    void injectDeleteAccountBottomSheet(DeleteAccountBottomSheet sheet);
}
