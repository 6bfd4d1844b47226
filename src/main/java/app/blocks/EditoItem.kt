/*
 * Measures an editorial card. calculateHeight takes the image width from scaleDimen and passes it
 * to StringFormatter.computeHeight with three lines and the paddings to get the height.
 * showZenneMex is true only when the flag was enabled at construction and the content is
 * SVOD-only.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ext2.lowerCaseAndRemoveSpace
import app.ui.getToPx
import app.ui.support.StringFormatter
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.model.Content
import app.layout.ViewType as ContentKind

class EditoItem(
    override val content: Content,
    pianoClickInfo: PianoClickInfo,
    private val zenneMexEnabled: Boolean = false
) : ContentItem(ContentKind.EDITO.code, content) {

    override val pianoClickInfo: PianoClickInfo = pianoClickInfo

    val showZenneMex: Boolean
        get() = zenneMexEnabled && this.content.isSvodOnly

    override fun calculateHeight(context: Context): Int {
        val paddingTop = getToPx(10)
        val paddingVertical = getToPx(20)
        val imageWidth = context.scaleDimen(R.dimen.item_edito_image_width)
        val lines = 3
        val padding = 2

        val imageHeight = StringFormatter.computeHeight(imageWidth, lines, padding, paddingTop)
        this.height = imageHeight
        // The stored width is the image width plus 20 dp, while the returned and stored height
        // come straight from computeHeight.
        this.width = imageWidth + paddingVertical

        return imageHeight
    }

    override val id get(): String = "edito_${this.content.name.lowerCaseAndRemoveSpace()}"
}
