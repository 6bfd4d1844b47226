/*
 * Opens the web URL from BrowseParams in an external viewing activity and reports the result to
 * the weakly held listener. The state starts as ERROR and becomes STARTED only after a launch
 * attempt that did not throw. It is then dispatched, and finish is logged on every path.
 */
package ad.action

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import app.defaults.ActionState
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.BrowseParams
import java.lang.ref.WeakReference
import player.events.AnalyticsRegistry

class BrowseAction(override val actionTypeData: ActionTypeData) : AdAction {
    override var listener: WeakReference<AdActionListener>? = null

    override fun start() {
        // Starting at ERROR means params of another type, an empty URL and a URL that fails
        // Patterns.WEB_URL are all reported as ERROR.
        var state: ActionState? = ActionState.ERROR

        try {
            (actionTypeData.params as? BrowseParams)?.let { params ->
                val uri = params.url
                if (!TextUtils.isEmpty(uri) && Patterns.WEB_URL.matcher(uri).matches()) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            data = Uri.parse(uri)
                        }
                        AnalyticsRegistry.context?.startActivity(intent)
                        // Null means no listener was present, so the block below has nothing to
                        // dispatch.
                        state = if (listener?.get() != null) ActionState.STARTED else null
                    } catch (e: ActivityNotFoundException) {
                        state = ActionState.ERROR
                    }
                }
            }
            listener?.get()?.let { listener ->
                state?.let {
                    try {
                        dispatch(listener, this, it)
                    } catch (e: ActivityNotFoundException) {
                        dispatch(listener, this, ActionState.ERROR)
                    }
                }
            }
        } finally {
            // Because this is in finally, finish is logged even when dispatch throws an exception
            // that is not caught here.
            listener?.get()?.logActionDidFinish(this)
        }
    }
}
