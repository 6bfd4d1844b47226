/*
 * Profile event carrying a single game as its payload, compared by value.
 */
package app.theme

import app.profile3.ProfileEvent
import com.ldf.solrevex.view.domain.model.Game

data class Download(
    val game: Game,
) : ProfileEvent
