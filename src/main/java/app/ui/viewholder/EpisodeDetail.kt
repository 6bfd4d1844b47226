/*
 * Carries the episode for an EpisodeDetail extra; as a data class, two instances are equal when
 * their episodes are equal.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Episode

data class EpisodeDetail(
    val episode: Episode
) : ContentExtra()
