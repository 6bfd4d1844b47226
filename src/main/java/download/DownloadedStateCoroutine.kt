/*
 * Suspend extension that sets a download's episode to DOWNLOADED through the manager's
 * updateDownload.
 */
package download

import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadState

suspend fun DownloadManager2.downloadedStateCoroutine(download: DownloadEpisode) {
	updateDownload.execute(download.episode, DownloadState.DOWNLOADED)
}
