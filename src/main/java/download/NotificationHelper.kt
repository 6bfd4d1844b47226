/*
 * Builds download notifications on one fixed channel, and registers that channel on Android O and
 * later. initChannel should run before these notifications are posted, because on O and later a
 * notification on an unregistered channel is not shown.
 */
package download

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.ldf.gulli.view.R
import androidx.core.app.NotificationCompat

object NotificationHelper {
    const val NOTIFICATION_CHANNEL_ID = "solrevex-download"
    const val NOTIFICATION_CHANNEL_NAME = "Solrevex Download"

    fun createNotificationBuilder(
        context: Context,
        title: String,
        description: String,
        progress: Int? = null,
        action: NotificationCompat.Action? = null,
        contentIntent: PendingIntent? = null,
        ongoing: Boolean = true,
        autoDismiss: Boolean = false,
    ): NotificationCompat.Builder {
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        notification.setSmallIcon(R.drawable.ic_notification)
        notification.setContentTitle(title)
        notification.setContentText(description)
        notification.addAction(action)

        if (contentIntent != null) {
            notification.setContentIntent(contentIntent)
        }

        // If progress is null, no bar is shown. A value above zero draws a determinate bar out of
        // 100, so 40 fills 40/100. Zero or a negative value gives an indeterminate bar.
        progress?.let {
            if (it > 0) {
                notification.setProgress(100, it, false)
            } else {
                notification.setProgress(100, 0, true)
            }
        }

        notification.setVibrate(null)
        // By default the notification is ongoing, so it cannot be swiped away. Auto-cancel is off,
        // so tapping it does not dismiss it.
        notification.setOngoing(ongoing)
        notification.setAutoCancel(autoDismiss)

        return notification
    }

    fun initChannel(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. On older versions the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = PlatformNotificationHelper.createDownloadChannel()
            // Vibration is turned off before createNotificationChannel because the app cannot
            // change a channel's vibration settings after the channel exists.
            PlatformNotificationHelper.disableVibration(channel)
            PlatformNotificationHelper.clearVibrationPattern(channel)
            manager.createNotificationChannel(channel)
        }
    }
}
