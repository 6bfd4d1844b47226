/*
 * Factory functions for the player, the image loader and the music source. Player settings are
 * read from LanviRen.get().settings.loadBehavior when provideExoPlayer runs, so a settings change
 * reaches only players built after it.
 */
package player.di

import android.content.Context
import app.lanviren.LanviRen
import app.playback.MediaBrowserBase
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object PlayerModule {

    /**
     * Builds a new player on each call; the caller owns it and must release it.
     */
    fun provideExoPlayer(context: Context): ExoPlayer {
        val builder = ExoPlayer.Builder(context)
        // When enabled, seeking is allowed in streams without a seek index by assuming a constant
        // bitrate; otherwise the builder's default media source factory is used.
        if (LanviRen.get().settings.loadBehavior.constantBitrateSeekingEnabled) {
            builder.setMediaSourceFactory(
                DefaultMediaSourceFactory(
                    context,
                    DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
                )
            )
        }
        // DefaultLoadControl checks these durations: max must be at least min, and both playback
        // buffers must not exceed min, or building throws IllegalArgumentException.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                LanviRen.get().settings.loadBehavior.minBufferMs,
                LanviRen.get().settings.loadBehavior.maxBufferMs,
                LanviRen.get().settings.loadBehavior.bufferForPlaybackMs,
                LanviRen.get().settings.loadBehavior.bufferForPlaybackAfterRebufferMs
            )
            .setPrioritizeTimeOverSizeThresholds(LanviRen.get().settings.loadBehavior.prioritizeTimeOverSizeThresholds)
            .build()
        // Must be set before build(), since later builder changes do not affect the built player.
        builder.setLoadControl(loadControl)
        val exoPlayer = builder.build()

        // The true argument makes the player request audio focus and react when it is lost.
        exoPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build(),
            true
        )
        // Pauses playback when audio output becomes noisy, for example when headphones are
        // unplugged.
        exoPlayer.setHandleAudioBecomingNoisy(true)

        return exoPlayer

    }

    /**
     * The DATA strategy caches only the original downloaded data on disk, not decoded or
     * transformed images.
     */
    fun provideGlideInstance(context: Context): RequestManager {
        return Glide.with(context).run {
            setDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
        }
    }

    /**
     * Returns the shared source held by LanviRen, not a new instance.
     */
    fun provideMusicSource(): MediaBrowserBase {
        return LanviRen.get().musicSource
    }


}
