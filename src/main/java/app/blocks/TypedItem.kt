/*
 * A sealed base class that pairs a layout item's view type with a BlockType.
 */
package app.blocks

import com.ldf.gulli.view.domain.enums.BlockType

sealed class TypedItem(
    viewType: Int,
    val blockType: BlockType
) : LayoutItem(viewType)
