/*
 * Records listening progress for the audio item now playing, using a one-second tick posted on a
 * Handler. setMetadata starts or restarts the tick. Each tick launches saveProgress with the
 * current metadata and tickCount, which serves as the progress value. saveProgress marks the
 * embedded episode watched on every tick, but writes a MediaProgress row at most once per second.
 * onCleared stops the tick.
 */
package com.ldf.solrevex.view.presentation.ui.player.audio

import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.ldf.solrevex.view.domain.model.EpisodeJsonAdapter
import com.squareup.moshi.Moshi
import app.bookmark.dao.MediaProgressDao
import entity.MediaProgress
import java.util.UUID
import kotlinx.coroutines.launch
import manager.BatchManager
import manager.WatchedManager
import media.id
import session.Session

class AudioPlayerViewModel(
    private val session: Session,
    private val mediaProgressDao: MediaProgressDao,
    private val watchedManager: WatchedManager,
    private val batchManager: BatchManager
) : BaseViewModel() {
    /**
     * The Handler is bound to the looper of the thread that builds this object. If that thread has
     * no looper, the handler is null, every post is skipped, and no progress is saved.
     */
    private val handler = Looper.myLooper()?.let { Handler(it) }
    /**
     * The runnable reposts itself from inside the coroutine, so ticks repeat until removeCallbacks
     * stops them.
     */
    private val progressRunnable: Runnable = Runnable {
        viewModelScope.launch {
            saveProgress(currentMetadata, tickCount)
            handler?.postDelayed(progressRunnable, 1000)
        }
        tickCount++
    }

    private var tickCount = 0
    private var lastSavedTime: Long = -1
    var currentMetadata: MediaMetadataCompat? = null

    fun setMetadata(metadata: MediaMetadataCompat) {
        // For the same media id, only the timer is restarted, and tickCount and the stored
        // metadata are kept. For a new id, or on the first call, the count resets to 0. Example:
        // ids A, A, B keep counting after the second A and restart at 0 for B.
        if (currentMetadata != null && currentMetadata?.id == metadata.id) {
            handler?.removeCallbacks(progressRunnable)
            handler?.postDelayed(progressRunnable, 1000)
        } else {
            tickCount = 0
            currentMetadata = metadata
            handler?.removeCallbacks(progressRunnable)
            handler?.postDelayed(progressRunnable, 1000)
        }
    }

    private suspend fun saveProgress(metadata: MediaMetadataCompat?, progress: Int) {
        // Nothing is saved until setMetadata has been called.
        metadata ?: return
        val currentTimestamp = System.currentTimeMillis()
        val profile = session.getProfile() ?: return

        // Watched marking is not limited by the one-second check below, and it runs even when the
        // media id is missing.
        metadata.getString("MEDIA_FULL_EPISODE")?.let {
            val episode = EpisodeJsonAdapter(Moshi.Builder().build()).fromJson(it)
            if (episode != null) {
                watchedManager.markWatched(episode, progress)
            }
        }

        // Without a media id no progress row is written.
        metadata.description.mediaId ?: return
        // Progress is saved at most once per second
        if (currentTimestamp - lastSavedTime > 1000) {
            // The id joins the media id, the time in ms and a random UUID, as in
            // "abc-<millis>-<uuid>", so each save inserts a new row. completionTimestamp is in
            // seconds, e.g. 12345678 ms becomes 12345. lastSavedTime starts at -1, so the first
            // save always passes.
            val mediaProgress = MediaProgress(
                id = metadata.description.mediaId!! + "-${currentTimestamp}-${UUID.randomUUID()}",
                profileId = profile.id,
                mediaId = metadata.description.mediaId!!,
                progression = progress,
                0,
                completionTimestamp = currentTimestamp / 1000
            )

            mediaProgressDao.saveProgress(mediaProgress)
            lastSavedTime = currentTimestamp
        }
    }

    override fun onCleared() {
        super.onCleared()

        handler?.removeCallbacks(progressRunnable)
    }
}
