/*
 * Click handler for the EditProfileWarningBottomSheet buttons. With actionId 0 it closes the sheet
 * and schedules primaryAction; with any other value it closes the sheet and schedules
 * secondaryAction. Each action runs after a 150 delay on the main dispatcher.
 */
package app.navigation2;

import app.ext2.AssetCacheKt;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class WarningSheetClickListener implements View.OnClickListener {
    public final int actionId;
    public final EditProfileWarningBottomSheet sheet;

    public WarningSheetClickListener(EditProfileWarningBottomSheet editProfileWarningBottomSheet, int actionId) {
        this.actionId = actionId;
        this.sheet = editProfileWarningBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        EditProfileWarningBottomSheet warningSheet = this.sheet;
        switch(this.actionId) {
            case 0: {
                warningSheet.dismissAllowingStateLoss();
                Function0 action = warningSheet.primaryAction;
                // A null primaryAction only skips the scheduling, because the sheet has already
                // been dismissed either way.
                if(action != null) {
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    // Runs the callback once the dismiss animation has started
                    AssetCacheKt.executeAfterDelay(150L, MainDispatcherLoader.dispatcher, action);
                }
                return;
            }
            default: {
                warningSheet.dismissAllowingStateLoss();
                // This mirrors the primary branch, delay included, but uses secondaryAction; every
                // actionId other than 0 ends up here.
                Function0 action = warningSheet.secondaryAction;
                if(action != null) {
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    AssetCacheKt.executeAfterDelay(150L, MainDispatcherLoader.dispatcher, action);
                }
                return;
            }
        }
    }
}
