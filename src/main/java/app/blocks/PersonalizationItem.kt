/*
 * A profile personalization row keyed by its theme color id, or by "empty" when there is none;
 * toString names it PersonalizationCardItemView.
 */
package app.blocks

import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.solrevex.view.domain.model.ThemeColor
import app.layout.ViewType

data class PersonalizationItem(val themeColor: ThemeColor?) : TypedItem(
    viewType = ViewType.PROFILE_PERSONALIZATION.code,
    blockType = BlockType.UNKNOWN
) {
    override val id get(): String = "personalization_${themeColor?.id ?: "empty"}"

    override fun toString(): String = "PersonalizationCardItemView(themeColor=$themeColor)"
}
