/*
 * Emits a description click for an EpisodeDetail; as a when expression, this needs EpisodeDetail
 * to be ContentExtra's only subtype.
 */
package app.ui.viewholder

suspend fun ContentViewModel.emitEpisodeDetail(state: ContentExtra) = when (state) {
    is EpisodeDetail -> blockEvents.emit(ClickOnEpisodeDescription(state.episode))
}
