/*
 * Wraps a result with a status, untyped data and a message; each factory fixes the status, and
 * only error sets a message.
 */
package app.media.metadata

data class Resource(val status: AnalyticsLifecycle, val data: Any?, val message: String?) {
    companion object {
        fun <T> success(data: T): Resource {
            return Resource(AnalyticsLifecycle.SUCCESS, data, null)
        }
        fun <T> error(message: String, data: T): Resource {
            return Resource(AnalyticsLifecycle.ERROR, data, message)
        }
        fun <T> loading(data: T): Resource {
            return Resource(AnalyticsLifecycle.LOADING, data, null)
        }
    }
}
