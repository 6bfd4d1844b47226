/*
 * A bound Android service that downloads episodes and other items through OkDownload and reports
 * their state to registered listeners and to notifications. Callers go through download or
 * enqueueTask, which wrap each item in a QueuedDownload with a rising position and add it to
 * taskQueue. OkDownload then calls taskStart, fetchStart, fetchProgress and taskEnd, and each
 * callback finds its queue entry by matching the task URL. enqueueTask holds back a new episode
 * task while another episode is running, and each path that finishes, fails or cancels an episode
 * enqueues a further episode entry; when none remain, the service leaves the foreground. All
 * callbacks share taskQueue, listeners and foregroundActive, and every episode reuses progress
 * notification id 1043.
 */
package com.ldf.gulli.view.data.download

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.StatFs
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher

import dagger.hilt.android.AndroidEntryPoint

import downloads.DownloadBinder
import download.DownloadItem
import downloads.DownloadStateListener
import downloads.EpisodeDownload
import downloads.QueuedDownload

import errors.DownloadError

import java.io.File
import java.util.concurrent.LinkedBlockingQueue

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import managers.DownloadManager
import app.billing.NetworkListener
import managers.NetworkManager
import managers.PreferenceManager

import services.ServiceHelper

@SuppressLint("MissingPermission")
@AndroidEntryPoint
class DownloadService : NetworkListener, Service(), DownloadListener {

    @Inject
    lateinit var serviceHelper: ServiceHelper

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var preferenceManager: PreferenceManager
    /**
     * Every callback notifies these listeners in the order they were added.
     */
    val listeners = ArrayList<DownloadStateListener>()
    private val lock = Any()
    /**
     * Returned from onBind so bound clients can reach this service instance.
     */
    private val binder = DownloadBinder(this)
    /**
     * Set when the first episode task starts and startForeground is called, and cleared by
     * stopForegroundIfIdle, so startForeground runs once per foreground period.
     */
    private var foregroundActive = false
    /**
     * Entries are removed on successful completion, on a storage-full failure, or on cancel. A
     * task that ends with any other error keeps its entry, marked ERROR.
     */
    private val taskQueue = LinkedBlockingQueue<QueuedDownload>()
    /**
     * Read by taskEnd, which restarts only an episode queued after the failed one.
     */
    private var nextPosition = 0

    companion object {
        const val initialValue = 0
    }

