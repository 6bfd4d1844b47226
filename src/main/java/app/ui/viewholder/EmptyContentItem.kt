package app.ui.viewholder

/**
 * The event for a click on content that no screen opens; handlers ignore it.
 */
object EmptyContentItem : BlockEvent
