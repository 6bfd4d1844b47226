/*
 * Single shared layout item of the SEARCH_NO_RESULT view and block type, with a fixed id.
 */
package app.blocks

import app.layout.ViewType
import com.ldf.gulli.view.domain.enums.BlockType

object SearchNoResultItem : TypedItem(ViewType.SEARCH_NO_RESULT.value, BlockType.SEARCH_NO_RESULT) {
    override val id: String
        get() = "search_no_result"
}
