/*
 * Builds one horizontal row from a Block by wrapping each of its raw items in a child ContentItem
 * chosen by the block type. Items of unhandled types are dropped, and a MoreItem footer may end
 * the row. The children are built once, at construction, in the items initializer. Setting
 * isPremium later pushes the value to every child, and calculateHeight measures all children and
 * then gives each the same tallest height so the row lines up.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ext2.getMaxOf
import app.ext2.lowerCaseAndRemoveSpace
import app.layout.ViewType
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Theme

class RecyclerBlockItem(
    val block: Block,
    val type: ContentType = ContentType.OTHER,
    private val showFooter: Boolean = false,
    private val showLabels: Boolean = false,
    selectedId: String? = null,
) :
    TypedItem(
        ViewType.RECYCLER.value,
        BlockType.fromValue(block.type)
    ) {

    override val id: String
        get() = "recycler_${block.type.lowerCaseAndRemoveSpace()}_${block.name.lowerCaseAndRemoveSpace()}"

    /**
     * The initializer writes the backing field directly, so no child is touched at construction;
     * only later assignments run this setter.
     */
    override var isPremium: Boolean = false
        set(value) {
            items.forEach { it.isPremium = value }
            field = value
        }

    /**
     * index is zero-based, so the index + 1 given to PianoClickInfo is the position counted from
     * 1. The casts assume the block holds items of the matching class and throw ClassCastException
     * otherwise.
     */
    var items: List<ContentItem> = mutableListOf<ContentItem>().apply {
        block.items.forEachIndexed { index, i ->

            val displayName = when {
                // A block named Jeux that is not default is shown as Nos Jeux.
                !block.isDefault() -> "Nos ${block.name}"
                else -> block.name
            }

            // Search blocks pass the displayed name to PianoClickInfo, and other blocks pass the
            // raw block name.
            val context = when {
                blockType.isSearch -> displayName
                else -> block.name
            }

            when (blockType) {
                BlockType.TOP_HERO -> TopHeroItem(
                    (i as Program),
                    PianoClickInfo(detailedPlacement = block.name),
                    (index + 1).toString()
                )

                BlockType.EDITO, BlockType.SIMILAR, BlockType.SEARCH_VIDEO, BlockType.SEARCH_AUDIO, BlockType.PERSO_BOOKMARK -> {
                    when {
                        // Only ContentType.VIDEO gives an EditoItem with labels; the default OTHER
                        // and every other type give AudioEditoItem.
                        type == ContentType.VIDEO -> EditoItem(
                            i,
                            PianoClickInfo(
                                (index + 1),
                                context,
                                blockType.isSearch
                            ),
                            showLabels
                        )
                        else -> AudioEditoItem(
                            i,
                            PianoClickInfo(
                                (index + 1),
                                context,
                                blockType.isSearch
                            )
                        )
                    }
                }
                BlockType.PERSO_WATCHED, BlockType.EDITO_CONTEXTUAL -> ContextualItem(
                    (i as Episode),
                    PianoClickInfo(detailedPlacement = block.name),
                    block.linkMore
                ).apply {
                    // Copied while the block is built, so the value is false here. Later changes
                    // reach children through the isPremium setter.
                    isPremium = this@RecyclerBlockItem.isPremium
                }
                BlockType.PLAYLIST -> PlaylistItem(
                    i,
                    PianoClickInfo(detailedPlacement = block.name)
                )
                BlockType.GAMING_HORIZONTAL -> GameHorizontalItem(
                    (i as Game),
                    PianoClickInfo(detailedPlacement = block.name)
                )
                BlockType.PROFILES -> ProfileBlock(i as Profile)
                BlockType.THEME_CLASSIC -> ThemeClassicItem(
                    (i as Theme),
                    PianoClickInfo(detailedPlacement = block.name)
                )
                BlockType.THEME_STAR -> ThemeStarItem(
                    (i as Theme),
                    PianoClickInfo(detailedPlacement = block.name)
                )
                BlockType.SEARCH_GAME -> GameSquareItem(
                    i as Game,
                    PianoClickInfo((index + 1), displayName, true)
                )
                // Only the avatar whose id equals selectedId is marked selected.
                BlockType.AVATAR_LIST -> AvatarItem(
                    (i as Avatar),
                    selected = i.id == selectedId
                )
                else -> null
            }?.let { add(it) }
        }
    }.toMutableList().let {
        if (showFooter) it.apply { add(MoreItem) } else it
    }.toList()

    val containsAtLeastOneSticker: Boolean
        get() = items.any { it is EditoItem && it.content.hasSticker }

    override fun calculateHeight(context: Context): Int {
        // Each child's calculateHeight runs inside getMaxOf, then its height is overwritten with
        // the row maximum; children of 300 and 420 px both end at 420, and the row takes 420 +
        // totalPadding.
        items.getMaxOf { it.calculateHeight(context) }.run {
            height = this + totalPadding
            items.forEach {
                it.height = this
            }
        }

        return height
    }
}
