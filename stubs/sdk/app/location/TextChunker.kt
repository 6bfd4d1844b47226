// Stands in for the ad SDK's (Obleno) text helper, which no registry serves: AdLogger.logCritical
// prints a long message in lines of a fixed width.
package app.location

object TextChunker {

    /** "abcdef" in chunks of 4 gives "abcd", "ef"; an empty text gives no chunk. */
    fun splitIntoChunks(text: String, size: Int): List<String> = text.chunked(size)
}
