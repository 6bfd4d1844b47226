package download

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.google.android.exoplayer2.util.NotificationChannelSupport
import com.ldf.gulli.view.R
import compat.NotificationCompat

object NotificationHelper {
    /**
     * Builders post to this channel ID. On API 26 and above, a notification shows only if a
     * channel with this ID exists.
     */
    const val NOTIFICATION_CHANNEL_ID = "solrevex-download"
    const val NOTIFICATION_CHANNEL_NAME = "Solrevex Download"

    fun createNotificationBuilder(
        context: Context,
        title: String,
        content: String,
        progress: Int? = null,
        action: NotificationCompat.NotificationAction? = null,
        intent: PendingIntent? = null,
        ongoing: Boolean = true,
        autoCancel: Boolean = false,
    ): NotificationCompat.NotificationBuilder {
        val notification = NotificationCompat.NotificationBuilder(context, NOTIFICATION_CHANNEL_ID)
        notification.setSmallIcon(R.drawable.ic_notification)
        notification.setContentTitle(title)
        notification.setContentText(content)
        notification.addAction(action)

        if (intent != null) {
            notification.setContentIntent(intent)
        }

        // With null progress there is no bar. A value above zero fills a bar out of 100, so 40
        // shows 40%. Zero or less shows an indeterminate bar.
        progress?.let {
            if (it > 0) {
                notification.setProgress(100, it, false)
            } else {
                notification.setProgress(100, 0, true)
            }
        }

        notification.setVibrate(null)
        notification.setOngoing(ongoing)
        notification.setAutoCancel(autoCancel)

        return notification
    }

    fun initChannel(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, so older versions create nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSupport.prepare()
            val channel = PlatformNotificationHelper.createDownloadChannel()
            PlatformNotificationHelper.disableVibration(channel)
            PlatformNotificationHelper.clearVibrationPattern(channel)
            manager.createNotificationChannel(channel)
        }
    }
}
