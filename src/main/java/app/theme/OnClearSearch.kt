package app.theme

/**
 * Search event with no data: the search field was cleared, so the recommendations show again.
 */
object OnClearSearch : SearchEvent
