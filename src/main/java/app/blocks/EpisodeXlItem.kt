/*
 * Sizes an extra-large episode card. Video content gets a 16:9 image as wide as the screen minus
 * its side padding, and other content takes a fixed dimension as its height. The total adds the 10
 * dp paddings set in init.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ext2.getDimens
import app.ui.getScreenWidth
import app.ui.getToPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.contentType
import app.layout.ViewType

class EpisodeXlItem(
    override val pianoClickInfo: PianoClickInfo,
    episode: Episode
) : EpisodeItem(episode, viewType = ViewType.EPISODE_XL.code, blockType = BlockType.UNKNOWN) {

    init {
        paddingTop = getToPx(10)
        paddingBottom = getToPx(10)
    }

    override fun calculateHeight(context: Context): Int {
        if (episode.contentType.isVideo) {
            // Premium episodes use 30 dp per side instead of 20 and lose a further 36 dp of start
            // margin.
            val horizontalPadding = getToPx((if (episode.isPremium) 30 else 20) * 2)
            val premiumStartMargin = if (episode.isPremium) getToPx(36) else 0
            this.imageWidth = getScreenWidth(context) - horizontalPadding - premiumStartMargin
            // Example: an image width of 1000 px gives 9000 / 16 = 562 px, because integer
            // division drops the fraction.
            this.imageHeight = (this.imageWidth * 9) / 16
        } else {
            this.imageHeight = getDimens(
                context, R.dimen.episode_xl_item_height)
        }

        this.height = this.totalPadding + this.imageHeight

        return this.height
    }

    override val id get(): String = "episode_xl_${episode.mediaId}"
}
