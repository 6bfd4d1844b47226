package app.ui.viewholder

/**
 * An event a block list sends to its screen (the ClickOn* events); BlockListFragment.handleBlockEvent
 * receives them.
 */
interface BlockEvent
