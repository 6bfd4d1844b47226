/*
 * Callbacks for a FileDownloadRequest; the emitters in this package call onError, onComplete and
 * onProgress on the main dispatcher.
 */
package app.transfer;

public interface ProgressListener {
    void onError(FileDownloadRequest request, Throwable error);
    void onComplete(FileDownloadRequest request);
    void onCanceled(FileDownloadRequest request);
    void onProgress(FileDownloadRequest request, int progress);
}
