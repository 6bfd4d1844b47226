/*
 * Sizes a classic theme tile from fixed dimensions without screen scaling, and keeps a selection
 * flag seeded from the theme.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ui.dimensInPx
import app.ui.toPx
import app.layout.ViewType as ItemKinds
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Theme

class ThemeClassicItem(override val content: Theme, override val pianoClickInfo: PianoClickInfo) : ContentItem(ItemKinds.THEME_CLASSIC.code, content) {

    /**
     * Changing this flag later does not update content.isSelected.
     */
    var isSelected = content.isSelected

    override fun calculateHeight(context: Context): Int {
        width =context.dimensInPx(R.dimen.theme_classic_item_width)
        // (2 - 1) * 5.toPx amounts to a single 5.toPx gap, which is added to the tile dimension
        // and 40.toPx.
        height = (2 - 1) * 5.toPx + context.dimensInPx(R.dimen.theme_classic_item_height) + 40.toPx
        return height
    }

    override val id get() = "theme_classic_${content.mediaId}"

}
