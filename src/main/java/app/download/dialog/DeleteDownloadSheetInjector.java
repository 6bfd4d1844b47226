/*
 * Injection hook: HiltBottomSheetDialog casts its generated component to this to fill a
 * DeleteDownloadBottomSheet.
 */
package app.download.dialog;

import com.ldf.gulli.view.presentation.ui.download.DeleteDownloadBottomSheet;

public interface DeleteDownloadSheetInjector {
    void injectDeleteDownloadBottomSheet(DeleteDownloadBottomSheet sheet);

}
