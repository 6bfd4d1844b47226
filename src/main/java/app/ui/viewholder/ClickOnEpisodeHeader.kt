/*
 * Event carrying an episode header's episode and its list position.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Episode

data class ClickOnEpisodeHeader(
    val episode: Episode,
    val position: Int
) : BlockEvent
