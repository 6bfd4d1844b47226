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
     * DARK cards (the details' rows on the program's gradient) use white and light grey; every other style uses eggplant.
     */
    val textColor = if (style == CardStyle.DARK) R.color.white else R.color.eggplant
    val textColorLight = if (style == CardStyle.DARK) R.color.light_gray else R.color.eggplantlight

}
