package app.ui.viewholder

/**
 * Extra content shown from a row (an episode's description); emitEpisodeDetail turns each case
 * into its block event.
 */
sealed class ContentExtra
