/*
 * Keeps the music service's foreground status in step with the player notification. When the
 * notification is posted and the service is not yet marked foreground, it starts the service and
 * promotes it to foreground with that notification. When the notification is cancelled, it drops
 * foreground status and stops the service. The service's foregroundService flag is the shared
 * state between the two callbacks: it makes repeated posts skip the promotion and lets a post
 * after a cancel promote again.
 */
package app.mediasession

import app.lanviren.LanviRen

import android.app.Notification
import android.content.pm.ServiceInfo
import android.content.Intent
import android.os.Build
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import com.jaltevo.lanviren.exoplayer.MusicService
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class NotificationEventListener(
    private val musicService: MusicService,
) : PlayerNotificationManager.NotificationListener {
    override fun onNotificationCancelled(
        notificationId: Int,
        dismissedByUser: Boolean,
    ) {
        // Passing true also removes the notification as foreground status ends.
        musicService.stopForeground(true)
        // Cleared before stopping so that a later post, if any, goes through the promotion block
        // again.
        musicService.foregroundService = false
        musicService.stopSelf()
        super.onNotificationCancelled(notificationId, dismissedByUser)
    }

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean,
    ) {
        if (musicService.foregroundService.not()) {
            ContextCompat.startForegroundService(
                musicService,
                Intent(
                    musicService.applicationContext,
                    MusicService::class.java,
                ),
            )

            // From API 31 (S) the media playback foreground service type is passed explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ServiceCompat.startForeground(
                    musicService,
                    LanviRen.get().settings.notificationSetting.notificationId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                )
            } else {
                musicService.startForeground(
                    LanviRen.get().settings.notificationSetting.notificationId,
                    notification,
                )
            }
            // Set only after promotion, so later posts for the same notification only reach the
            // default handler.
            musicService.foregroundService = true
        }
        super.onNotificationPosted(notificationId, notification, ongoing)
    }
}
