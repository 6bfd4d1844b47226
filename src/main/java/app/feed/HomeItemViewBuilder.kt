/*
 * Turns a list of content blocks into the flat list of typed items a home feed displays.
 * getItemViews first drops blocks with no items and rewrites personal blocks into bookmark or
 * watched variants, removing content whose program the current profile excludes. It then walks the
 * blocks in order, fills in each episode's mother program, and per block type adds either a title
 * plus a carousel or paired rows, or, when the session reports is36Profile, one large item per
 * content. Top margins come from getTopSpacing, which looks at the item added last, so items must
 * be appended in display order. Finally every item gets the session's premium flag.
 */
package app.feed

import android.content.Context
import app.analytics4.PianoClickInfo
import app.billing.ThemeManager
import app.billing.WatchedRepository
import app.blocks.AudioPlaylistXlBlock
import app.blocks.GamePairItem
import app.blocks.GameXlItem
import app.blocks.MaxCardItem
import app.blocks.PlaylistPairBlock
import app.blocks.ProgramXlItem
import app.blocks.RecyclerBlockItem
import app.blocks.TitleItem
import app.blocks.TypedItem
import app.bookmark.dao.MotherProgramDao
import app.mapper.toMobile
import app.profile3.ProfileSessionManager
import app.ui.toPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.BlockView
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.model.AudioPlaylist
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Teaser
import com.ldf.solrevex.view.domain.model.programId

