package obleno.common.logging

import app.location.TextChunker

/**
 * Central logging API for the ObleNo SDK.
 *
 * Log messages are only processed when the host application is debuggable.
 */
internal object AdLogger {
    /**
     * Read once, when the object is first used. If no app context is held then, logging stays
     * disabled.
     */
    private val DEBUG_ENABLED: Boolean = DebugLog.debugEnabledValue()

    /**
     * Logs a critical exception or system event with extra emphasis.
     *
     * This is always printed, even when general logging is disabled.
     */
    fun logCritical(message: String) {
        log(LogLevel.ERROR, "Critical", message)
        println("\r\n")
        println("*".repeat(88))
        // Each line is the 4-character "*** " prefix, up to 80 characters of text and the
        // 4-character suffix, which matches the 88-star border.
        val messageChunks = TextChunker.splitIntoChunks(message, 80)
        for (chunk in messageChunks) {
            println("*** $chunk ***")
        }
        println("*".repeat(88))
        println("\r\n")
    }

    fun log(type: LogLevel, tag: String, message: String) {
        if (DEBUG_ENABLED) {
            // The message itself is currently discarded.
            type.ordinal
        }
    }

    fun setLogger(logger: Logger) {
    }

    private var logger: Logger? = null
}
