/*
 * Search event holding the search text string as its only value.
 */
package app.theme

data class OnTextualSearch(
    val text: String,
) : SearchEvent
