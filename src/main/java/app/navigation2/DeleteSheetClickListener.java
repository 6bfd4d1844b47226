/*
 * Click handler for the DeleteProfileBottomSheet buttons, where actionId picks the behaviour: 0
 * dismisses the sheet and then runs its confirmAction, and any other value only dismisses it.
 */
package app.navigation2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DeleteSheetClickListener implements View.OnClickListener {
    public final int actionId;
    public final DeleteProfileBottomSheet sheet;

    public DeleteSheetClickListener(DeleteProfileBottomSheet deleteProfileBottomSheet, int actionId) {
        this.actionId = actionId;
        this.sheet = deleteProfileBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch(this.actionId) {
            case 0: {
                DeleteProfileBottomSheet deleteProfileBottomSheet = this.sheet;
                // The dismiss happens before the callback runs. Allowing state loss keeps the
                // dismiss from throwing once the host has saved its state.
                deleteProfileBottomSheet.dismissAllowingStateLoss();
                Function0 action = deleteProfileBottomSheet.confirmAction;
                if(action != null) {
                    action.invoke();
                }
                return;
            }
            default: {
                this.sheet.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
