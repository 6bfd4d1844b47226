package app.ui.support

/**
 * Card height helpers for the item measurers.
 */
object StringFormatter {

    /**
     * Height of a card whose image is width * lines / padding tall (3 and 2 give a 2:3 portrait
     * image), plus the space above it.
     */
    @JvmStatic
    fun computeHeight(width: Int, lines: Int, padding: Int, paddingTop: Int): Int =
        width * lines / padding + paddingTop
}
