/*
 * Mirrors WorkInfo updates for one download job onto a DownloadItem and the manager's listeners. A
 * progress status of "error" marks the item failed. A status of "success" keeps it downloading,
 * with current set to fileLength. Terminal states then settle the outcome: FAILED or CANCELLED
 * mark the item failed and pass false to completion, while SUCCEEDED moves "<tempPath>.part" to
 * tempPath and passes true. Once the work is finished, the observer unregisters itself from the
 * LiveData.
 */
package podcast.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import podcast.DownloadItem
import podcast.DownloadState
import java.io.File

class DownloadProgressObserver(val downloadItem:DownloadItem, val manager:PodcastDownloadManager, val completion:(Boolean) -> Unit, val tempPath: String, val liveData: LiveData<WorkInfo>): Observer<WorkInfo> {
    override fun onChanged(workInfo: WorkInfo) {
        workInfo.progress.let {
            val fileLength = it.getLong("fileLength", 0)
            val total = it.getLong("total", 0)
            val status = it.getString("status")

            if (status == "error") {
                val error = it.getString("error")
                downloadItem!!.state = DownloadState.failed
                // On error, current is set to the reported total, not to fileLength.
                downloadItem!!.current = total
                manager.listenerList.forEach {
                    it.onDownloadProgress(downloadItem)
                    it.onError(downloadItem, Error(error))
                }
            }
            else if (status == "success") {
                downloadItem!!.state = DownloadState.downloading
                downloadItem!!.current = fileLength

                manager.listenerList.forEach {
                    it.onDownloadProgress(downloadItem)
                }
            }
        }

        when (workInfo.state) {
            WorkInfo.State.FAILED -> {
                // Mark the Work as Failed and  handle the failure
                downloadItem!!.state = DownloadState.failed
                completion.invoke(false)
                manager.listenerList.forEach {
                    it.onDownloadProgress(downloadItem)
                    it.onError(downloadItem, Error("download failed"))
                }
            }
            WorkInfo.State.SUCCEEDED -> {
                downloadItem!!.state = DownloadState.ready

                // The worker writes to "<tempPath>.part", as set by PodcastDownloadManager, so the
                // file is moved to its final path before completion and the listeners learn it is
                // ready.
                val partFile = File(tempPath.let { "$it.part" })
                val  resultFile = File(tempPath)

                partFile.renameTo(resultFile)
                completion.invoke(true)

                manager.listenerList.forEach {
                    it.onDownloadProgress(downloadItem)
                }
            }

            WorkInfo.State.CANCELLED -> {
                // Mark the Work as Failed and  handle the failure
                downloadItem!!.state = DownloadState.failed
                completion.invoke(false)
                manager.listenerList.forEach {
                    it.onDownloadProgress(downloadItem)
                    it.onError(downloadItem, Error("download canceled"))
                }
            }
            else -> {
                // Do nothing

            }
        }

        // isFinished covers SUCCEEDED, FAILED and CANCELLED; removing the observer here ends the
        // observeForever registration, which has no lifecycle owner to end it.
        if (workInfo.state.isFinished) {
            liveData.removeObserver(this)
        }
    }
}
