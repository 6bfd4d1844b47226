package app.media.metadata

/**
 * Status of a [Resource]: loaded, failed or still loading.
 */
enum class AnalyticsLifecycle {
    SUCCESS,
    ERROR,
    LOADING
}
