/*
 * A single shared max card row whose id is always "max_card".
 */
package app.blocks

import com.ldf.gulli.view.domain.enums.BlockType
import app.layout.ViewType

object MaxCardItem : TypedItem(ViewType.MAX_CARD.code, BlockType.MAX_CARD) {

    override val id get(): String = "max_card"

}
