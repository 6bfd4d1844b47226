/*
 * Sizes a wide game card whose 4:3 image spans the screen width minus 40 dp, with 20 dp added
 * below.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ui.getScreenWidth
import app.ui.getToPx
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.solrevex.view.domain.model.Game
import app.layout.ViewType

class GameXlItem(
    override val pianoClickInfo: PianoClickInfo,
    val game: Game,
    type: BlockType
) : TypedItem(viewType = ViewType.GAME_XL.code, blockType = type) {
    var imageWidth: Int = 0

    override fun calculateHeight(context: Context): Int {
        imageWidth = getScreenWidth(context) - getToPx(40)

        // Example: a 1000 px width gives 750 px plus 20 dp, and integer math floors uneven
        // results.
        this.height = ((this.imageWidth * 3) / 4) + getToPx(20)
        return this.height
    }

    override val id get(): String = "game_xl_${game.mediaId}"
}
