/*
 * Builds feed rows from episodes. Each episode is first given its download state, mother program
 * and watched position, then wrapped in an XL card or in a standard card with separators between
 * cards. The provider keeps state across calls: atStart decides whether a page starts with a
 * separator, and accumulatedHeight sums measured heights so the footer can stretch to fill the
 * screen. Call reset before rebuilding from the first page. The loader and no-internet helpers
 * return single-item lists.
 */
package app.feed

import android.content.Context
import app.analytics4.PianoClickInfo
import app.analytics4.SeriesDetail
import app.bookmark.dao.MotherProgramDao
import app.billing.WatchedRepository
import app.blocks.EpisodeItem2
import app.blocks.EpisodeXlItem
import app.blocks.LayoutItem
import app.blocks.LoaderItem
import app.blocks.NoInternetItem
import app.blocks.RecyclerBlockItem
import app.blocks.SeparatorItem
import app.blocks.TitleItem
import app.mapper.toMobile
import app.profile3.ProfileSessionManager
import app.style.CardStyle
import app.ui.getScreenHeight
import app.ui.toPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Block
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.filterExcluded

class EpisodeItemViewProvider(private val context: Context, private val session: ProfileSessionManager, private val downloadManager: DownloadManager2,private val watchedManager: WatchedRepository,private val motherProgramDAO: MotherProgramDao) : BaseItemViewProvider() {

    /**
     * True until the first page is built; while it is true, no leading separator is added.
     */
    var atStart = true
    /**
     * Running total in pixels of the heights of the pages and footer built so far, used to size
     * the footer's filler padding.
     */
    var accumulatedHeight = 0


    suspend fun getItemViewsWithLoader(list: List<Episode>, type: ContentType, card: CardStyle, context: ContextType): List<LayoutItem> {
        val items = getItemViews(list,type, card, context)
         val newList = items.toMutableList()
        // LoaderItem is one shared object, so its paddings are set on it and the same instance is
        // appended on every call.
        LoaderItem.paddingTop = 20.toPx
        LoaderItem.paddingBottom = 70.toPx
        addItemView(newList, this.context, LoaderItem)
        return newList
    }

    /**
     * With withoutLoader false (the default), the loader is appended and marginBottom is ignored.
     * Only with withoutLoader true is marginBottom converted with toPx and set on the last item.
     */
    suspend fun getItemViews(list: List<Episode>,type: ContentType = ContentType.VIDEO, context: ContextType, withoutLoader: Boolean = false, marginBottom: Int = 0, card: CardStyle = CardStyle.DARK): List<LayoutItem> {

        if (!withoutLoader) {
            return getItemViewsWithLoader(list, type, card, context)
        }

        val newList = getItemViews(list,type, card, context).toMutableList()
        if (marginBottom > 0) {
            newList.lastOrNull()?.apply {
                this.marginBottom = marginBottom.toPx
            }
        }
        return newList
    }

    /**
     * Call before rebuilding the list from its start. Otherwise the first page gets a leading
     * separator and heights keep adding up.
     */
    fun reset() {
        atStart = true
        accumulatedHeight = 0
    }

