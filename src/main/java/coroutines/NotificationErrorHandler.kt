/*
 * Coroutine exception handler that responds to any uncaught failure in its context by showing a
 * notification built from its stored title, message, silent flag and intent.
 */
package coroutines

import ad.core.support.InteractiveNotifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.app.PendingIntent
import android.content.Context

internal class NotificationErrorHandler(
    private val repository: InteractiveNotifier,
    private val context: Context,
    private val title: String,
    private val message: String,
    private val silent: Boolean?,
    private val contentIntent: PendingIntent,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Ignores the exception and launches on a new main-dispatcher scope.
        CoroutineScope(Dispatchers.Main).launch {
            // The qualified this selects the Android Context field, shadowed by the
            // CoroutineContext parameter named context.
            ShowErrorNotification(repository, this@NotificationErrorHandler.context, title, message, silent, contentIntent)
        }
    }
}
