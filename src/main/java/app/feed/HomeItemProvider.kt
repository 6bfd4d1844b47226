/*
 * Builds the home screen row list from bookmarked and downloaded programs. When a profile is
 * current, it starts with a remaining-time row and a personalization row. Next come up to four
 * blocks in a fixed order: downloaded video, downloaded audio, bookmarked video, bookmarked audio.
 * buildBlockViews makes each block from a title row plus a recycler row, and an empty source list
 * produces no rows. A NoContentBlock ends the list when bookmarks or downloads are entirely
 * missing.
 */
package app.feed

import android.content.Context
import app.billing.ThemeManager
import app.blocks.NoContentBlock
import app.blocks.PersonalizationItem
import app.blocks.RecyclerBlockItem
import app.blocks.RemainingTimeItemView as RemainingTimeItem
import app.blocks.TitleItem
import app.blocks.TypedItem
import app.profile3.ProfileSessionManager
import app.ui.toPx
import app.ext2.reduce
import app.layout.ViewType
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.gulli.view.domain.model.Content
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.gulli.view.domain.model.audio
import com.ldf.solrevex.view.domain.model.filteredBy
import com.ldf.solrevex.view.domain.model.resolvedMainColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.solrevex.view.domain.model.isStar
import com.ldf.gulli.view.domain.model.video

class HomeItemProvider(
    val context: Context,
    val sessionManager: ProfileSessionManager,
    val themeManager: ThemeManager
) : BaseItemViewProvider() {

    fun getItemViews(
        allBookmarks: List<Program>,
        allDownloads: List<DownloadedProgram>,
    ): List<TypedItem> {
        val items = mutableListOf<TypedItem>()

        // Bookmarks are split by content type, and downloads are split with the video()/audio()
        // helpers.
        val bookmarkVideos = allBookmarks.filteredBy(ContentType.VIDEO)
        val bookmarkAudios = allBookmarks.filteredBy(ContentType.AUDIO)
        val downloadedVideos = allDownloads.video()
        val downloadedAudios = allDownloads.audio()

        val profile = sessionManager.currentProfile
        // Without a current profile, the remaining-time and personalization rows are left out.
        if (profile != null) {
            // A star theme colours this row with the primary theme colour's start colour, which is
            // null when primaryThemeColor is null. Any other theme uses the classic main colour.
            RemainingTimeItem(
                profile,
                viewType = ViewType.PROFILE_REMAINING_TIME,
                color = if (themeManager.currentTheme.isStar()) themeManager.primaryThemeColor?.resolvedStartColor else ThemeColor.CLASSIC_COLOR.resolvedMainColor
            ).apply {
                // calculateHeight runs before the row is added, using this provider's context.
                calculateHeight(context)
                items.add(this)
            }

            PersonalizationItem(themeManager.primaryThemeColor).apply {
                marginTop = 20.toPx
                items.add(this)
            }
        }

        // The call order here fixes the on-screen order of the four blocks.
        buildBlockViews(
            BlockType.EDITO,
            context.getString(2132017936),
            "LINK_MORE_VIDEO_DOWNLOAD",
            downloadedVideos,
            ContentType.VIDEO,
            2131231274
        ).forEach { items.add(it) }
        buildBlockViews(
            BlockType.EDITO,
            context.getString(2132017935),
            "LINK_MORE_AUDIO_DOWNLOAD",
            downloadedAudios,
            ContentType.AUDIO,
            2131231274
        ).forEach { items.add(it) }
        buildBlockViews(
            BlockType.EDITO,
            context.getString(2132017938),
            "LINK_MORE_VIDEO_BOOKMARK",
            bookmarkVideos,
            ContentType.VIDEO,
            2131231319
        ).forEach { items.add(it) }
        buildBlockViews(
            BlockType.EDITO,
            context.getString(2132017937),
            "LINK_MORE_AUDIO_BOOKMARK",
            bookmarkAudios,
            ContentType.AUDIO,
            2131231319
        ).forEach { items.add(it) }

        // Shown when either all bookmarks or all downloads are empty. For example, two bookmarks
        // and no downloads give hasBookmark true and hasDownload false. With both present the
        // block is skipped, and with both empty both flags are false.
        if ((bookmarkVideos.isEmpty() && bookmarkAudios.isEmpty()) || (downloadedAudios.isEmpty() && downloadedVideos.isEmpty())) {
            NoContentBlock(
                hasBookmark = bookmarkVideos.isNotEmpty() || bookmarkAudios.isNotEmpty(),
                hasDownload = downloadedVideos.isNotEmpty() || downloadedAudios.isNotEmpty()
            ).apply {
                marginTop = 30.toPx
                addItemView(items, context, this)
            }
        }

        return items
    }

    private fun buildBlockViews(
        blockType: BlockType,
        title: String,
        moreLink: String,
        programs: List<Content>,
        contentType: ContentType,
        drawableStart: Int
    ): List<TypedItem> {
        // An empty list returns no rows, so no title is shown for missing content.
        return if (programs.isNotEmpty()) {
            val items = mutableListOf<TypedItem>()
            // The "more" link is only shown once the block has at least three entries
            val homeBlock = Block(
                blockType.value,
                title,
                "",
                if (programs.size >= 3) moreLink else "",
                programs
                    .shuffled()
                    .reduce(8),
            )

            // The title uses the secondary theme colour and the given start drawable with a 50px
            // margin.
            TitleItem(homeBlock, contentType, themeManager.secondaryThemeColor, drawableStart).apply {
                marginTop = 50.toPx
                addItemView(items, context, this)
            }

            RecyclerBlockItem(homeBlock, contentType).apply {
                marginTop = 30.toPx
                addItemView(items, context, this)
            }
            items
        } else {
            emptyList()
        }
    }

    // Its own JVM name: the base's getItemViews(List<Episode>, …) erases to the same signature.
    @JvmName("getContentItemViews")
    suspend fun getItemViews(
        backContent: List<Content>,
        contentType: ContentType,
        contextType: ContextType,
        filter: String?
    ): List<TypedItem> {
        // Returns an empty list whatever arguments it receives.
        return listOf()
    }
}
