// Stands in for the ad SDK's (Obleno) logger hook, which no registry serves: what a host app may
// hand to AdLogger.setLogger to receive the SDK's log lines.
package obleno.common.logging

interface Logger {
    fun log(level: LogLevel, tag: String, message: String)
}
