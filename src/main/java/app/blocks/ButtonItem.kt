/*
 * A button row that carries its label and a mutable loading flag. Its id is derived from the
 * label, so two buttons with equal labels get equal ids.
 */
package app.blocks

import app.ext2.lowerCaseAndRemoveSpace
import app.layout.ViewType as TypedItemKinds
import com.ldf.gulli.view.domain.enums.BlockType

class ButtonItem(val buttonText: String) : TypedItem(TypedItemKinds.BUTTON.code, BlockType.UNKNOWN) {

    var isLoading = false

    override val id get() = "button_" + buttonText.lowerCaseAndRemoveSpace()

}
