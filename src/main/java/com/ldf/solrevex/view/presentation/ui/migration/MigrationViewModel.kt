package com.ldf.solrevex.view.presentation.ui.migration

import com.ldf.solrevex.view.domain.model.Episode
import app.migration.MigrationRunner
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ldf.gulli.view.data.download.DownloadState
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.result.Result
import app.profile3.ProfileSessionManager
import app.usecase.AddDownloadUseCase
import app.usecase.GetEpisodeUseCase
import app.ui.viewmodel.ViewStateViewModel
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.text.Normalizer

class MigrationViewModel(
        private val session: ProfileSessionManager,
        private val moshi: Moshi,
        private val getEpisode: GetEpisodeUseCase,
        private val addDownload: AddDownloadUseCase
) : ViewStateViewModel() {

    /**
     * Must be assigned before init runs; both migration steps read it and throw if it is unset.
     */
    lateinit var newDownloadDir: File

    /**
     * Rendezvous channel: each send waits for a collector, and each signal reaches one collector.
     */
    internal val _migrationDoneChannel = Channel<Unit>()
    val migrationDoneChannel: Flow<Unit> = _migrationDoneChannel.receiveAsFlow()

    @JsonClass(generateAdapter = true)
    data class LegacyDownloadInfo(
            val downloads: List<LegacyDownload>
    ) {
        @JsonClass(generateAdapter = true)
        data class LegacyDownload(
                val profileId: String,
                val episode: LegacyEpisode
        )

        @JsonClass(generateAdapter = true)
        data class LegacyEpisode(
                val mediaId: String
        )
    }

    /**
     * Moves files/games to newDownloadDir/game. The renameTo result is ignored, so a failed move
     * leaves the old folder.
     */
    internal fun migrateGame(context: Context) {
        val gamePath = File(context.filesDir, "games")
        if (gamePath.exists()) {
            val newDirectory = File(newDownloadDir, "game")
            gamePath.renameTo(newDirectory)
        }
    }

    internal suspend fun migrateVideo(context: Context) {
        val fileName = "localVideo"

        // A missing file yields null and goes straight to cleanup; a read or parse error keeps the
        // videos and the file.
        val lastWatchInfo = try {
            val fileInputStream: FileInputStream = context.openFileInput(fileName)
            val inputStreamReader = InputStreamReader(fileInputStream, Charsets.UTF_8)
            val bufferedReader = BufferedReader(inputStreamReader, 8192)

            val json = bufferedReader.use { it.readText() }
            moshi.adapter(LegacyDownloadInfo::class.java).fromJson(json)
        } catch (e: FileNotFoundException) {
            null
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val directory = File(context.filesDir, "videos")
        val downloads = lastWatchInfo?.downloads
        var allMoved = true

        val ticket = session.ticket
        // The lookup uses the first profile's id, but the download is recorded under the profileId
        // stored in the legacy entry.
        val profileId = session.profiles.firstOrNull()?.id ?: "4"

        if (null != downloads) {
            for (download in downloads) {
                // Failed or empty lookups skip that entry, and its file is not moved, so the videos
                // folder is kept.
                when (val result = getEpisode.execute(ticket ?: "", profileId, download.episode.mediaId)) {
                    is Result.Success -> {
                        (result.data as Episode?)?.let { episode ->
                            addDownload.execute(episode, download.profileId, null, DownloadState.DOWNLOADED)
                            val episodeName = episode.program.name.sanitizeFileName()
                            val episodeVideo = episode.title.sanitizeFileName()
                            // e.g. program "Tom's Day: 1", season 2 gives
                            // "tomsday1/SEASON_2/<title>.mp4" under videos.
                            val file = File(directory, "$episodeName/SEASON_${episode.season}/$episodeVideo.mp4")
                            if (file.exists()) {
                                // The file moves to video/<programId>/<mediaId>.mp4 under
                                // newDownloadDir.
                                val newDirectory = File(newDownloadDir, "video/${episode.programId}")
                                newDirectory.mkdirs()
                                if (!file.renameTo(File(newDirectory, "${episode.mediaId}.mp4"))) allMoved = false
                            }
                        } ?: run { allMoved = false }
                    }
                    else -> allMoved = false
                }
            }
        }

        // The videos folder is deleted only when every listed video was moved (or had no file);
        // the legacy file is deleted when it was missing or parsed.
        if (allMoved) directory.deleteRecursively()
        context.deleteFile(fileName)
    }

    /**
     * The steps run in order on the IO dispatcher. The signal is sent only if both finish without
     * throwing.
     */
    fun init(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            MigrationRunner(this@MigrationViewModel, context).run()
        }
    }

    companion object {
        /**
         * Strips spaces, apostrophes, slashes and colons after NFD, then lowercases, so "Tom's
         * Day: 1" becomes "tomsday1", and drops what is not ASCII, so "Fusée" becomes "fusee".
         */
        private fun String.sanitizeFileName(): String {
            val normalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
            // NFD splits each accent off its letter; the regex then removes the accents
            val cleanedString = normalizedString
                    .filter { it != ' ' && it != '\'' && it != '/' && it != ':' }
                    .lowercase()
                    .replace(Regex("[^\\p{ASCII}]"), "")
            return cleanedString
        }
    }
}
