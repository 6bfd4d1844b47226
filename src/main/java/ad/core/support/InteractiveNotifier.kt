/*
 * Posts a local notification, optionally with a downloaded large image, using one notification
 * channel per instance. showNotification resolves the registered context and may fetch the image
 * through HttpRequest before calling displayNotification. displayNotification makes sure the
 * channel exists, builds the notification and posts it only when PermissionChecker reports
 * POST_NOTIFICATIONS granted. Every post from one instance uses the same notificationId, so a
 * later call replaces the earlier notification.
 */
package ad.core.support

import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.exoplayer2.util.d_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permissions.PermissionChecker
import player.events.AnalyticsRegistry
import kotlin.random.Random

/**
 * notificationId defaults to a random value chosen once per instance. bypassDnd affects the
 * channel only at the moment it is first created.
 */
class InteractiveNotifier(private val notificationId: Int = Random.nextInt(), private val bypassDnd: Boolean = false) {
    @VisibleForTesting
    internal var channel: NotificationChannel? = null
    private val channelId = "obleno-interactive-notification-channel"

    /**
     * Runs only on API 26 and later, and only once per instance, because channel is cached after
     * the first creation. A later call with a different appName therefore does not rename the
     * channel.
     */
    internal fun createNotificationChannel(context: Context, appName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channel == null) {
                d_2.l()
                val notificationChannel = d_2.e(channelId, appName)
                d_2.z(notificationChannel)
                if (bypassDnd) d_2.C(notificationChannel)

                val notificationManager = context.getSystemService(NotificationManager::class.java)
                notificationManager?.createNotificationChannel(notificationChannel)
                channel = notificationChannel
            }
        }
    }

    @Suppress("LongParameterList")
    private fun displayNotification(context: Context, title: String, text: String, largeIcon: Bitmap?, autoCancel: Boolean?, intent: PendingIntent?) {
        createNotificationChannel(context, AnalyticsRegistry.getApplicationName())

        // An empty title falls back to the application name, while a whitespace-only title is kept
        // as given.
        val notificationTitle = title.ifEmpty { AnalyticsRegistry.getApplicationName() }
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(notificationTitle)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text).setBigContentTitle(notificationTitle))

        // A failure to set the small icon is only logged, and building the notification continues.
        try {
            context.applicationInfo.icon.let {
                notificationBuilder.setSmallIcon(it)
            }
        } catch (exception: Exception) {
            AdLogger.log(LogLevel.ERROR, "Notification", "Notification retrieval did not succeed. Notification will not show")
        }

        autoCancel?.let {
            notificationBuilder.setAutoCancel(it)
        }
        largeIcon?.let {
            notificationBuilder.setLargeIcon(largeIcon)
        }
        intent?.let {
            notificationBuilder.setContentIntent(it)
        }

        val notification = notificationBuilder.build()
        NotificationManagerCompat.from(context).apply {
            // Without the permission grant, the notification is built but silently dropped.
            if (PermissionChecker.isGranted(PermissionChecker.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS))) {
                notificationId.let { notify(it, notification) }
            }
        }
    }

    @Suppress("LongParameterList")
    fun showNotification(title: String, text: String, imageUrl: String?, autoCancel: Boolean?, intent: PendingIntent?) {
        // Without a registered context nothing is shown and no error is reported.
        val context = AnalyticsRegistry.context ?: return
        // A null, empty or whitespace-only URL skips the download entirely.
        if (imageUrl != null && imageUrl.trim().isNotEmpty()) {
            // When loading the image fails, the notification is shown without it
            CoroutineScope(CoroutineExceptionHandler { _, _ ->
                displayNotification(context, title, text, null, autoCancel, intent)
            }).launch {
                // The scope has no dispatcher, so this runs on Dispatchers.Default. A failed
                // download yields Result.Failure with null success, and bytes that BitmapFactory
                // cannot decode yield a null bitmap; either way the notification is shown without
                // an image.
                val result = HttpRequest(imageUrl).executeSuspendingCall(Dispatchers.IO)
                val imageBytes = result.success as? ByteArray
                val imageBitmap = imageBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                displayNotification(context, title, text, imageBitmap, autoCancel, intent)
            }
        } else {
            displayNotification(context, title, text, null, autoCancel, intent)
        }
    }
}
