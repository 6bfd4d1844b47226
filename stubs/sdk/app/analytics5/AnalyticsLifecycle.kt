// Stands in for the ad SDK's (Obleno) analytics lifecycle, which no registry serves: one id per
// ad request, with the caller's analytics context.
package app.analytics5

import java.util.UUID

class AnalyticsLifecycle(val context: AnalyticsContext?) {
    val id: String = UUID.randomUUID().toString()
    val analyticsContext: AnalyticsContext?
        get() = context
}