    /**
     * The context parameter here is a ContextType; this.context is the Android Context used for
     * measuring.
     */
    override suspend fun getItemViews(list: List<Episode>, contentType: ContentType, card: CardStyle, context: ContextType): List<LayoutItem> {
        val excluded = session.currentProfile?.customisation?.excluded
        // With no profile or no customisation, the exclusion list is empty and nothing is dropped.
        val filteredItems = list.filterExcluded(excluded ?: emptyList())

        val items = mutableListOf<LayoutItem>()

        // Every page after the first, for non-XL profiles, starts with a separator that joins it
        // to the previous page. Its id uses this page's last episode, and an empty filtered page
        // adds nothing.
        if (!session.is36Profile && filteredItems.isNotEmpty() && !atStart) {
            val lastItem = filteredItems.last()
            val firstId = "separator_before_" + lastItem.mediaId
            val itemView = SeparatorItem(firstId, card, 20.toPx, 20.toPx, context)
            addItemView(items, this.context, itemView)
        }

        for (i in filteredItems.indices){
            val item = filteredItems[i]
            val downloadState = downloadManager.getDownloadState(item)
            // Writes mother program, download state (NONE when unknown) and watched position onto
            // the passed-in episode objects themselves.
            item.motherProgram = motherProgramDAO.find(item.programId)?.toMobile()
            item.downloadState =downloadState ?: DownloadState.NONE
            item.watchedPosition = watchedManager.getPosition(item.mediaId, contentType)
            val xl = session.is36Profile
            if (xl) {
                val pianoClickInfo = PianoClickInfo(detailedPlacement = SeriesDetail.value)
                val itemView = EpisodeXlItem(pianoClickInfo, item)
                itemView.downloadState = downloadState ?: DownloadState.NONE
                // Progress is -2 when the download is in error and -1 otherwise.
                itemView.downloadProgress = if (itemView.downloadState == DownloadState.ERROR) -2 else -1
                addItemView(items, this.context, itemView)
            } else {
                val pianoClickInfo = PianoClickInfo(detailedPlacement = SeriesDetail.value)
                val itemView =  EpisodeItem2(pianoClickInfo, item,card,context)
                itemView.downloadState = downloadState ?: DownloadState.NONE
                itemView.downloadProgress = if (itemView.downloadState == DownloadState.ERROR) -2 else -1
                addItemView(items, this.context, itemView)
                // No separator after the last episode
                if (filteredItems.size - 1 != i) {
                   // For example, three episodes yield card, separator, card, separator, card.
                   val itemView = SeparatorItem("separator_" + item.mediaId, card, 20.toPx, 20.toPx, context)
                    itemView.marginBottom = 10.toPx
                    itemView.marginTop = 10.toPx
                    addItemView(items, this.context, itemView)
                }
            }
        }

        // Items with no height count as zero.
        val n = items.map { it.height ?: 0 }.sum()
        accumulatedHeight+=n
        // Every item of the page, separators included, gets the session's premium flag.
        for (item in items) { item.isPremium = session.isPremium }
        // Cleared even when the page was empty, so the next page starts with a separator.
        atStart = false
        return items
    }
    /**
     * Returns a title item followed by a block item, but only for a non-null block that has items;
     * otherwise it returns an empty list.
     */
    fun getFooterItemViews(block: Block?, contentType:ContentType = ContentType.VIDEO): List<LayoutItem> {
        val items = mutableListOf<LayoutItem>()
        if (block != null && !block.items.isNullOrEmpty()) {
            val itemView = TitleItem(block)
            itemView.paddingTop = 20.toPx
            itemView.paddingBottom = 5.toPx
            itemView.marginTop = 30.toPx
            itemView.backgroundDrawableRes = R.drawable.rounded_corners_white_top

            addItemView(items, context, itemView)
            val itemViewRecyclerviewBlock =  RecyclerBlockItem(block,contentType)
            itemViewRecyclerviewBlock.paddingTop = 30.toPx
            itemViewRecyclerviewBlock.paddingBottom = 65.toPx
            itemViewRecyclerviewBlock.backgroundColorRes = R.color.white
            addItemView(items, context, itemViewRecyclerviewBlock)

            accumulatedHeight+=items.fold(0){acc,e-> acc+ (e.height ?: 0)}
            // Stretch the last item so the content fills the screen
            val height = context.getScreenHeight() - 200.toPx-accumulatedHeight
            if (height>0) {
                items.last().apply {
                    paddingBottom = (paddingBottom ?:0) + height
                    calculateHeight(context)
                }
            }
        }


        return items
    }

    /**
     * The label is ignored.
     */
    override suspend fun getItemViews(list: List<Episode>, type: ContentType, context: ContextType, label: String?): List<LayoutItem> {
        return getItemViews(list, type, CardStyle.DARK, context)
    }

    /**
     * Uses the same shared LoaderItem and paddings as getItemViewsWithLoader, and leaves
     * accumulatedHeight unchanged.
     */
    fun getLoader(): List<LayoutItem> {
        val loaderItemsList = mutableListOf<LayoutItem>()

        LoaderItem.paddingTop = 20.toPx
        LoaderItem.paddingBottom = 70.toPx
        addItemView(loaderItemsList, context, LoaderItem)
        return loaderItemsList
    }

    /**
     * Returns one no-connection item, measured before it is returned.
     */
    fun getNoInternet(): List<LayoutItem> {
        val list = mutableListOf<LayoutItem>()

         NoInternetItem(
            title = R.string.error_message_no_connection,
            subtitle = R.string.error_check_network,
            textColor = R.color.white,
            buttonStartColor = R.color.white,
            buttonEndColor = R.color.white,
            buttonTextColor = 2131099694,
            buttonText = R.string.retry
        ).apply {
             addItemView(list, context, this)
         }
        return list

    }

}
