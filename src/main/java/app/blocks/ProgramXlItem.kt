/*
 * Sizes a single full-width program card: calculateHeight fills imageWidth and imageHeight, then
 * height adds 20.toPx below the image. Audio programs get a square image and the squared URL, and
 * all others get a 2:3 portrait and image23, both decided by the same isAudio test.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.layout.ViewType
import app.ui.getScreenWidth
import app.ui.toPx
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.solrevex.view.domain.model.Program

class ProgramXlItem(
    override val pianoClickInfo: PianoClickInfo,
    val program: Program,
    private val zenneMexAllowed: Boolean = false,
    type: BlockType,
) :
    TypedItem(ViewType.PROGRAM_XL.value, type) {
    override val id: String
        get() = "program_xl_${program.id}"

    var imageWidth: Int = 0
    var imageHeight: Int = 0

    override fun calculateHeight(context: Context): Int {

        imageWidth = getScreenWidth(context) - 40.toPx

        // A 1000 px wide image is 1000 px tall for audio and 1500 px otherwise.
        imageHeight = when {
            program.contentType.isAudio -> imageWidth
            else -> imageWidth * 3 / 2
        }

        height = imageHeight + 20.toPx

        return height
    }

    val imageUrl: String
        get() = when {
            isAudio -> program.imageSquared
            else -> program.image23
        }

    val isAudio
        get() = program.contentType.isAudio

    val showZenneMex: Boolean
        get() = zenneMexAllowed && program.isSvodOnly
}
