/*
 * Handles clicks on the register bottom sheet's buttons, chosen by buttonIndex. Index 0 runs
 * dismissListener and then dismisses. Index 1 and every other index dismiss first and then
 * schedule discoverListener or loginListener, respectively. A null listener means the sheet is
 * only dismissed.
 */
package app.navigation3;

import kotlinx.coroutines.Dispatchers;

import android.view.View;

import app.ext2.AssetCacheKtKt;
import kotlin.jvm.functions.Function0;

public final class DialogButtonListener implements View.OnClickListener {
    public final int buttonIndex;
    public final RegisterBottomSheet bottomSheet;

    public DialogButtonListener(RegisterBottomSheet registerBottomSheet, int i) {
        this.buttonIndex = i;
        this.bottomSheet = registerBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        RegisterBottomSheet registerBottomSheet = this.bottomSheet;
        switch (this.buttonIndex) {
            case 0:
                Function0 invoker0 = registerBottomSheet.dismissListener;
                if (invoker0 != null) {
                    invoker0.invoke();
                }
                // dismissAllowingStateLoss is used in every case, so a click after the host has
                // saved its state does not throw.
                registerBottomSheet.dismissAllowingStateLoss();
                return;
            case 1:
                registerBottomSheet.dismissAllowingStateLoss();
                Function0 invoker02 = registerBottomSheet.discoverListener;
                if (invoker02 != null) {
                    // Runs the callback shortly after the sheet has been dismissed
                    AssetCacheKtKt.executeAfterDelay(200L, Dispatchers.getMain(), invoker02);
                    return;
                }
                return;
            default:
                registerBottomSheet.dismissAllowingStateLoss();
                Function0 invoker03 = registerBottomSheet.loginListener;
                if (invoker03 != null) {
                    // The same 200 ms deferral as the discover button, so login code runs only
                    // after the dismissal was requested.
                    AssetCacheKtKt.executeAfterDelay(200L, Dispatchers.getMain(), invoker03);
                    return;
                }
                return;
        }
    }
}
