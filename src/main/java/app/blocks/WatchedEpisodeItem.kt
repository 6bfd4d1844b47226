/*
 * A row for an already watched episode; the constructor sets 10.toPx of padding above and below.
 */
package app.blocks

import app.ui.dimensInPx
import app.ui.toPx
import app.layout.ViewType as TypedItemKinds
import android.content.Context
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.solrevex.view.domain.model.Episode

class WatchedEpisodeItem(val episode: Episode) : TypedItem(TypedItemKinds.WATCHED_EPISODE.code, BlockType.UNKNOWN) {

    init {
        paddingTop = 10.toPx
        paddingBottom = 10.toPx
    }

    override fun calculateHeight(context: Context): Int {
        val imageWidth = context.dimensInPx(com.ldf.gulli.view.R.dimen.cover_item_next_width)
        // The height is the cover width plus both paddings, so 300 + 30 + 30 = 360 when 10.toPx is
        // 30.
        height = imageWidth + totalPadding
        return height
    }

    override val id get() = "watched_episode_${episode.mediaId}"

}
