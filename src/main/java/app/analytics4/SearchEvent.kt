package app.analytics4

/**
 * The Piano event names of the internal search (both are collected under the exempt privacy mode).
 */
enum class SearchEvent(val value: String) {
    SEARCH_DISPLAY("internal_search_result.display"),
    SEARCH_CLICK("internal_search_result.click"),
}
