package app.mediasession

import app.notification.NotificationChannelHelper
import app.compat.ColorResources
import app.lanviren.LanviRen

import android.app.Notification
import android.content.Intent
import android.os.Build

import com.jaltevo.lanviren.exoplayer.MusicService
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class NotificationEventListener(
    private val musicService: MusicService,
) : PlayerNotificationManager.NotificationListener {
    override fun onNotificationCancelled(
        notificationId: Int,
        dismissedByUser: Boolean,
    ) {
        // The true argument also removes the notification. The flag is reset so the next posted
        // notification promotes the service again.
        musicService.stopForeground(true)
        musicService.foregroundService = false
        musicService.stopSelf()
        super.onNotificationCancelled(notificationId, dismissedByUser)
    }

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean,
    ) {
        // The flag makes the service enter the foreground once per posting cycle, not on every
        // notification update.
        if (musicService.foregroundService.not()) {
            ColorResources.startForegroundService(
                musicService,
                Intent(
                    musicService.applicationContext,
                    MusicService::class.java,
                ),
            )

            // From Android S onward the start goes through the helper; older versions call
            // startForeground directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                NotificationChannelHelper.startForeground(
                    musicService,
                    LanviRen.get().config.notification.notificationId,
                    notification,
                )
            } else {
                musicService.startForeground(
                    LanviRen.get().config.notification.notificationId,
                    notification,
                )
            }
            musicService.foregroundService = true
        }
        super.onNotificationPosted(notificationId, notification, ongoing)
    }
}
