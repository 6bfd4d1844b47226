/*
 * A one-pixel divider row whose margins come from the caller and whose color resource follows its
 * style: white for DARK, charcoal grey for any other style.
 */
package app.blocks

import android.content.Context
import app.style.CardStyle
import app.layout.ViewType
import app.ui.toPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContextType

class SeparatorItem(
    override val id: String,
    val style: CardStyle = CardStyle.DARK,
    val marginStart: Int,
    val marginEnd: Int,
    val contextType: ContextType = ContextType.UNKNOWN
) :
    TypedItem(ViewType.SEPARATOR.value, BlockType.UNKNOWN) {

    override fun calculateHeight(context: Context): Int {
        // Height ignores context and screen size.
        height = 1.toPx
        return height
    }

    val color: Int
        get() = when (style) {
            CardStyle.DARK -> R.color.white
            else -> R.color.charcoal_grey
        }
}
