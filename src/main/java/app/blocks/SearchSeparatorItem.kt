/*
 * Single shared layout item of the SEARCH_SEPARATOR view and block type, with a fixed id.
 */
package app.blocks

import app.layout.ViewType
import com.ldf.gulli.view.domain.enums.BlockType

object SearchSeparatorItem : TypedItem(ViewType.SEARCH_SEPARATOR.value, BlockType.SEARCH_SEPARATOR) {
    override val id: String
        get() = "search_separator"
}
