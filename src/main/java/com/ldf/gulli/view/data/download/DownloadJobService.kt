/*
 * Runs one download per scheduled job and reports its progress to notifications and to the
 * download manager. onStartJob reads the download type and the JSON content (and, for media, an
 * optional program) from the job extras written by the schedulers, decodes them with Moshi
 * adapters, shows a starting notification and launches downloadContentCoroutine on an IO scope,
 * keyed by job id. As the ProgressListener, the service receives progress, completion, error and
 * cancel callbacks, matches each to an entry in downloadManager.operations by URL, updates its
 * state and listeners, and ends the job through jobFinished with that operation's stored params.
 * Subtitle downloads get no notifications.
 */
package com.ldf.gulli.view.data.download

import android.Manifest
import android.app.PendingIntent
import android.app.job.JobParameters
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.download.dialog.DownloadErrorType
import app.transfer.FileDownloadRequest
import app.transfer.ProgressListener
import com.ldf.gulli.view.domain.enums.DownloadType
import com.ldf.solrevex.view.domain.model.EpisodeJsonAdapter
import com.ldf.solrevex.view.domain.model.GameJsonAdapter
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.ProgramJsonAdapter
import com.ldf.solrevex.view.domain.model.ThemeJsonAdapter
import com.squareup.moshi.Moshi
import download.ApiCompatHelper
import download.DownloadEpisode
import download.DownloadGame
import download.DownloadSubtitle
import download.InjectedDownloadJobService
import download.NotificationHelper
import download.downloadContentCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadJobService : InjectedDownloadJobService(), ProgressListener {
    /**
     * Must be assigned before onStartJob or any listener callback runs, since reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var downloadManager: DownloadManager2
    lateinit var moshi: Moshi
    /**
     * Set only after a job's content decodes, and overwritten by each later job; the listener
     * callbacks end jobs with operation.jobParams instead.
     */
    internal var jobParams: JobParameters? = null

    /**
     * Parent of every coroutine launched here. Cancelling it in onDestroy stops running
     * downloads and any pending delayed jobFinished calls. onStopJob cancels only its own download.
     */
    private val serviceJob = Job()
    /**
     * Dispatchers.IO keeps downloads and the delayed jobFinished calls off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + serviceJob)
    /**
     * Entries are added in onStartJob and removed only in onStopJob, so that a stop cancels just
     * the coroutine for that job id.
     */
    private val downloadJobs = mutableMapOf<Int, Job>()

    /**
     * Returning false means there is no work and the job is over; returning true keeps the job
     * alive until jobFinished is called from onComplete, onError or onCanceled.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        // A missing type key or a name that DownloadType.fromName does not resolve ends the job at
        // once.
        val downloadTypeName = params.extras.getString(DOWNLOAD_TYPE_KEY) ?: return false
        val downloadType = DownloadType.fromName(downloadTypeName) ?: return false

        val deserializedContent =
            params.extras.getString(DOWNLOADABLE_CONTENT_KEY) ?: return false
        // Optional, and only decoded for VIDEO and AUDIO jobs.
        val deserializedProgram = params.extras.getString(DOWNLOADABLE_PROGRAM_KEY)

        var mediaProgram: Program? = null
        // Any exception thrown while parsing becomes null, as does a null from fromJson or any
        // type not listed below; the elvis then returns false. For example, malformed content JSON
        // for a GAME job ends the job without starting a download.
        val content = try {
            when (downloadType) {
            DownloadType.VIDEO, DownloadType.AUDIO -> {
                if (deserializedProgram != null)
                    mediaProgram =
                        ProgramJsonAdapter(moshi).fromJson(deserializedProgram)
                EpisodeJsonAdapter(moshi).fromJson(deserializedContent)
            }

            DownloadType.GAME ->
                GameJsonAdapter(moshi).fromJson(deserializedContent)

            DownloadType.THEME ->
                ThemeJsonAdapter(moshi).fromJson(deserializedContent)

            else -> null
            }
        } catch (e: Exception) {
            null
        } ?: return false

        jobParams = params

        val notification = NotificationHelper.createNotificationBuilder(
            this@DownloadJobService.baseContext,
            title = content.downloadTitle,
            description = "Début du téléchargement",
            progress = 0
        ).build()

        // On API 34 and above the notification goes through ApiCompatHelper together with the job
        // params. Below that it is posted directly, and only when POST_NOTIFICATIONS is granted;
        // without the permission the download still starts, with no notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ApiCompatHelper.setServiceNotification(
                this@DownloadJobService,
                params,
                params.jobId,
                notification
            )
        } else {
            val notificationManager =
                NotificationManagerCompat.from(this@DownloadJobService.baseContext)

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The job id is the notification id. onProgress updates and onComplete and
                // onCanceled cancel with request.jobId, so they act on this notification when that
                // id equals the job id.
                notificationManager.notify(params.jobId, notification)
            }
        }

        // A second start with the same job id replaces the map entry without cancelling the
        // earlier coroutine.
        downloadJobs[params.jobId] = scope.launch {
            downloadContentCoroutine(content, this@DownloadJobService, mediaProgram)
        }
        return true
    }

    /**
     * Cancels only this job's coroutine. Returning false tells JobScheduler not to reschedule the
     * job.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        downloadJobs.remove(params.jobId)?.cancel()
        return false
    }

    override fun onDestroy() {
        serviceJob.cancel()
        super.onDestroy()
    }

    /**
     * Takes the first operation whose URL matches, and does nothing if none matches. Subtitles are
     * skipped entirely, with no notification, state change or listener call. For example, progress
     * 42 shows "… 42%" and sets DOWNLOADING, while 100 sets DOWNLOADED.
     */
    override fun onProgress(request: FileDownloadRequest, progress: Int) {
        val operation = downloadManager.operations.firstOrNull {
            it.download.downloadUrl == request.url
        }

        operation?.let {
            val download = operation.download
            if (download is DownloadSubtitle) return@let
            val notification = NotificationHelper.createNotificationBuilder(
                this@DownloadJobService.baseContext,
                title = download.title,
                description = "Téléchargement en cours - $progress%",
                progress = progress
            ).build()

            val permissionGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (permissionGranted) {
                NotificationManagerCompat.from(this@DownloadJobService.baseContext)
                    .notify(request.jobId, notification)
            }

            if (progress == PROGRESS_COMPLETED)
                download.state = DownloadState.DOWNLOADED
            else
                download.state = DownloadState.DOWNLOADING

            // Listeners run after the state is set, so they read the state that matches this
            // progress value.
            downloadManager.downloadListeners.forEach { it.onDownloadProgress(download, progress) }
        }
    }

    /**
     * State, manager notification and removal from operations happen before the subtitle check, so
     * subtitles are finalized too. However, they return before the coroutine below and so get no
     * completion notification and no jobFinished call here.
     */
    override fun onComplete(request: FileDownloadRequest) {
        val operation = downloadManager.operations.firstOrNull {
            it.download.downloadUrl == request.url
        }

        operation?.let {
            val download = operation.download
            download.state = DownloadState.DOWNLOADED
            downloadManager.onDownloadFinished(download)
            // Removing the operation means later callbacks for the same URL find nothing and
            // become no-ops.
            downloadManager.operations.remove(operation)
            if (download is DownloadSubtitle) {
                return@let
            }

            scope.launch {
                val notificationManagerCompat =
                    NotificationManagerCompat.from(this@DownloadJobService.baseContext)

                val permissionGranted = ContextCompat.checkSelfPermission(
                    this@DownloadJobService,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    // Clears the progress notification before posting a separate completion one.
                    // Without the permission, both steps are skipped and only the delayed
                    // jobFinished runs.
                    notificationManagerCompat.cancel(request.jobId)

                    // Only games get a deep link, built from the game's mediaId; episodes and any
                    // other type get neither an action nor a content intent.
                    val gameDeeplink: Uri? = when (download) {
                        is DownloadEpisode -> null
                        is DownloadGame -> Uri.parse("exampleapp://game/${download.game.mediaId}")
                        else -> null
                    }

                    val contentPendingIntent = gameDeeplink?.let {
                        Intent(Intent.ACTION_VIEW).let { intent ->
                            intent.data = it
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                            // The request code is 0 for every game, but intents with different
                            // data URIs still count as distinct PendingIntents, so one game's link
                            // does not replace another's.
                            PendingIntent.getActivity(
                                this@DownloadJobService,
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        }
                    }

                    val notification = NotificationHelper.createNotificationBuilder(
                        this@DownloadJobService.baseContext,
                        title = "Téléchargement terminé",
                        description = download.title,
                        action = contentPendingIntent?.let {
                            NotificationCompat.Action.Builder(null, "Ouvrir", it)
                                .build()
                        },
                        contentIntent = contentPendingIntent,
                        ongoing = false,
                        autoDismiss = true
                    ).build()

                    // Uses downloadedAt, converted to Int, as the id instead of the job id just
                    // cancelled, so the completion notice sits in its own slot.
                    notificationManagerCompat.notify(download.downloadedAt.toInt(), notification)
                }
                delay(500)
                // Passing false for wantsReschedule ends the job without a retry; the params come
                // from the operation, not the jobParams field.
                jobFinished(operation.jobParams, false)
            }
        }
    }

    /**
     * Subtitles are ignored. Any other failure is reported as UNKNOWN whatever the throwable is.
     * The operation stays in operations and the progress notification is left as it is.
     */
    override fun onError(request: FileDownloadRequest, error: Throwable) {
        val operation = downloadManager.operations.firstOrNull {
            it.download.downloadUrl == request.url
        }
        operation?.let {
            val download = operation.download
            if (download is DownloadSubtitle) {
                return@let
            }
            downloadManager.onDownloadError(download, DownloadErrorType.UNKNOWN)

            scope.launch {
                delay(500)
                jobFinished(operation.jobParams, false)
            }
        }
    }

    /**
     * Subtitles return before any cleanup. For other downloads, deleteRecursively removes destFile
     * whether it is a file or a directory. Here jobFinished is called at once on the calling
     * thread, without the 500 ms delay used in onComplete and onError.
     */
    override fun onCanceled(request: FileDownloadRequest) {
        val operation = downloadManager.operations.firstOrNull {
            it.download.downloadUrl == request.url
        }
        operation?.let {
            if (it.download is DownloadSubtitle) {
                return@let
            }

            it.destFile.deleteRecursively()

            val notificationManagerCompat =
                NotificationManagerCompat.from(this@DownloadJobService.baseContext)
            notificationManagerCompat.cancel(request.jobId)

            downloadManager.operations.remove(operation)
            jobFinished(operation.jobParams, false)
        }
    }

    /**
     * The three keys are written into job extras by DownloadScheduler and DownloadRequestScheduler
     * and read back in onStartJob, so renaming one must be done on both sides.
     */
    companion object {
        const val DOWNLOAD_TYPE_KEY = "DOWNLOAD_TYPE_KEY"
        const val DOWNLOADABLE_CONTENT_KEY = "DOWNLOADABLE_CONTENT_KEY"
        const val DOWNLOADABLE_PROGRAM_KEY = "DOWNLOADABLE_PROGRAM_KEY"
        const val PROGRESS_COMPLETED = 100
    }
}
