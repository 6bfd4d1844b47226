/*
 * Runs one of four MusicService actions as a no-argument function, chosen by type. Type 0 builds a
 * CastPlayer from the shared cast context, or returns null when that context can't be obtained.
 * Type 1 reloads the current item when its media URI equals its stored file path. Type 2 refreshes
 * session metadata and playback position, and any other type seeks the current player. invoke
 * returns whatever getValue produced.
 */
package app.playback

import app.schedule.ScheduleManager
import com.jaltevo.lanviren.exoplayer.MusicService
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.framework.CastContext

class CastPlayerTask : Function0<Any?> {

    val type: Int

    val `object`: MusicService

    constructor(service: MusicService, type: Int) {
        this.type = type
        this.`object` = service
    }

    private fun getValue(): Any? {
        when (this.type) {
            0 -> {
                return try {
                    val castContext = CastContext.getSharedInstance(`object`)
                    val castPlayer = CastPlayer(castContext)
                    // PlayerAdapter's single-argument constructor makes it the listener that
                    // switches the service's current player when cast sessions come and go.
                    castPlayer.setSessionAvailabilityListener(PlayerAdapter(`object`))
                    castPlayer.addListener(`object`.musicPlayerEventListener)
                    castPlayer
                } catch (e: Exception) {
                    "Cast is not available on this device. Exception thrown when attempting to obtain CastContext. " + e.message
                    null
                }
            }

            1 -> {
                val musicService = `object`

                val getDontget: String? = musicService.currentPlaying?.description?.mediaUri?.toString()

                // Two nulls count as equal here, so an item with neither a media URI nor a stored
                // path is still reloaded if it has a mediaId.
                if (getDontget == musicService.currentPlaying?.getString("com.jaltevo.lanviren.media.file.path.key")) {
                    musicService.currentPlaying?.description?.mediaId
                        ?.let {
                            musicService.updateLocaleFile2(
                                it,
                                withPlay = true,
                                sendUpdates = true
                            )
                        }
                }

                return Unit
            }

            2 -> {
                val service = `object`

                service.mediaSessionConnector.invalidateMediaSessionMetadata()
                MusicService.PlaybackHandler.handlePlaybackPosition(service.currentPlayer)

                return Unit
            }

            else -> {
                val service = `object`
                // Live items seek to realCurrentPosition and others seek to 0. A negative position
                // is clamped, so -500 becomes 0.
                val realCurrentPosition = if (service.currentPlayer.isCurrentMediaItemLive) {
                    ScheduleManager.get().timetable
                    service.currentPlayer
                    service.currentPlayer.realCurrentPosition
                } else {
                    0L
                }
                service.currentPlayer.seekTo(if (realCurrentPosition >= 0L) realCurrentPosition else 0L)
                return Unit
            }
        }
    }

    override fun invoke(): Any? {
        return getValue()?.let {
            it
        }
    }
}
