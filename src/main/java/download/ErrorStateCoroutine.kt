/*
 * Suspend extension that sets the download's episode to ERROR through updateDownload.
 */
package download

import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadState

suspend fun DownloadManager2.errorStateCoroutine(download: DownloadEpisode) {
	updateDownload.execute(download.episode, DownloadState.ERROR)
}
