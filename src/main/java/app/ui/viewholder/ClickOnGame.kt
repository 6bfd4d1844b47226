/*
 * Event carrying the game the user clicked, as a BlockEvent.
 */
package app.ui.viewholder

import com.ldf.solrevex.view.domain.model.Game

data class ClickOnGame(
    val game: Game
) : BlockEvent
