// Stands in for the ad SDK's (Obleno) log level, which no registry serves. Its callers name the
// levels by the short android.util.Log letters and, in other files, as DEBUG and ERROR.
package obleno.common.logging

enum class LogLevel {
    v, d, i, w, e;

    companion object {
        @JvmField val DEBUG = d
        @JvmField val ERROR = e
    }
}
