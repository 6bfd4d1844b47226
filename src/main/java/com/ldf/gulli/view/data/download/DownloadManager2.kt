/*
 * Manages downloads of episodes, their subtitles, games and themes into a "download" folder under
 * the app's files directory, handing the actual byte transfer to a shared file download manager.
 * Callers are expected to run tokenizeIfNecessary first, because the episode and game paths read
 * the tokenized URL it stores on the content. The downloadEpisode, downloadGame and downloadTheme
 * methods build a DownloadItem and a destination file, then pass them to download, which enqueues
 * the transfer and records a DownloadOperation. The outcome comes back through onDownloadFinished
 * or onDownloadError: these update the stored state for episodes, unzip games and themes, and
 * notify every registered DownloadListener. Shared state is the operations queue, the listener
 * list and the static downloadDirPath set in init, with episode records kept per profile through
 * the injected use cases.
 */
package com.ldf.gulli.view.data.download

import android.app.job.JobParameters
import android.content.Context

import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.DownloadType
import com.ldf.solrevex.view.domain.model.DownloadableContent
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.TokenizationResult

import app.result.Result
import toast.Toaster

import download.DownloadEpisode
import download.DownloadGame
import download.DownloadItem
import download.DownloadListener
import download.DownloadSubtitle
import download.DownloadTheme
import download.NotificationHelper
import download.TokenizeResult
import download.ZipExtractor

import app.download.dialog.DownloadErrorType

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.profile3.ProfileSessionManager

import app.transfer.DownloadManager2 as FileDownloadManager
import app.transfer.FileDownloadManagerConfiguration
import app.transfer.FileDownloadRequest
import app.transfer.ProgressListener

import app.usecase.AddDownloadUseCase
import app.usecase.GetDownloadStateUseCase
import app.usecase.RemoveDownloadForEpisode
import app.usecase.ReplayTokenGenerator
import app.usecase.TokenizeAudio
import app.usecase.TokenizeGame
import app.usecase.TokenizeUseCase
import app.usecase.UpdateDownloadStateUseCase

/**
 * Each download is stored through the use cases under the profile id that is current at call time,
 * so switching profile changes which records later calls read and write.
 */
