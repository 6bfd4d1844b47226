/*
 * Turns search result blocks into a flat list of display rows. getItemViews builds rows for video,
 * game and audio search blocks through buildBlockItems. Rows from default blocks go into a
 * priority group and rows from other blocks into a secondary group. The two groups are then joined
 * under the no-result and separator headers. A call with isRecommendation stores its result in
 * recommendations, and getNoDataItemView appends that stored list, so it only includes
 * recommendations after such a call.
 */
package app.feed

import android.content.Context
import app.blocks.RecyclerBlockItem
import app.blocks.SearchNoResultItem
import app.blocks.SearchSeparatorItem
import app.blocks.TitleItem
import app.blocks.TypedItem
import app.profile3.ProfileSessionManager
import app.ui.toPx
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.gulli.view.domain.model.Content

class BlockItemProvider(
    val context: Context,
    val sessionManager: ProfileSessionManager
) : BaseItemViewProvider() {

    /**
     * Null until getItemViews runs with isRecommendation true, so getNoDataItemView shows only the
     * no-result header before that.
     */
    var recommendations: List<TypedItem>? = null

    /**
     * apply mutates SearchNoResultItem itself, so this same instance, with its 20px margin, is
     * added to every list this class returns.
     */
    private val noDataHeader = SearchNoResultItem.apply {
        marginTop = 20.toPx
    }

    private val recommendationsHeader = SearchSeparatorItem.apply {
        marginTop = 40.toPx
    }

    fun getItemViews(
        contents: List<Block>,
        isRecommendation: Boolean
    ): List<TypedItem> {
        // Default blocks feed priorityItems, and every other handled block type feeds otherItems;
        // any other block type is skipped.
        val priorityItems = mutableListOf<TypedItem>()
        val otherItems = mutableListOf<TypedItem>()
        contents.forEach { block ->
            when (BlockType.fromValue(block.type)) {
                BlockType.SEARCH_VIDEO -> buildBlockItems(
                    block,
                    ContentType.VIDEO,
                    2131231563
                ).forEach {
                    if (block.isDefault()) {
                        priorityItems.add(it)
                    } else {
                        // Outside recommendation mode, only the first row reaching otherItems gets
                        // a zero top margin, and later rows keep theirs.
                        if (!isRecommendation && otherItems.isEmpty()) {
                            it.marginTop = 0
                        }
                        otherItems.add(it)
                    }
                }

                BlockType.SEARCH_GAME -> buildBlockItems(block, ContentType.GAME, 2131231562).forEach {
                    if (block.isDefault()) {
                        priorityItems.add(it)
                    } else {
                        if (!isRecommendation && otherItems.isEmpty()) {
                            it.marginTop = 0
                        }
                        otherItems.add(it)
                    }
                }

                BlockType.SEARCH_AUDIO -> buildBlockItems(block, ContentType.AUDIO, 2131231561).forEach {
                    if (block.isDefault()) {
                        priorityItems.add(it)
                    } else {
                        if (!isRecommendation && otherItems.isEmpty()) {
                            it.marginTop = 0
                        }
                        otherItems.add(it)
                    }
                }

                else -> {}
            }
        }

        val items = mutableListOf<TypedItem>()
        // In normal mode, no default rows means noDataHeader takes their place. In recommendation
        // mode, empty priorityItems adds nothing, so the list holds only the other rows.
        if (priorityItems.isEmpty() && !isRecommendation) {
            items.add(noDataHeader)
        } else {
            items.addAll(priorityItems)
        }

        if (otherItems.isNotEmpty()) {
            // The separator header precedes the other rows only in normal mode.
            if (!isRecommendation) {
                items.add(recommendationsHeader)
            }
            items.addAll(otherItems)
        }

        // The same finished list is returned and, in recommendation mode, kept for
        // getNoDataItemView.
        return items.toList().also {
            if (isRecommendation) {
                recommendations = it
            }
        }
    }

    fun getNoDataItemView(): List<TypedItem> {
        val list = mutableListOf<TypedItem>()
        list.add(noDataHeader)

        recommendations?.let {
            list.add(recommendationsHeader)
            list.addAll(it)
        }

        return list
    }

    private fun buildBlockItems(block: Block, type: ContentType, drawableResId: Int): List<TypedItem> {
        // A block with no items yields no title row either.
        if (block.items.isEmpty()) return emptyList()

        val blockItems = mutableListOf<TypedItem>()

        // Non-default blocks get their title prefixed; the list itself keeps the original block
        TitleItem(
            if (!block.isDefault()) block.copy(name = "Nos ${block.name}") else block,
            type,
            startCompoundDrawableResId = drawableResId
        ).apply {
            marginTop = 38.toPx
            // The title gets a 38px margin, which getItemViews may reset to zero for the first
            // non-default row.
            addItemView(blockItems, context, this)
        }

        RecyclerBlockItem(block, type).apply {
            // The premium flag is read from the session when the rows are built.
            isPremium = sessionManager.isPremium
            marginTop = 22.toPx
            addItemView(blockItems, context, this)
        }

        return blockItems
    }

    // Its own JVM name: the base's getItemViews(List<Episode>, …) erases to the same signature.
    @JvmName("getContentItemViews")
    suspend fun getItemViews(
        list: List<Content>,
        contentType: ContentType,
        contextType: ContextType,
        filter: String?
    ): List<TypedItem> {
        // Returns an empty list whatever arguments it receives.
        return listOf()
    }
}
