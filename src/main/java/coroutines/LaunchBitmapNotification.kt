/*
 * Starts a main-dispatcher coroutine in the given scope that gets a Bitmap? from
 * notificationImageUrl via LoadBitmap on the IO dispatcher, then displays the notification with it
 * as the large icon, which may be null.
 */
package coroutines

import ad.core.support.InteractiveNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap

internal fun launchBitmapNotification(
    scope: CoroutineScope,
    repository: InteractiveNotifier,
    context: Context,
    title: String,
    message: String,
    silent: Boolean?,
    contentIntent: PendingIntent,
    notificationImageUrl: String
) {
    scope.launch(Dispatchers.Main) {
        // Load bitmap asynchronously
        val largeIconBitmap: Bitmap? = withContext(Dispatchers.IO) {
            // If this throws, the coroutine fails and no notification is shown.
            LoadBitmap(notificationImageUrl)
        }
        repository.displayNotification(context, title, message, largeIconBitmap, silent, contentIntent)
    }
}
