/*
 * Handles clicks on a delete-account bottom sheet, branching on kind: kind 0 is the agree action
 * and any other kind is a plain dismiss.
 */
package app.account.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final DeleteAccountBottomSheet dialog;

    public BottomSheetClickListener(DeleteAccountBottomSheet sheet, int kind) {
        this.kind = kind;
        this.dialog = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeleteAccountBottomSheet sheet = this.dialog;
                // The sheet is dismissed before onAgree runs, so the callback starts with the
                // sheet already on its way out; a null onAgree still leaves the sheet dismissed.
                sheet.dismissAllowingStateLoss();
                Function0 invoker0 = sheet.onAgree;
                if (invoker0 != null) {
                    invoker0.invoke();
                    return;
                }
                return;
            default:
                this.dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
