// Stands in for the ad SDK's (Obleno) analytics context, which no registry serves: extra
// parameters a caller attaches to the SDK's own analytics events.
package app.analytics5

class AnalyticsContext(val params: Map<String, Any?>? = null) {
    val parameters: Map<String, Any?>?
        get() = params
}
