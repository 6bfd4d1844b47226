/*
 * A section title row built either from raw strings or from a Block. The type string selects the
 * BlockType through fromValue and also feeds the id. An optional start drawable uses -1 to mean
 * none.
 */
package app.blocks

import app.layout.ViewType as TypedItemKinds
import app.ext2.lowerCaseAndRemoveSpace
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.ThemeColor

class TitleItem(
    val title: String,
    val type: String,
    val linkMore: String = "",
    val contentType: ContentType = ContentType.OTHER,
    var themeColor: ThemeColor? = null,
    private val startCompoundDrawableResId: Int = -1
) : TypedItem(TypedItemKinds.TITLE.code, BlockType.fromValue(type)) {

    constructor(block: Block, contentType: ContentType = ContentType.OTHER, themeColor: ThemeColor? = null, startCompoundDrawableResId: Int = -1) : this(
        block.name,
        block.type,
        block.linkMore,
        contentType,
        themeColor,
        startCompoundDrawableResId
    )

    /**
     * Title-only rows pass "UNKNOWN" as the type string.
     */
    constructor(title: String) : this(title, "UNKNOWN")

    /**
     * Turns the -1 sentinel into null, so callers can skip setting a drawable.
     */
    fun getStartCompoundDrawableRes() = if (startCompoundDrawableResId == -1) null else startCompoundDrawableResId

    /**
     * Including the type keeps two titles with the same text but different types apart.
     */
    override val id get() = "title_${title.lowerCaseAndRemoveSpace()}_${type.lowerCaseAndRemoveSpace()}"
}
