package app.analytics4

/**
 * How the search was made: the "ise_search_type" property of a search event.
 */
enum class SearchType(val value: String) {
    TEXTUAL("textuelle"),
    ALPHABETICAL("alphabetique"),
}
