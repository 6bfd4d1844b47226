package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows the app's toasts (ToolsModule provides one for the whole app). Callers on any thread may
 * use it: the toast is always made on the main thread.
 */
class Toaster(private val context: Context) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(@StringRes resId: Int, duration: Int) {
        mainHandler.post { Toast.makeText(context, resId, duration).show() }
    }

    fun show(text: String, duration: Int) {
        mainHandler.post { Toast.makeText(context, text, duration).show() }
    }

    fun shortToast(text: String) = show(text, Toast.LENGTH_SHORT)

    fun longToast(text: String) = show(text, Toast.LENGTH_LONG)
}