    override fun onNetworkLost() {
    }

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
    }

    override fun onNetworkAvailable() {
    }

    override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) {
    }

    /**
     * Resumes the first episode entry if it is not already running, and only when Wi-Fi is not
     * required or the network is unmetered. For example, with Wi-Fi required and a metered
     * network, nothing is enqueued.
     */
    override fun onNetworkChanged(isActiveNetworkMetered: Boolean, hasActiveNetwork: Boolean) {
        if (hasActiveNetwork) {
            val entry = taskQueue.find { it.item is EpisodeDownload } ?: return
            if (entry.isRunning) return
            if (!isWifiRequired || !isActiveNetworkMetered) {
                entry.task.enqueue(this)
            }

        }
    }

    /**
     * Marks the entry running. The first episode start promotes the service to the foreground with
     * an indeterminate notification built from a null item, so it has a blank title and no cancel
     * action.
     */
    override fun taskStart(task: DownloadTask) {
        val entry = taskQueue.find { it.item.url == task.url }
        entry?.isRunning = true
        if (entry?.item is EpisodeDownload) {
            if (!foregroundActive) {
                foregroundActive = true
                val notification = buildNotification(null, -1)
                    .build()
                startForeground(1043, notification)
            }
        }
    }

    /**
     * Compares the expected length against free space on the data partition, computed as available
     * blocks times block size. The destination folder may be on another volume. For example, 300
     * MB needed with 200 MB free cancels the task, deletes its partial file, marks the item ERROR
     * and reports STORAGE_FULL. Otherwise the notification is replaced with one titled by the
     * episode.
     */
    override fun fetchStart(task: DownloadTask, totalBytes: Int, totalBytesExpected: Long) {
        val entry = taskQueue.find { it.item.url == task.url } ?: return
        entry.totalBytes = task.info?.totalLength ?: 0L
        val isMemoryMinorIntonEp = entry.totalBytes <= StatFs(
            Environment.getDataDirectory().path
        ).run {
            availableBlocksLong * blockSizeLong
        }
        val item = entry.item
        if (!isMemoryMinorIntonEp) {
            val downloadListenerError = DownloadError.STORAGE_FULL
            // Set before cancel() so that fetchProgress and the completed branch of taskEnd ignore
            // any later callbacks for this entry.
            entry.isCancelled = true
            val downloadTask = entry.task
            downloadTask.cancel()
            downloadTask.file?.deleteRecursively()
            item.state = DownloadState.ERROR
            taskQueue.remove(entry)
            cancelNotification(1043)
            // Hands the episode slot to the next episode entry, or leaves the foreground when the
            // queue is empty.
            if (taskQueue.size != 0) {
                val mDownloadTaskIfIsDownloadingTaskEpisode =
                    taskQueue.find { it.item is EpisodeDownload }
                mDownloadTaskIfIsDownloadingTaskEpisode?.task?.enqueue(this@DownloadService)
            } else {
                stopForegroundIfIdle()
            }

            for (listener in listeners) {
                listener.onError(item, downloadListenerError)
            }
        } else if (item is EpisodeDownload) {
            cancelNotification(1043)
            val notification = buildNotification(item, -1).build()
            showNotification(1043, notification)

        }
    }

    /**
     * A COMPLETED end counts as success only for an entry that is not cancelled and has a known
     * length of at least 1 byte that downloadedBytes has reached. For example, 1000 of 1000 bytes
     * marks the item DOWNLOADED. With a total of 0, nothing changes and the entry stays queued.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        val entry = taskQueue.find { it.item.url == task.url }
        entry?.isRunning = false
        if (cause == EndCause.COMPLETED) {
            if (entry != null && !entry.isCancelled && entry.totalBytes >= 1 && (entry.downloadedBytes >= entry.totalBytes)) {
                val item = entry.item
                item.state = DownloadState.DOWNLOADED
                taskQueue.remove(entry)
                if (item is EpisodeDownload) {
                    val mDownloadTaskIfIsDownloading =
                        taskQueue.count { it.item is EpisodeDownload }
                    if (mDownloadTaskIfIsDownloading != 0) {
                        val mTaskIfIsDownloading =
                            taskQueue.find { it.item is EpisodeDownload }
                        mTaskIfIsDownloading?.task?.enqueue(this@DownloadService)
                    } else {
                        stopForegroundIfIdle()
                    }
                    // The progress notification is removed, and completion is posted under its own
                    // id 1044 so the next episode's progress updates don't overwrite it.
                    cancelNotification(1043)
                    val notificationColor = R.color.green_secondary
                    val notification = NotificationCompat.Builder(baseContext, "solrevex-download").run {
                        setSmallIcon(R.drawable.ic_notif)
                        setColor(ContextCompat.getColor(baseContext, notificationColor))
                        setContentTitle("Téléchargement terminé")
                        setContentText("${item.description} - ${item.title}")
                        setVibrate(null)
                        setOngoing(false)
                        build()
                    }
                    showNotification(1044, notification)
                }
                val listener2 = listeners.iterator()
                while (listener2.hasNext()) {
                    val listener = listener2.next()
                    listener.onCompleted(item)
                }
            }
        } else if (cause != EndCause.SAME_TASK_BUSY && entry != null && cause != EndCause.CANCELED
        ) {
            val item = entry.item
            item.state = DownloadState.ERROR
            if (item is EpisodeDownload) {
                // Only an episode with a larger position is started, so entries queued earlier,
                // including failed ones, are not retried here.
                val nextTask =
                    taskQueue.firstOrNull {
                        it.item is EpisodeDownload && it.item.url != item.url && it.position > entry.position
                    }
                nextTask?.task?.enqueue(this@DownloadService)
                cancelNotification(1043)
                // Uses the Wi-Fi message when Wi-Fi is required but absent, and the generic
                // network message otherwise.
                val sMessage = if (isWifiRequired && !networkManager.isWifi()) {
                    getString(R.string.network_wifi_required)
                } else {
                    getString(R.string.network_required)
                }
                val notificationColor = R.color.green_secondary
                val notification = NotificationCompat.Builder(baseContext, "solrevex-download").run {
                    setSmallIcon(R.drawable.ic_notif)
                    setColor(ContextCompat.getColor(baseContext, notificationColor))
                    setContentTitle(item.title)
                    setContentText(sMessage)
                    setVibrate(null)
                    // Stays ongoing with a cancel action, so the user can dismiss the failed item
                    // through the receiver.
                    setOngoing(true)
                    addCancelAction(this, item)
                    build()
                }
                showNotification(1043, notification)
            }
            for (listener in listeners) {
                listener.onError(item, DownloadError.UNKNOWN)
            }
        }

    }

    override fun connectTrialEnd(task: DownloadTask, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
    }

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: Map<String, List<String>>
    ) {
    }

    override fun connectTrialStart(task: DownloadTask, requestHeaderFields: Map<String, List<String>>) {
    }

    override fun fetchEnd(task: DownloadTask, code: Int, totalLength: Long) {
    }

    /**
     * Accumulates increaseBytes and truncates the percentage. For example, 250 of 1000 bytes gives
     * 25. An unknown total gives 0, which buildNotification shows as an indeterminate bar. Calls
     * come at most every 500 ms, as set in enqueueTask.
     */
    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        val entry = taskQueue.find { it.item.url == task.url }
        if (entry != null && !entry.isCancelled) {
            entry.downloadedBytes += increaseBytes
            val progress = if (entry.totalBytes > 0) {
                (entry.downloadedBytes.toFloat() / entry.totalBytes.toFloat() * 100.0f).toInt()
            } else {
                0
            }
            for (listener in listeners) {
                listener.onProgress(entry.item, progress)
            }

            val item = entry.item
            if (item is EpisodeDownload) {
                val notification = buildNotification(item, progress).build()
                showNotification(1043, notification)
            }
        }
    }

    /**
     * Every entry with the episode's URL is cancelled, so duplicates all go. Each one is reported
     * to listeners, its task is stopped and its file is deleted before the entries are removed
     * together. If other entries remain, the method returns after trying to start the first
     * episode among them. Otherwise the service leaves the foreground.
     */
    fun cancel(episode: Episode) {
        val downloadUrl = episode.downloadUrl
        var found = false
        for (entry in taskQueue) {
            if (entry.item.url == downloadUrl) {
                entry.isCancelled = true
                for (listener in listeners) {
                    listener.onCancelled(entry.item)
                }
                val downloadTask = entry.task
                downloadTask.cancel()
                downloadTask.file?.deleteRecursively()
                found = true
            }
        }
        if (found) {
            taskQueue.removeAll { it.item.url == downloadUrl }
            cancelNotification(1043)
            if (taskQueue.size != 0) {
                taskQueue.firstOrNull { it.item is EpisodeDownload }?.task?.enqueue(this)
                return
            }
            stopForegroundIfIdle()
        }
    }

    @SuppressLint("MissingPermission")
    fun cancelNotification(id: Int) {
        NotificationManagerCompat.from(baseContext).cancel(1043)
    }

    /**
     * Returns the builder unbuilt so callers call build() themselves. A progress above 0 gives a
     * determinate bar out of 100, while 0 or -1 gives an indeterminate one. A null item gives an
     * empty title and text and no cancel action.
     */
    private fun buildNotification(episodeDownload: EpisodeDownload?, progress: Int): NotificationCompat.Builder {
        val notificationColor = R.color.green_secondary
        val notification = NotificationCompat.Builder(baseContext, "solrevex-download").run {
            setSmallIcon(R.drawable.ic_notif)
            setColor(ContextCompat.getColor(baseContext, notificationColor))
            setContentTitle(episodeDownload?.title ?: "")
            setContentText(episodeDownload?.description ?: "")
            setVibrate(null)
            setOngoing(true)
            addCancelAction(this, episodeDownload)

            if (progress > 0) {
                setProgress(100, progress, false)
            } else {
                setProgress(100, 0, true)
            }

            this
        }

        return notification

    }


    /**
     * Listeners hear onStarted and 0 progress before any network work starts. Each task uses one
     * connection, finishes at once if the file is already complete, and is limited to Wi-Fi for
     * episodes when isWifiRequired.
     */
    fun enqueueTask(item: DownloadItem, destDir: File) {
        for (listener in listeners) {
            listener.onStarted(item)
        }
        for (listener in listeners) {
            listener.onProgress(item, 0)
        }
        val task = DownloadTask.Builder(item.url, Uri.fromFile(destDir))
            .setMinIntervalMillisCallbackProcess(500)
            .setPassIfAlreadyCompleted(true)
            .setWifiRequired(item is EpisodeDownload && isWifiRequired)
            .setConnectionCount(1)
            .build()
        if (item is EpisodeDownload) {
            // True when no episode is queued, so this one may start at once.
            val mMobileData =
                taskQueue.none {
                    it.item is EpisodeDownload
                }
            if (mMobileData) {
                task.enqueue(this)
            } else {
                // Start right away only when no other episode download is running.
                val mWaitingData = taskQueue.none {
                    it.item is EpisodeDownload && it.isRunning
                }
                if (mWaitingData) {
                    task.enqueue(this)
                }
            }
        } else {
            // Non-episode items always start immediately, whatever else is queued.
            task.enqueue(this)
        }


        // Position grows by one for each item queued, so the third item queued gets 2.
        taskQueue += QueuedDownload(item, task, nextPosition++)
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed. Start intents are
     * not read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY

    }

    override fun onCreate() {
        super.onCreate()

        // Caps OkDownload's dispatcher at two tasks running at the same time, across all tasks it
        // dispatches.
        DownloadDispatcher.setMaxParallelRunningCount(2)
        // Registers this service so onNetworkChanged can resume a waiting episode.
        networkManager.addListener(this)

    }

    /**
     * The toasts are only warnings, and the episode is queued in either case with state
     * DOWNLOADING and the current time. The toasts are launched on the main dispatcher so this
     * method can be called from any thread.
     */
    fun download(episode: Episode, programme: Program, destDir: File) {
        if (!networkManager.isConnected()) {
            CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(this@DownloadService, R.string.network_required, Toast.LENGTH_LONG).show()
            }
        } else if (isWifiRequired && !networkManager.isWifi()) {
            CoroutineScope(Dispatchers.Main).launch {
                Toast.makeText(this@DownloadService, R.string.network_wifi_required, Toast.LENGTH_LONG).show()
            }
        }

        val episodeDownloadTask = EpisodeDownload(
            episode = episode,
                program = programme,
                episode.downloadUrl,
                System.currentTimeMillis(), DownloadState.DOWNLOADING
        )
        enqueueTask(episodeDownloadTask, destDir)

    }

    fun showNotification(id: Int, notification: Notification) {
        val notificationManager = NotificationManagerCompat.from(baseContext)
        // Compares against 0, PackageManager.PERMISSION_GRANTED. Without POST_NOTIFICATIONS the
        // notification is dropped silently, though startForeground in taskStart does not pass
        // through this check.
        if (ContextCompat.checkSelfPermission(baseContext, "android.permission.POST_NOTIFICATIONS") == 0) {
            notificationManager.notify(id, notification)
        }
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent,
     * and each call replaces its episode extra with the latest one.
     */
    fun addCancelAction(builder: NotificationCompat.Builder, episodeDownload: EpisodeDownload?) {
        if (episodeDownload != null) {
            val intent = Intent(this, CancelBroadcastReceiver::class.java)
            intent.putExtra("episode", episodeDownload.episode)
            val broadcast = PendingIntent.getBroadcast(
                this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.addAction(0, "Annuler", broadcast)
        }
    }


    /**
     * Receives the cancel action from notifications. Because it is a separate component, it
     * cancels through the injected DownloadManager on that manager's scope rather than calling
     * this service directly.
     */
    @AndroidEntryPoint(BroadcastReceiver::class)
    class CancelBroadcastReceiver : Hilt_DownloadService_CancelBroadcastReceiver() {
        @Inject
        lateinit var downloadManager: DownloadManager

        override fun onReceive(context: Context, intent: Intent) {
            super.onReceive(context, intent)
            val extras = intent.extras ?: return
            // API 33 added the typed getParcelable overload, and older versions use the deprecated
            // untyped one. A missing extra or episode ends the method without doing anything.
            val getEpisode = (if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("episode", Episode::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Episode>("episode")
            }) ?: return
            val manager = downloadManager
            manager.scope.launch {
                manager.cancel(getEpisode)
            }

        }
    }

    /**
     * True whenever preference 4 is false.
     */
    private val isWifiRequired: Boolean
        get() = !preferenceManager.getBoolean(4)

    /**
     * Does nothing unless the service is in the foreground. Both branches also remove the
     * foreground notification: STOP_FOREGROUND_REMOVE on API 24 and later, and the boolean form
     * before that.
     */
    private fun stopForegroundIfIdle() {
        if (foregroundActive) {
            foregroundActive = false
            if (Build.VERSION.SDK_INT >= 24) {
                stopForeground(Service.STOP_FOREGROUND_REMOVE)
            } else {
                stopForeground(true)
            }
        }
    }

}
