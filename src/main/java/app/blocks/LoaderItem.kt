/*
 * A single shared loading row that is 48 dp tall plus its paddings. get() sets 20 dp of top
 * padding and 70 dp of bottom padding, then recomputes the height before returning the shared
 * instance.
 */
package app.blocks

import android.content.Context
import app.ui.getToPx
import com.ldf.gulli.view.domain.enums.BlockType
import java.util.UUID
import app.layout.ViewType

object LoaderItem : TypedItem(ViewType.LOADER.code, BlockType.UNKNOWN) {

    override fun calculateHeight(context: Context): Int {
        return calculateHeight()
    }

    /**
     * Standard implementation of [LoaderItem]
     *
     * @return [LoaderItem] instance
     */
    fun get(): LoaderItem {
        paddingTop = getToPx(20)
        paddingBottom = getToPx(70)
        calculateHeight()
        return this
    }

    /**
     * A new random id is made on every read, so two reads never return the same value.
     */
    override val id get(): String = "loader_${UUID.randomUUID()}"
    
    fun calculateHeight(): Int {
        height = getToPx(48 ) + totalPadding
        return height
    }
}
