/*
 * Schedules podcast downloads as unique WorkManager jobs and fans their progress out to registered
 * DownloadListeners. startDownloadFile enqueues a DownloadWorker that writes to "<to>.part" and
 * attaches a DownloadProgressObserver, which renames the file and calls completion when the work
 * ends. The unique work name is the target Uri's string, so stopDownloadFile and
 * deleteDownloadFile cancel by that same location, and a second start for the same target replaces
 * the earlier job. The copy-on-write listener list lets observers iterate it while listeners are
 * added or removed.
 */
package podcast.download

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ad.core.podcast.internal.DownloadWorker
import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import podcast.DownloadCondition
import podcast.DownloadItem
import podcast.DownloadListener
import podcast.DownloadState
import podcast.PodcastManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class PodcastDownloadManager(private var context: Context, podcastManager: PodcastManager, private var conditions: Set<DownloadCondition>?) {
    companion object {
        const val TAG = "AdPodcastDownloadManager"
    }

    private val adPodcastManager: PodcastManager = podcastManager

    /**
     * Iterated by DownloadProgressObserver; addIfAbsent keeps each listener registered at most
     * once.
     */
    internal val listenerList = CopyOnWriteArrayList<DownloadListener>()

    fun addListener(listener:DownloadListener) {
        listenerList.addIfAbsent(listener)
    }

    fun cleanup() {
        listenerList.clear()
    }

    /**
     * Cancels the unique job named by location first, then deletes the partial and the final file
     * when each exists.
     */
    fun deleteDownloadFile(location: Uri) {
        AdLogger.log(
            LogLevel.i,
            "Download manager:",
            "Delete: $location"
        )

        WorkManager.getInstance(context).cancelUniqueWork(location.toString())
        val removePartFile = File("$location.part")
        AdLogger.log(LogLevel.i, "Remove", "$removePartFile")
        if (removePartFile.exists()) {
            removePartFile.delete()
        }
        val removeResultFile = File("$location")
        AdLogger.log(LogLevel.i, "Remove", "$removeResultFile")
        if (removeResultFile.exists()) {
            removeResultFile.delete()
        }
    }

    fun getConditions(): Set<DownloadCondition>? {
        return conditions
    }

    fun getContext(): Context {
        return context
    }

    fun removeListener(listener:DownloadListener) {
        listenerList.remove(listener)
    }

    fun setConditions(conditions: Set<DownloadCondition>?) {
        this.conditions = conditions
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun startDownloadFile(url: Uri, decoratedUrl: Uri, to: Uri, completion: (Boolean) -> Unit) {

        // This string serves both as the unique work name and, with ".part" appended, as the
        // worker's output path.
        val tempPath = to.toString()

            // Pass the download URL and the temporary target path to the worker.
        val data = Data.Builder()
            .putString("from", decoratedUrl.toString())
            .putString("to", "$tempPath.part")
            .build()


        // Building starts from CONNECTED. Each condition present in the set turns its constraint
        // on, and an absent one sets it to false. NotRoaming replaces the network type with
        // NOT_ROAMING. With null conditions, only the network constraint applies.
        val constraints= Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)

            .also { builder ->

                conditions?.let {
                    it.contains(DownloadCondition.BatteryNotLow).let { checkBatteryNotLow ->
                        builder.setRequiresBatteryNotLow(checkBatteryNotLow)
                    }
                    it.contains(DownloadCondition.OnlyWhenCharging).let { checkCharging ->
                        builder.setRequiresCharging(checkCharging)
                    }
                    it.contains(DownloadCondition.StorageNotLow).let { checkStorageNotLow ->
                        builder.setRequiresStorageNotLow(checkStorageNotLow)
                    }
                    it.contains(DownloadCondition.NotRoaming).let { checkNotRoaming ->
                        if (checkNotRoaming) {
                            builder.setRequiredNetworkType(NetworkType.NOT_ROAMING)
                        }
                    }
                }
            }
            .build()

        val downloadWorkRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setConstraints(constraints)
            // Set initial delay
            .setInitialDelay(0, TimeUnit.SECONDS)
            // Input the Uri of the file to be downloaded
            .setInputData(data)
            // Build
            .build()


        // For content: Uris the MIME type comes from the ContentResolver; otherwise it comes from
        // the URL's extension, so ".../ep1.mp3" gives "mp3" and then audio/mpeg. A null type
        // becomes "unknown".
        val mimeType = if(url.scheme == "content") {
            val cr = context.contentResolver
            cr.getType(url)
        }
        else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        }

        val downloadItem = DownloadItem(url, mimeType?:"unknown", 0, DownloadState.downloading, to)

        // REPLACE cancels any unfinished job with the same target name, so restarting a download
        // for one path starts a fresh worker.
        WorkManager.getInstance(context).enqueueUniqueWork(tempPath, ExistingWorkPolicy.REPLACE, downloadWorkRequest);

        // Observing by request id, not by name, ties the observer to this request only, so a
        // replaced job's updates do not reach it.
        val liveData = WorkManager.getInstance(context).getWorkInfoByIdLiveData(downloadWorkRequest.id)
        liveData.observeForever(DownloadProgressObserver(downloadItem, this, completion, tempPath, liveData))

    }

    /**
     * Files are left in place; the observer then sees CANCELLED, marks the item failed and passes
     * false to completion.
     */
    fun stopDownloadFile(location: Uri) {
        AdLogger.log(
            LogLevel.i,
            "Download manager:",
            "Stop: $location"
        )

        WorkManager.getInstance(context).cancelUniqueWork(location.toString())
    }
}
