/*
 * Event carrying the episode for a click on its description.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Episode

data class ClickOnEpisodeDescription(
    val episode: Episode
) : BlockEvent
