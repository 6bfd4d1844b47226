/*
 * Handles a click on an AllowAccessBottomSheet, choosing the action by a mode number fixed at
 * construction.
 */
package app.sheets;

import app.ext2.AssetCacheKt;

import android.view.View;

import Zd.m0_2;
import ee.B_2;

public final class BottomSheetClickListener implements View.OnClickListener {

    public final AllowAccessBottomSheet bottomSheet;
    public final int mode;

    public BottomSheetClickListener(AllowAccessBottomSheet bottomSheet, int i) {
        this.mode = i;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        AllowAccessBottomSheet bottomSheet = this.bottomSheet;
        switch (this.mode) {
            case 0:
                // Mode 0 dismisses the sheet and, when a listener is set, runs it 200 ms later on
                // the dispatcher; a null listener only closes the sheet.
                bottomSheet.dismissAllowingStateLoss();
                Cc.a_2 invoker0 = bottomSheet.allowAccessListener;
                if (invoker0 != null) {
                    m0_2 dispatchers = m0_2.INSTANCE;
                    AssetCacheKt.executeAfterDelay(200L, B_2.dispatcher, invoker0);
                    return;
                }
                return;
            default:
                // Every mode other than 0 only dismisses.
                bottomSheet.dismissAllowingStateLoss();
                return;
        }
    }
}
