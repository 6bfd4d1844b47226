/*
 * Callback interface for download lifecycle events. Every method has an empty default body, so
 * implementers override only the events they need. Deletion reports an Episode, not a
 * DownloadItem.
 */
package download

import app.download.dialog.DownloadErrorType
import com.ldf.solrevex.view.domain.model.Episode

interface DownloadListener {
	fun onDownloadInit(download: DownloadItem) {}
	fun onDownloadStarted(download: DownloadItem) {}
	fun onDownloadCancelled(download: DownloadItem) {}
	fun onDownloadProgress(download: DownloadItem, percentage: Int) {}
	fun onDownloadFinished(download: DownloadItem) {}
	fun onDownloadDeleted(episode: Episode) {}
	fun onDownloadError(download: DownloadItem, type: DownloadErrorType) {}
}
