/*
 * Emits a contextual playlist click that pairs the episode with the given title.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Episode

suspend fun ContentViewModel.emitEpisodeWithTitle(episode: Episode, title: String){
    blockEvents.emit(ClickOnContextualPlaylist(episode, title))
}
