/*
 * Sizes a star theme tile from fixed dimensions. Its selection flag is read once from the theme
 * and cannot change on the item.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ui.dimensInPx
import app.ui.toPx
import app.layout.ViewType as ItemKinds
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Theme

class ThemeStarItem(override val content: Theme, override val pianoClickInfo: PianoClickInfo) : ContentItem(ItemKinds.THEME_STAR.code, content) {

    val isSelected = content.isSelected

    override fun calculateHeight(context: Context): Int {
        // The width uses the same dimension as the height term below, so the tile content is as
        // wide as it is tall.
        width = context.dimensInPx(R.dimen.theme_star_content_height)
        // The height is one 10.toPx gap plus the tile dimension plus 40.toPx.
        height = (2 - 1) * 10.toPx + context.dimensInPx(R.dimen.theme_star_content_height) + 40.toPx
        return height
    }

    override val id get() = "theme_star_${content.mediaId}"
}
