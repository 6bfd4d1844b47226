/*
 * Callbacks for one download item's life: init, start, progress, and then finish, cancel or error.
 * Deletion is reported with an Episode rather than a DownloadItem.
 */
package download;

import app.download.dialog.DownloadErrorType;

import com.ldf.solrevex.view.domain.model.Episode;

public interface DownloadListener {
    void onDownloadCancelled(DownloadItem downloadItem);

    void onDownloadDeleted(Episode episode);

    void onDownloadError(DownloadItem downloadItem, DownloadErrorType downloadErrorType);

    void onDownloadFinished(DownloadItem downloadItem);

    void onDownloadInit(DownloadItem downloadItem);

    void onDownloadProgress(DownloadItem downloadItem, int progress);

    void onDownloadStarted(DownloadItem downloadItem);
}
