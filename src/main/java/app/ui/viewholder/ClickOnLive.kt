/*
 * Event carrying the live item the user clicked, as a BlockEvent.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Live

data class ClickOnLive(
    val live: Live
) : BlockEvent
