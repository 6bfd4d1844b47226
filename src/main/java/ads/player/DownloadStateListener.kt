/*
 * Relays the download manager's state changes for each asset URL to the per-URL listeners and the
 * global listeners kept in PreCacheManager, and then logs an analytics event. It uses
 * PreCacheManager.downloadStartedMap so that "started" is reported once per queued download.
 */
package ads.player

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager

internal class DownloadStateListener : DownloadManager.Listener {
    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?
    ) {
        // The URI string is the key for both PreCacheManager maps, the same string that
        // addAssetToCache registers listeners under.
        val url = download.request.uri.toString()
        when (download.state) {
            Download.STATE_QUEUED -> {
                download.percentDownloaded

                // False means queued but not yet reported as started. The started callback below
                // fires only on an exact false, so a URL that reaches DOWNLOADING with no entry
                // reports nothing.
                PreCacheManager.downloadStartedMap[url] = false
            }
            Download.STATE_DOWNLOADING -> {
                download.percentDownloaded

                // Sequence QUEUED (false), then DOWNLOADING (set to true and notify), then
                // DOWNLOADING again after a restart: the second time the flag is already true, so
                // there is no repeat notification.
                if (PreCacheManager.downloadStartedMap[url] == false) {
                    PreCacheManager.downloadStartedMap[url] = true

                    // Per-URL listeners are notified first, then global listeners, then analytics.
                    PreCacheManager.listeners[url].let { it?.forEach {listener ->
                        listener.onDownloadStarted(url)
                    }  }
                    PreCacheManager.globalListenerList.forEach { listener ->
                        listener.onDownloadStarted(url)
                    }

                    PreCacheManager.logOnDownloadStarted(url)
                }
            }
            Download.STATE_COMPLETED -> {
                download.percentDownloaded

                // Dropping the flag makes a later download of the same URL go through QUEUED
                // before it can report started again.
                PreCacheManager.downloadStartedMap.remove(url)

                PreCacheManager.listeners[url].let { it?.forEach {listener ->
                    listener.onDownloadCompleted(url)
                }  }
                PreCacheManager.globalListenerList.forEach { listener ->
                    listener.onDownloadCompleted(url)
                }

                PreCacheManager.logOnDownloadCompleted(url)
            }
            Download.STATE_FAILED -> {
                download.percentDownloaded

                // Each listener gets its own Error carrying the stop reason, with the manager's
                // exception as cause. The started flag is left in place here.
                PreCacheManager.listeners[url].let { it?.forEach {listener ->
                    listener.onDownloadFailed(url, Error("Stop Reason: ${download.stopReason}", finalException))
                }  }
                PreCacheManager.globalListenerList.forEach { listener ->
                    listener.onDownloadFailed(url, Error("Stop Reason: ${download.stopReason}", finalException))
                }

                PreCacheManager.logOnDownloadFailed(url)
            }
            else -> {
                // Do nothing.
            }
        }
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        // Drops the whole listener list for the URL, not just its contents. downloadStartedMap is
        // left untouched.
        PreCacheManager.listeners.remove(download.request.uri.toString())
    }
}