class DownloadManager2(
    context: Context,
    private val toaster: Toaster,
    private val sessionManager: ProfileSessionManager,
    private val tokenizeVideo: TokenizeUseCase,
    private val tokenizeAudio: TokenizeAudio,
    private val tokenizeGame: TokenizeGame,
    private val generateToken: ReplayTokenGenerator,
    private val addDownload: AddDownloadUseCase,
    private val updateDownload: UpdateDownloadStateUseCase,
    private val getDownloadStateUseCase: GetDownloadStateUseCase,
    private val deleteEpisodeUseCase: RemoveDownloadForEpisode
) {
    /**
     * Stored state updates are launched here in the background and are not awaited, so listeners
     * can be notified before the write lands.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Root that every relative localPath and downloadDir is resolved against.
     */
    private val downloadDir: File

    /**
     * Read from the session on every access rather than cached, so it follows profile changes.
     */
    private val currentProfileId: String
        get() = sessionManager.profileId

    init {
        // The transfer manager is configured globally, so creating a second instance reconfigures
        // the same shared manager.
        FileDownloadManager.setConfiguration(FileDownloadManagerConfiguration(1))

        NotificationHelper.initChannel(context)

        val dir = File(context.filesDir, "download")
        // downloadDirPath lives in the companion object, so getCompleteDownloadPath gives a usable
        // result only after an instance has run this block, and the last instance created sets it.
        downloadDirPath = dir.absolutePath
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Assigned after the directory is made; the result of mkdirs is not checked, so a failure
        // only shows up later when files are written.
        downloadDir = dir
    }

    /**
     * mediaId is what cancelEpisodeDownload searches for, and download.downloadUrl is the key used
     * to remove or cancel the operation.
     */
    class DownloadOperation(
        val download: DownloadItem,
        val mediaId: String,
        val jobParams: JobParameters,
        val destFile: File
    )

    companion object {
        private var downloadDirPath = ""
        var JOB_ID = 1000

        /**
         * Joins the stored root and a relative path, e.g. a root ending in "/download" and
         * "video/abc.mp4" give ".../download/video/abc.mp4".
         */
        fun getCompleteDownloadPath(path: String): String {
            return "$downloadDirPath/$path"
        }
    }

    /**
     * Thread-safe queue, because downloads are added from callers while finish and cancel paths
     * remove entries from other threads.
     */
    internal val operations = LinkedBlockingQueue<DownloadOperation>()
    /**
     * Copy-on-write, so the many forEach notifications can iterate without the lock while
     * listeners are added or removed; the lock only serialises writers.
     */
    internal val downloadListeners = CopyOnWriteArrayList<DownloadListener>()
    private val lock = Any()

    /**
     * Makes no request when a tokenized URL is already present or the episode is not premium.
     * Otherwise it fetches a fresh token and stores the high-quality URL from the video or audio
     * response on the episode. Any other download type, or a failed result, gives ERROR.
     */
    private suspend fun tokenizeEpisode(episode: Episode, downloadType: DownloadType): TokenizeResult {
        if (episode.tokenizedUrl != null || !episode.isPremium) {
            return TokenizeResult.SUCCESS
        }

        return when (downloadType) {
            DownloadType.VIDEO -> {
                val token = generateToken.execute()
                val result = tokenizeVideo.execute(token, episode.mediaId)
                if (result is Result.Success) {
                    episode.tokenizedUrl = (result.data as? Episode.Media)?.download?.high
                    TokenizeResult.SUCCESS
                } else {
                    TokenizeResult.ERROR
                }
            }
            DownloadType.AUDIO -> {
                val token = generateToken.execute()
                val result = tokenizeAudio.execute(token, episode.mediaId)
                if (result is Result.Success) {
                    episode.tokenizedUrl = (result.data as? Episode.Media.Source)?.high
                    TokenizeResult.SUCCESS
                } else {
                    TokenizeResult.ERROR
                }
            }
            else -> TokenizeResult.ERROR
        }
    }

    /**
     * Listeners
     */
    fun addDownloadListener(downloadListener: DownloadListener) {
        synchronized(lock) {
            downloadListeners += downloadListener
        }
    }

    fun removeDownloadListener(downloadListener: DownloadListener) {
        synchronized(lock) {
            downloadListeners -= downloadListener
        }
    }

    /**
     * Unlike episodes, there is no check that skips the request, so each call fetches a new token
     * and overwrites game.tokenizedUrl.
     */
    private suspend fun tokenizeGame(game: Game): TokenizeResult {
        val token = generateToken.execute()
        val result = tokenizeGame.execute(game.mediaId, token)
        return if (result is Result.Success) {
            game.tokenizedUrl = (result.data as? TokenizationResult)?.pkg?.url
            TokenizeResult.SUCCESS
        } else {
            TokenizeResult.ERROR
        }
    }

    /**
     * Returns null when nothing exists at the path, which is why isDownloaded and deleteLocalFile
     * can use it as an existence test.
     */
    fun getLocalFile(path: String): File? {
        val destFile = File(downloadDir, path)
        return if (destFile.exists()) destFile else null
    }

    private fun unzipDownload(download: DownloadItem): Boolean {
        // The archive must sit at localPath plus ".zip"; with localPath "games/42" it reads
        // "games/42.zip" and extracts into ".../games/42". A missing archive returns false, which
        // callers report as UNZIP_ERROR.
        val zipFile = getLocalFile(download.localPath + ".zip") ?: return false
        // Any folder left from an earlier extraction is removed first, so old and new files are
        // not mixed.
        return try {
            // Delete the content from the unzip
            getLocalFile(download.localPath)?.deleteRecursively()

            // Unzip it
            ZipExtractor.unzip(zipFile, zipFile.absolutePath.removeSuffix(".zip"))
            true
        } catch (e: Exception) {
            // A half-extracted folder would pass isDownloaded, so it is removed.
            getLocalFile(download.localPath)?.deleteRecursively()
            false
        }
    }

    // *****************************************************************************************************************
    //                                             DOWNLOAD EPISODE
    // *****************************************************************************************************************

    suspend fun downloadEpisode(
        episode: Episode,
        program: Program? = null,
        jobParams: JobParameters,
        fileDownloadListener: ProgressListener
    ) {
        val profileId = sessionManager.profileId
        // Records the download for this profile and returns its current state, which decides below
        // whether a transfer is needed at all.
        val downloadState = addDownload.execute(episode, profileId, program)

        val downloadFolder = File(downloadDir, episode.downloadDir)
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs()
        }

        // Media and subtitle files share the mediaId as their base name and differ only by the
        // type's extension.
        val localEpisodeFileName = "${episode.mediaId}${episode.downloadType.extension}"
        val episodeFile = File(downloadFolder, localEpisodeFileName)

        // Subtitles are fetched only when the episode has a non-blank subtitle URL.
        val subtitlesFile = if (episode.subtitleUrl.isNullOrBlank()) {
            null
        } else {
            val localSubtitleFileName = "${episode.mediaId}${DownloadType.SUBTITLE.extension}"
            File(downloadFolder, localSubtitleFileName)
        }

        // Both the stored state and the file on disk must agree. A DOWNLOADED record whose file is
        // gone falls through to a fresh download.
        if (downloadState == DownloadState.DOWNLOADED && episodeFile.exists()) {
            downloadListeners.forEach {
                // A new DOWNLOADED item is built for each listener. This path does not touch the
                // operations queue or the stored state.
                val downloaded = DownloadEpisode(
                    episode = episode,
                    program = program,
                    downloadUrl = episode.downloadUrl,
                    downloadedAt = System.currentTimeMillis(),
                    state = DownloadState.DOWNLOADED
                )
                it.onDownloadFinished(downloaded)
            }
        } else {
            // Downloading subtitles
            if (subtitlesFile != null) {
                // The "_subtitle" suffix keeps this operation's mediaId from matching the
                // episode's own id, so cancelEpisodeDownload finds the episode transfer and not
                // the subtitle one.
                val id = "${episode.mediaId}_subtitle"
                // The subtitle is enqueued before the episode, and both use the same jobParams, so
                // both transfers carry the same job id.
                download(
                    DownloadSubtitle(
                        episode = episode,
                        program = program,
                        downloadUrl = episode.subtitleUrl,
                        downloadedAt = System.currentTimeMillis(),
                        state = DownloadState.DOWNLOADING
                    ),
                    id,
                    subtitlesFile,
                    jobParams,
                    fileDownloadListener
                )
            }

            // Downloading episode
            download(
                DownloadEpisode(
                    episode = episode,
                    program = program,
                    downloadUrl = episode.downloadUrl,
                    downloadedAt = System.currentTimeMillis(),
                    state = DownloadState.DOWNLOADING
                ),
                episode.mediaId,
                episodeFile,
                jobParams,
                fileDownloadListener
            )
        }
    }

    // *****************************************************************************************************************
    //                                             DOWNLOAD GAME
    // *****************************************************************************************************************

    fun downloadGame(game: Game, jobParams: JobParameters, fileDownloadListener: ProgressListener) {
        // Not suspending and does no tokenization; if tokenizeGame has not set a URL, the request
        // is built with an empty one.
        val downloadFolder = File(downloadDir, game.downloadDir)
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs()
        }

        // The archive is named after the mediaId; unzipDownload later expects it at the content's
        // localPath plus ".zip".
        val localGameName = "${game.mediaId}.zip"
        val gameFile = File(downloadFolder, localGameName)

        val download = DownloadGame(
            game = game,
            downloadUrl = game.tokenizedUrl ?: "",
            downloadedAt = System.currentTimeMillis(),
            state = DownloadState.DOWNLOADING
        )
        download(download, game.mediaId, gameFile, jobParams, fileDownloadListener)
    }

    // *****************************************************************************************************************
    //                                             DOWNLOAD THEME
    // *****************************************************************************************************************

    fun downloadTheme(theme: Theme, jobParams: JobParameters, fileDownloadListener: ProgressListener) {
        val downloadFolder = File(downloadDir, theme.downloadDir)
        if (!downloadFolder.exists()) {
            downloadFolder.mkdirs()
        }

        val localThemeName = "${theme.mediaId}.zip"
        val themeFile = File(downloadFolder, localThemeName)

        // Themes take their URL straight from the package, so they need no tokenization step.
        val downloadTheme = DownloadTheme(
            theme = theme,
            downloadUrl = theme.pkg.getUrl(),
            downloadedAt = System.currentTimeMillis(),
            state = DownloadState.DOWNLOADING
        )

        download(downloadTheme, theme.mediaId, themeFile, jobParams, fileDownloadListener)
    }

    // *****************************************************************************************************************
    //                                             DOWNLOAD START
    // *****************************************************************************************************************

    fun download(
        download: DownloadItem,
        mediaId: String,
        destination: File,
        jobParams: JobParameters,
        fileDownloadListener: ProgressListener
    ) {
        // onDownloadInit fires before the transfer is enqueued, and onDownloadStarted only after
        // the operation is recorded.
        downloadListeners.forEach { it.onDownloadInit(download) }

        // Create an operation with parameters needed to download a file
        val job = FileDownloadRequest(
            url = download.downloadUrl,
            destination = destination,
            jobId = jobParams.jobId
        )
        // The transfer carries the scheduler job's id, so several requests made with the same
        // JobParameters share one id.
        FileDownloadManager.enqueue(job, fileDownloadListener)

        val operation = DownloadOperation(
            download = download,
            mediaId = mediaId,
            jobParams = jobParams,
            destFile = destination
        )
        // Operations are added here and removed when they finish or by cancelAllDownloads. Failing
        // leaves them in the queue.
        operations += operation
        downloadListeners.forEach { it.onDownloadStarted(operation.download) }
    }

    // *****************************************************************************************************************
    //                                             DOWNLOAD FINISHED
    // *****************************************************************************************************************

    /**
     * Should be called when the download was successful and update the state of the download in db.
     */
    fun onDownloadFinished(download: DownloadItem) {
        // Matches by URL, so every queued operation with this download's URL is dropped, whatever
        // its type.
        operations.removeAll { it.download.downloadUrl == download.downloadUrl }
        when (download) {
            is DownloadEpisode -> {
                // Only episodes have a stored state to mark DOWNLOADED; games and themes are
                // considered done once they are extracted.
                scope.launch {
                    updateDownload.execute(download.episode, DownloadState.DOWNLOADED)
                }
                downloadListeners.forEach { it.onDownloadFinished(download) }
            }
            is DownloadGame -> {
                // A failed extraction is reported as UNZIP_ERROR instead of a finish, so listeners
                // get exactly one outcome for the item.
                if (unzipDownload(download)) {
                    downloadListeners.forEach { it.onDownloadFinished(download) }
                } else {
                    onDownloadError(download, DownloadErrorType.UNZIP_ERROR)
                }
            }
            is DownloadTheme -> {
                if (unzipDownload(download)) {
                    downloadListeners.forEach { it.onDownloadFinished(download) }
                } else {
                    onDownloadError(download, DownloadErrorType.UNZIP_ERROR)
                }
            }
            // A subtitle file is part of its episode, whose own download reports the finish.
            is DownloadSubtitle -> Unit
        }
    }

    // *****************************************************************************************************************
    //                                             DOWNLOAD ERROR
    // *****************************************************************************************************************

    /**
     * Should be called when an error occurred for the download.
     */
    fun onDownloadError(download: DownloadItem, type: DownloadErrorType) {
        // For episodes, the error state is saved in db
        if (download is DownloadEpisode) {
            // Written in the background; the operation is not removed from the queue here.
            scope.launch {
                updateDownload.execute(download.episode, DownloadState.ERROR)
            }
        }
        // Every item type reaches listeners, including subtitles, which send nothing from
        // onDownloadFinished.
        downloadListeners.forEach { it.onDownloadError(download, type) }
    }

    // *****************************************************************************************************************
    //                                             DOWNLOAD HELPERS
    // *****************************************************************************************************************

    suspend fun tokenizeIfNecessary(content: DownloadableContent): TokenizeResult {
        // Only Episode and Game content goes through tokenization; any other content returns
        // ERROR.
        return when (content) {
            is Episode -> tokenizeEpisode(content, content.downloadType)
            is Game -> tokenizeGame(content)
            else -> TokenizeResult.ERROR
        }
    }

    suspend fun getDownloadState(episode: Episode): DownloadState {
        val profileId = sessionManager.profileId
        // Looks up the state under the profile that is current at the time of the call.
        return getDownloadStateUseCase.execute(episode, profileId)
    }

    fun isDownloaded(downloadableContent: DownloadableContent): Boolean {
        // Checks only that something exists at localPath; it does not check the stored state or
        // whether the file is complete.
        return getLocalFile(downloadableContent.localPath) != null
    }

    /**
     * Cancel all pending downloads
     */
    fun cancelAllDownloads() {
        // Each transfer is cancelled by its URL before the queue is emptied. Listeners are not
        // notified and stored states are left as they were.
        operations.forEach { FileDownloadManager.cancel(it.download.downloadUrl) }
        operations.clear()
    }

    /**
     * Returns deleteRecursively's Boolean on success or Unit after an exception, hence the Any
     * type. Only the "video" subfolder is removed.
     */
    fun deleteAllVideoFiles(): Any {
        return try {
            File(downloadDir, "video").deleteRecursively()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancel download then remove download in db
     */
    fun cancelEpisodeDownload(episode: Episode) {
        // Remove download in the db
        scope.launch {
            // The stored record is removed in the background even when no matching operation is
            // queued.
            deleteEpisodeUseCase.execute(episode, currentProfileId)
        }
        // Cancel download
        val removeOperation = operations.firstOrNull { it.mediaId == episode.mediaId }
        removeOperation?.download?.let {
            // The state is changed on the shared item before listeners see it, so they get the
            // cancelled item already marked ERROR.
            it.state = DownloadState.ERROR
            toaster.show(R.string.cancel_dl, 0)
            // Notify listeners the download was cancelled
            downloadListeners.forEach { listener -> listener.onDownloadCancelled(it) }
            // The transfer is cancelled by URL last, after the toast and the listener
            // notifications.
            FileDownloadManager.cancel(it.downloadUrl)
        }
    }

    /**
     * Remove download from data and files
     */
    suspend fun deleteEpisode(episode: Episode) {
        val profileId = sessionManager.profileId
        // This call is awaited, so files are removed and listeners notified only when the use case
        // reports a removal.
        val removeDownloadRequest = deleteEpisodeUseCase.execute(episode, profileId)
        if (removeDownloadRequest) {
            // For an Episode, deleteLocalFile also calls cancelEpisodeDownload, which launches the
            // same removal use case again in the background.
            deleteLocalFile(episode)
            downloadListeners.forEach { listener -> listener.onDownloadDeleted(episode) }
        }
    }

    /**
     * Episodes have any queued transfer cancelled before their files are deleted.
     */
    fun deleteLocalFile(downloadableContent: DownloadableContent, callback: ((Boolean) -> Unit)? = null) {
        if (downloadableContent is Episode) {
            cancelEpisodeDownload(downloadableContent)
        }
        val file = getLocalFile(downloadableContent.localPath)
        val isFileDeleted = file?.let { it.deleteRecursively() }
        // The callback gets false both when no file existed and when recursive deletion failed.
        callback?.invoke(isFileDeleted ?: false)
    }
}
