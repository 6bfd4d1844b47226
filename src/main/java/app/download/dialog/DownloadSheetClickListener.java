/*
 * Click handler bound to one DeleteDownloadBottomSheet. The integer id is fixed at construction
 * and picks the onClick branch, so one class can serve different buttons of the same sheet.
 */
package app.download.dialog;

import kotlinx.coroutines.Dispatchers;

import android.view.View;

import com.ldf.gulli.view.presentation.ui.download.DeleteDownloadBottomSheet;

import dispatch.AppDispatchers;

import app.ext2.AssetCacheKt;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 only dismisses the sheet; any other id dismisses it and then runs its confirm callback
 * after a short delay.
 */
public final class DownloadSheetClickListener implements View.OnClickListener {
    public final int id;
    public final DeleteDownloadBottomSheet sheet;

    public DownloadSheetClickListener(DeleteDownloadBottomSheet sheet, int id) {
        this.id = id;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View it) {
        DeleteDownloadBottomSheet sheet = this.sheet;
        switch (id) {
            case 0: {
                sheet.dismissAllowingStateLoss();
                return;
            }
            default: {
                sheet.dismissAllowingStateLoss();
                // The callback is read after the dismiss call; when it is null the click only
                // dismisses.
                Function0 onDeleteConfirmed = sheet.onDeleteConfirmed;
                if (onDeleteConfirmed != null) {
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    // The callback is not run inline but handed to executeAfterDelay with a delay
                    // of 200 on AppDispatchers.dispatcher.
                    AssetCacheKt.executeAfterDelay(200L, AppDispatchers.dispatcher, onDeleteConfirmed);
                }
                return;
            }
        }

    }

}
