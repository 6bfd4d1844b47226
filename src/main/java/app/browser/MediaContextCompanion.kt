/*
 * Maps a string to its MediaContext, or Unknown when none matches.
 */
package app.browser

object MediaContextCompanion {
    fun fromValue(value: String): MediaContext {
        return MediaContext.entries.find {
            it.value == value
        } ?: MediaContext.Unknown
    }
}
