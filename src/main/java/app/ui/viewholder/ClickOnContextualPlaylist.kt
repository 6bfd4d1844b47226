/*
 * Event carrying a clicked episode together with its linkMore string.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Episode

data class ClickOnContextualPlaylist(
    val episode: Episode,
    val linkMore: String
) : BlockEvent
