// Stands in for the ad SDK's (Obleno) analytics event level, which no registry serves.
package app.analytics5

enum class AnalyticsLevel {
    INFO,
    ERROR,
}