class HomeItemViewBuilder(
    private val context: Context,
    private val sessionManager: ProfileSessionManager,
    private val themeManager: ThemeManager,
    private val watchedManager: WatchedRepository,
    private val motherProgramDAO: MotherProgramDao
): BaseItemViewProvider() {

    /**
     * Output follows block order. Block types without a branch add nothing. selectedId marks the
     * selected item of an avatar list.
     */
    // Its own JVM name: the base's getItemViews(List<Episode>, …) erases to the same signature.
    @JvmName("getBlockItemViews")
    suspend fun getItemViews(
        blocks: List<Block>,
        adId: ContentType,
        contextType: ContextType,
        selectedId: String?
    ): List<TypedItem> {
        // Items are appended here in display order; getTopSpacing and the pair rows read its last
        // element, so the order of addItemView calls decides the margins.
        val list: MutableList<TypedItem> = ArrayList()
        val profile = sessionManager.currentProfile
        // With no current profile or no customisation, nothing is excluded and personal blocks
        // keep all their items.
        val excludedProgramIds = profile?.customisation?.excluded ?: listOf()

        val withoutEmptyView = blocks.filter { it.items.isNotEmpty() }
            .map { block ->
                if (BlockType.fromValue(block.type) == BlockType.PERSO) {
                    // A PERSO block becomes PERSO_BOOKMARK when its view is BOOKMARK and
                    // PERSO_WATCHED for any other view, so it reaches the personal branch below;
                    // the copy keeps the other fields and only narrows the items.
                    block.copy(
                        type = if (block.view == BlockView.BOOKMARK.value) BlockType.PERSO_BOOKMARK.value else BlockType.PERSO_WATCHED.value,
                        items = block.items.filterNot {
                            // Episodes and teasers are matched on their programId, programs and
                            // downloaded programs on their own id, and any other content is always
                            // kept. Example: with excluded = ["p1"], an Episode whose programId is
                            // p1 is dropped.
                            when (it) {
                                is Episode -> excludedProgramIds.contains(it.programId)
                                is DownloadedProgram -> excludedProgramIds.contains(it.id)
                                is Program -> excludedProgramIds.contains(it.id)
                                is Teaser -> excludedProgramIds.contains(it.programId)
                                else -> false
                            }
                        }
                    )
                } else {
                    block
                }
            }

        withoutEmptyView.forEach { block ->
            block.items.forEach { content ->
                if (content is Episode) {
                    // Runs for every block before the type switch and assigns onto the episode
                    // objects themselves, so the caller's blocks see the mother program too; a
                    // missing DAO row leaves it null.
                    content.motherProgram = motherProgramDAO.find(content.programId)?.toMobile()
                }
            }

            // Switches on the rewritten type, so a PERSO value never reaches this switch directly.
            when (BlockType.fromValue(block.type)) {
                BlockType.EDITO_CONTEXTUAL, BlockType.PLAYLIST -> {
                    val header = TitleItem(
                        block = block,
                        themeColor = themeManager.secondaryThemeColor
                    )
                    header.marginTop =  getTopSpacing(list)
                    addItemView(list, context, header)

                    // Only these two block types get resume positions, looked up by media id and
                    // the content type passed in as adId.
                    block.items.forEach { content ->
                        if (content is Episode) {
                            content.watchedPosition =
                                watchedManager.getPosition(content.mediaId, adId)
                        }
                    }
                    val carousel = RecyclerBlockItem(
                        block = block,
                        type = adId,
                    )
                    carousel.marginTop = 24.toPx
                    addItemView(list, context, carousel)
                }
                BlockType.GAMING_HORIZONTAL -> {
                    // In this mode there is no title row: each item becomes its own XL item and
                    // must be a Game, otherwise the cast throws ClassCastException.
                    if (sessionManager.is36Profile) {
                        block.items.forEach { game ->
                            game as Game
                            addItemView(
                                list,
                                context,
                                GameXlItem(
                                    PianoClickInfo(detailedPlacement = block.name),
                                    game,
                                    BlockType.fromValue(block.type)
                                )
                            )
                        }
                    } else {
                        val header = TitleItem(
                            block = block,
                            themeColor = themeManager.secondaryThemeColor
                        )
                        header.marginTop = getTopSpacing(list)
                        addItemView(list, context, header)

                        val carousel = RecyclerBlockItem(
                            block = block,
                        type = adId,
                        )
                        // Game carousels sit 14.toPx under their title, closer than the 24.toPx
                        // used for editorial and personal carousels.
                        carousel.marginTop = 14.toPx
                        addItemView(list, context, carousel)
                    }
                }
                BlockType.GAMING_VERTICAL -> {
                    if (sessionManager.is36Profile) {
                        block.items.forEach { game ->
                            game as Game
                            addItemView(
                                list,
                                context,
                                GameXlItem(
                                    PianoClickInfo(detailedPlacement = block.name),
                                    game,
                                    BlockType.fromValue(block.type)
                                )
                            )
                        }
                    } else {
                        val header = TitleItem(
                            block = block,
                            themeColor = themeManager.secondaryThemeColor
                        )
                        header.marginTop = getTopSpacing(list)
                        addItemView(list, context, header)

                        // Groups items two by two; with an odd count the last row has a null
                        // second game. Example: 5 games give rows at i = 0, 2 and 4, and the last
                        // holds only item 4.
                        for (i in 0 until block.items.size step 2) {
                            addItemView(
                                list,
                                context,
                                GamePairItem(
                                    PianoClickInfo(detailedPlacement = block.name),
                                    block.items[i] as Game,
                                    if (block.items.size > i + 1) block.items[i + 1] as Game else null
                                ).apply {
                                    // The title was just added, so the list is never empty here;
                                    // only the first row follows a TitleItem and gets 14.toPx,
                                    // while later rows follow a GamePairItem and get 0.
                                    marginTop =
                                        if (list.last() is TitleItem) 14.toPx else 0
                                }
                            )
                        }
                    }
                }
                BlockType.AUDIO_PLAYLIST -> {
                    if (sessionManager.is36Profile) {
                        // Each item must be an AudioPlaylist or the cast throws; every XL playlist
                        // gets 10.toPx on top and no title row is added.
                        block.items.forEach { playlist ->
                            playlist as AudioPlaylist
                            addItemView(
                                list,
                                context,
                                AudioPlaylistXlBlock(
                                    PianoClickInfo(detailedPlacement = block.name),
                                    playlist,
                                    BlockType.fromValue(block.type)
                                ).apply {
                                    marginTop = 10.toPx
                                }
                            )
                        }
                    } else {
                        val header = TitleItem(
                            block = block,
                            themeColor = themeManager.secondaryThemeColor
                        )
                        header.marginTop = getTopSpacing(list)
                        addItemView(list, context, header)

                        for (i in 0 until block.items.size step 2) {
                            addItemView(
                                list,
                                context,
                                PlaylistPairBlock(
                                    PianoClickInfo(detailedPlacement = block.name),
                                    block.items[i] as AudioPlaylist,
                                    if (block.items.size > i + 1) block.items[i + 1] as AudioPlaylist else null
                                ).apply {
                                    // Gives the same result as the title check used for game
                                    // pairs: only the row at i = 0 is offset.
                                    marginTop =
                                        if (i == 0) 14.toPx else 0
                                }
                            )
                        }
                    }
                }

                BlockType.TOP_HERO -> {
                    val header = TitleItem(
                        block = block,
                        themeColor = themeManager.secondaryThemeColor,
                        startCompoundDrawableResId = R.drawable.ic_history

                    )
                    // The title shows the history drawable, and no marginTop is set on the
                    // carousel that follows, unlike in the other carousel branches.
                    header.marginTop =  getTopSpacing(list)
                    addItemView(list, context, header)
                    val carousel = RecyclerBlockItem(
                        block = block,
                        type = adId,
                    )
                    addItemView(list, context, carousel)
                }
                BlockType.AVATAR_LIST -> {
                    val item = TitleItem(
                        block = block,
                        themeColor = themeManager.secondaryThemeColor
                    )
                    item.marginTop = getTopSpacing(list)
                    addItemView(list, context, item)

                    // selectedId is forwarded only to avatar carousels; every other branch ignores
                    // it.
                    val carousel = RecyclerBlockItem(
                        block = block,
                        type = adId,
                        selectedId = selectedId,
                    )
                    carousel.marginTop = 10.toPx
                    addItemView(list, context, carousel)
                }

                BlockType.PERSO_BOOKMARK,
                BlockType.PERSO_WATCHED,
                BlockType.EDITO -> {
                    if (sessionManager.is36Profile) {
                        // Only Program items are shown in this mode; episodes, teasers and other
                        // content in the block are skipped without error.
                        block.items.filterIsInstance<Program>().forEach { program ->
                            val item = ProgramXlItem(
                                PianoClickInfo(detailedPlacement = block.name),
                                program = program,
                                zenneMexAllowed = sessionManager.isPremium,
                                type = BlockType.fromValue(block.type)
                            )
                            item.marginTop = 10.toPx
                            addItemView(list, context, item)
                        }
                    } else {
                        // Any view other than bookmark or watched passes -1 as the drawable id.
                        val icon = when(block.view) {
                            BlockView.BOOKMARK.value -> R.drawable.ic_heart
                            BlockView.WATCHED.value -> R.drawable.ic_play
                            else -> -1
                        }
                        val item = TitleItem(
                            block = block,
                            themeColor = themeManager.secondaryThemeColor,
                            startCompoundDrawableResId = icon
                        )
                        item.marginTop = getTopSpacing(list)
                        addItemView(list, context, item)

                        val carousel = RecyclerBlockItem(
                            block = block,
                        type = adId,
                        )
                        carousel.marginTop = 24.toPx
                        addItemView(list, context, carousel)
                    }
                }
                BlockType.MAX_CARD -> {
                    if (!sessionManager.isPremium) {
                        // Added straight to the list rather than through addItemView, and only for
                        // non-premium sessions; premium sessions get nothing for this block.
                        list.add(MaxCardItem)
                    }
                }
                else -> {}
            }
        }

        // Runs after every branch, so all items, including MaxCardItem, carry the same premium
        // flag; MaxCardItem is added by reference rather than constructed, so this sets the flag
        // on that same shared value.
        list.forEach { it.isPremium = sessionManager.isPremium }
        return list
    }

    /**
     * Example: for an EDITO block followed by a PLAYLIST block, the PLAYLIST title sees the EDITO
     * RecyclerBlockItem last and gets 32.toPx; after a 36-profile EDITO block the last
     * ProgramXlItem also gives 32.toPx, while after GamePairItem rows the next title gets 0.
     */
    companion object {
        // Extra top spacing when the previous item is a carousel or a card row
        private fun getTopSpacing(list: MutableList<TypedItem>): Int {
            // The first item of the list, title items, game items, audio XL items and MaxCardItem
            // give 0.
            return when (list.lastOrNull()) {
                is RecyclerBlockItem,
                is ProgramXlItem,
                is PlaylistPairBlock -> 32.toPx

                else -> 0
            }
        }
    }
}
