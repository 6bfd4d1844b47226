/*
 * Holds playback settings in three mutable groups with defaults: notification setup, playback
 * behavior and buffer loading. PlaybackBehavior mirrors its autoPlay var into a StateFlow, so
 * collectors see changes made through disableAutoPlay and enableAutoPlay. Assigning autoPlay
 * directly changes the field but emits nothing.
 */
package app.lanviren

import kotlinx.coroutines.flow.MutableStateFlow
import lanviren.NotificationImportance
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.TimeUnit

data class LanviRenSettings(
    var notificationSetting: NotificationSettings = NotificationSettings(),
    var playbackBehavior: PlaybackBehavior = PlaybackBehavior(),
    var loadBehavior: LoadBehavior = LoadBehavior()
) {

    data class NotificationSettings(
        var notificationId: Int = DEFAULT_NOTIFICATION_ID,
        var notificationChannelId: String = DEFAULT_CHANNEL_ID,
        var notificationChannelName: Int = R.string.notification_channel_name,
        var notificationChannelDescription: Int = R.string.notification_channel_description,
        var notificationImportance: NotificationImportance = NotificationImportance.DEFAULT,
        var smallIcon: Int = -1
    )

    data class PlaybackBehavior(
        var autoPlay: Boolean = true,
        val liveEdgeConstraintLimit: Long = TimeUnit.MINUTES.toMillis(1),
        val seekForwardIncrement: Long = TimeUnit.SECONDS.toMillis(15),
        val seekBackIncrement: Long = TimeUnit.SECONDS.toMillis(15),
        val restartOnPreviousLimit: Long = -1L,
    ) {

        /**
         * Seeded once from the constructor's autoPlay. Because it is declared in the body, it is
         * left out of equals, hashCode and copy, so a copy gets a fresh flow seeded with the
         * copied value.
         */
        private val autoPlayStateFlow = MutableStateFlow(autoPlay)
        val autoPlayChanged: StateFlow<Boolean> = autoPlayStateFlow.asStateFlow()

        /**
         * The field is set before emitting, so a collector that reads autoPlay sees the new value;
         * StateFlow drops a value equal to the current one.
         */
        suspend fun disableAutoPlay() {
            autoPlay = false
            autoPlayStateFlow.emit(false)
        }

        suspend fun enableAutoPlay() {
            autoPlay = true
            autoPlayStateFlow.emit(true)
        }
    }

    /**
     * Buffer durations are in milliseconds.
     */
    data class LoadBehavior(
        var minBufferMs: Int = 50_000,
        var maxBufferMs: Int = 50_000,
        var bufferForPlaybackMs: Int = 2500,
        var bufferForPlaybackAfterRebufferMs: Int = 5000,
        var prioritizeTimeOverSizeThresholds: Boolean = false,
        var constantBitrateSeekingEnabled: Boolean = false

    ) {
        /**
         * constantBitrateSeekingEnabled keeps its default of false here.
         */
        companion object {
            /**
             * One value fills all four buffer fields and time thresholds take priority, e.g.
             * withSameDuration(10) sets each field to 10_000 ms.
             */
            fun withSameDuration(seconds: Int) = TimeUnit.SECONDS.toMillis(seconds.toLong()).toInt().let { ms -> LoadBehavior(ms, ms, ms, ms, true) }

        }
    }

    companion object {
        const val DEFAULT_NOTIFICATION_ID = 1

        const val DEFAULT_CHANNEL_ID = "GO_PLAYER_NOTIFICATION_CHANNEL"
    }

}
