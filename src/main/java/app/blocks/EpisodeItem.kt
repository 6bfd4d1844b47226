package app.blocks

import app.style.CardStyle
import com.ldf.gulli.view.R
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.solrevex.view.domain.model.Episode

abstract class EpisodeItem(
    val episode: Episode,
    val style: CardStyle = CardStyle.DARK,
    viewType: Int,
    blockType: BlockType
) : TypedItem(viewType, blockType) {

    var imageWidth = 0
    var imageHeight = 0
    var downloadState = DownloadState.NONE
    /**
     * -1 means no progress has been reported yet, matching the NONE state.
     */
    var downloadProgress = -1

    /**
     * DARK cards use the midnight-blue colours; every other style uses eggplant.
     */
    val textColor = if (style == CardStyle.DARK) R.color.mediummidnightblue else R.color.eggplant
    val textColorLight = if (style == CardStyle.DARK) R.color.mediummidnightlight else R.color.eggplantlight

}
