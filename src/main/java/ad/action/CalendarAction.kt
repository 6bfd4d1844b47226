/*
 * Builds a calendar event insert intent from CalendarParams and launches it through the registry
 * context. It dispatches PRESENTED when the launch succeeds and ERROR on any other outcome, then
 * logs finish. A recurrence rule is assembled from freq and count and attached only when at least
 * one of them is set. Every exception in the launch block is swallowed, so it ends in the ERROR
 * path and not in a crash.
 */
package ad.action

import android.content.Intent
import android.provider.CalendarContract
import android.text.TextUtils
import app.defaults.ActionState
import com.obleno.interactivead.internal.model.ActionTypeData
import com.obleno.interactivead.internal.model.CalendarParams
import java.lang.ref.WeakReference
import player.events.AnalyticsRegistry

class CalendarAction(override val actionTypeData: ActionTypeData) : AdAction {
    override var listener: WeakReference<AdActionListener>? = null

    override fun start() {
        // This becomes true only when the intent was launched and a listener received PRESENTED. A
        // missing context, missing fields or a thrown exception leave it false.
        var started = false
        (actionTypeData.params as? CalendarParams)?.let { params ->
            val context = AnalyticsRegistry.context

            try {
                if (context != null) {
                    val beginTime = params.beginTime
                    val endTime = params.endTime
                    val title = params.title

                    // The begin time, end time and title are required. If any one is null, no
                    // intent is built and the action reports ERROR.
                    if (beginTime != null && endTime != null && title != null) {
                        val intent = Intent(Intent.ACTION_INSERT)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                            .putExtra(CalendarContract.Events.TITLE, title)
                            .putExtra(CalendarContract.Events.DESCRIPTION, params.description)
                            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, params.allDay)
                            .putExtra(CalendarContract.Events.AVAILABILITY, params.availability)
                            .putExtra(CalendarContract.Events.EVENT_LOCATION, params.eventLocation)
                            .putExtra(Intent.EXTRA_EMAIL, params.email)
                        // For example, freq WEEKLY with count 4 gives "FREQ=WEEKLY;COUNT=4". A
                        // count alone gives "COUNT=4" with no prefix. With neither set the string
                        // stays empty and the RRULE extra is left out.
                        val rRuleBuilder = StringBuilder()
                        params.freq?.let {
                            rRuleBuilder.append("FREQ=${it};")
                        }
                        params.count?.let {
                            rRuleBuilder.append("COUNT=${it}")
                        }
                        val rrule = rRuleBuilder.toString()
                        if (!TextUtils.isEmpty(rrule)) {
                            intent.putExtra(CalendarContract.Events.RRULE, rrule)
                        }
                        context.startActivity(intent)
                        listener?.get()?.let {
                            dispatch(it, this, ActionState.PRESENTED)
                            started = true
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        // A successful launch with no listener also leaves started false, but reportError then
        // finds no listener, so nothing is dispatched.
        if (!started) {
            reportError()
        }
        // Finish is logged once, after either PRESENTED or ERROR, because exceptions from the
        // launch are caught above.
        listener?.get()?.logActionDidFinish(this)
    }

    /**
     * This only dispatches ERROR and does not log finish; start logs finish itself right after
     * calling it.
     */
    fun reportError() {
        listener?.get()?.let {
            dispatch(it, this, ActionState.ERROR)
        }
    }
}
