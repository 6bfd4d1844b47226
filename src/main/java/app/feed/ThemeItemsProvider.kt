/*
 * Builds the rows of the theme-picker screen. Theme entries from the content list are split into
 * classic and star groups. Each non-empty group becomes a Block, shown as a title row followed by
 * a RecyclerBlockItem, and a cancel-subscription button always comes last. createThemeBlock reads
 * ThemeManager's current theme and primary colour to recolour classic themes and to flag the
 * selected one.
 */
package app.feed

import android.content.Context

import app.billing.ThemeManager

import app.blocks.ButtonItem
import app.blocks.RecyclerBlockItem
import app.blocks.TitleItem
import app.blocks.TypedItem

import app.ext2.move

import app.personalization.hilt.ThemeType

import app.ui.toPx

import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.isClassic

class ThemeItemsProvider(
    val context: Context,
    val themeManager: ThemeManager
) : BaseItemViewProvider() {

    // Its own JVM name: the base's getItemViews(List<Episode>, …) erases to the same signature.
    @JvmName("getContentItemViews")
    suspend fun getItemViews(
        contentList: List<Content>,
        contentType: ContentType,
        contextType: ContextType,
        viewHint: String?
    ): List<TypedItem> {
        val itemsToAdd = mutableListOf<TypedItem>()
        // Content that is not a Theme, and themes of any other type, appear in neither group and
        // so are not shown.
        val classicContent =
            contentList.filterIsInstance<Theme>().filter { it.themeType == ThemeType.CLASSIC.value }
        val starContent =
            contentList.filterIsInstance<Theme>().filter { it.themeType == ThemeType.STAR.value }
        val block = createThemeBlock(
            type = BlockType.THEME_CLASSIC,
            title = context.getString(R.string.theme_instructions_classic),
            items = classicContent,
            contentType = ContentType.OTHER
        )
        // Adds the block's rows one by one; an empty group adds nothing, so it gets no title
        // either.
        itemsToAdd += block

        val starBlock = createThemeBlock(
            type = BlockType.THEME_STAR,
            title = context.getString(R.string.theme_instructions_premium),
            items = starContent,
            contentType = ContentType.OTHER
        )
        itemsToAdd += starBlock

        // Added even when both groups are empty.
        addItemView(
            itemsToAdd, context, ButtonItem(
                context.getString(R.string.cancel_subscription)
            ).apply {
                marginTop = 26.toPx
            }
        )
        return itemsToAdd
    }

    private fun createThemeBlock(
        type: BlockType,
        title: String,
        items: List<Theme>,
        contentType: ContentType
    ): List<TypedItem> {
        // An empty group yields no rows at all, not a bare title.
        if (items.isEmpty()) return emptyList()
        val modifiedList = mutableListOf<Theme>()


        items.forEach {
            // Recolours only when both the listed theme and the current theme are classic; the
            // manager's primary colour is used, or CLASSIC_COLOR when that is null.
            val theme = if (it.isClassic() && themeManager.currentTheme.isClassic()) {
                // copy leaves the input untouched. Entries passed through unchanged are the
                // caller's own objects, so the isSelected write below changes them in place.
                it.copy(primaryThemeColor = themeManager.primaryThemeColor ?: ThemeColor.CLASSIC_COLOR)
            } else {
                it
            }
            modifiedList += theme
        }

        val toSortList = modifiedList.toMutableList()
        // Takes the first entry whose mediaId matches the current theme. With no current theme or
        // no match, nothing is flagged and the order is kept.
        val selectedTheme = toSortList.find { it.mediaId == themeManager.currentTheme?.mediaId }
        selectedTheme?.isSelected = true
        // The predicate matches any entry whose isSelected is already true, including entries that
        // arrived flagged, not only the one found above.
        toSortList.move(0) { it.isSelected }

        // The same Block feeds both the title row and the recycler row; view and linkMore are left
        // empty.
        val block = Block(
            type = type.value,
            name = title,
            view = "",
            linkMore = "",
            items = toSortList.toList()
        )
        val itemsToAdd = mutableListOf<app.blocks.TypedItem>()
        addItemView(
            itemsToAdd, context, TitleItem(
                block = block,
                contentType = contentType
            ).apply {
                marginTop = 28.toPx
            }
        )
        addItemView(
            itemsToAdd, context, RecyclerBlockItem(
                block = block, type = contentType
            ).apply {
                marginTop = 22.toPx
                marginBottom = 5.toPx
            }
        )

        return itemsToAdd
    }
}
