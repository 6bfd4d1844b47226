/*
 * Adapts a flat list of typed items into the rows of a RecyclerView, such as titles, horizontal
 * carousels, buttons, loaders, profile cards, separators and episode cards. Each item's code
 * becomes its view type, and onCreateViewHolder turns that code plus the adapter's content and
 * context types into a holder with a layout. Each holder's bind then fills its views from the item
 * and shapes the row with applyItemLayout. Download events and watch positions arrive from
 * outside: the adapter changes the matching items in place and re-notifies those rows, and
 * download payloads redraw only the download button. Carousel holders save their scroll state into
 * a shared sparse array when they are recycled and read it back when they are bound again.
 */
package app.ui.viewholder

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ext2.append
import app.ext2.load
import app.ext2.oneOf
import app.ext2.twoDigits
import app.ext2.underlineTextButton
import app.ext2.viewBinding
import app.home.ContentClickListener as HomeContentClickListener
import app.billing.AppConfig
import app.blocks.ButtonItem
import app.blocks.EpisodeItem
import app.blocks.EpisodeItem2
import app.blocks.EpisodeXlItem
import app.blocks.LoaderItem
import app.blocks.NoContentBlock
import app.blocks.PersonalizationItem
import app.blocks.RecyclerBlockItem
import app.blocks.RemainingTimeItemView as RemainingTimeItem
import app.blocks.SearchNoResultItem
import app.blocks.SearchSeparatorItem
import app.blocks.SeparatorItem
import app.blocks.TitleItem
import app.blocks.TypedItem
import app.blocks.WatchedEpisodeItem
import app.style.CardStyle
import app.layout.ViewType
import app.ui.click.ClickHandler
import app.ui.backgroundColor
import app.ui.dimensInPx
import app.ui.gone
import app.ui.invisible
import app.ui.visible
import app.ui.visibleIf
import app.ui.viewholder.ContentAdapter.BaseHolder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import com.ldf.gulli.view.R
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.databinding.ItemButtonBinding
import com.ldf.gulli.view.databinding.ItemIndeterminateProgressBinding
import com.ldf.gulli.view.databinding.ItemPersonalizationCardBinding
import com.ldf.gulli.view.databinding.ItemProfileNoContentBinding
import com.ldf.gulli.view.databinding.ItemRecyclerViewBinding
import com.ldf.gulli.view.databinding.ItemSearchNoResultBinding
import com.ldf.gulli.view.databinding.ItemSearchSeparatorBinding
import com.ldf.gulli.view.databinding.ItemSeparatorBinding
import com.ldf.gulli.view.databinding.ItemTitleBinding
import com.ldf.gulli.view.databinding.ItemVideoEpisodeBinding
import com.ldf.gulli.view.databinding.ItemVideoEpisodeXlBinding
import com.ldf.gulli.view.databinding.ItemWatchedEpisodeBinding
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.formattedDurationClock
import com.ldf.solrevex.view.domain.model.formattedDurationInMinutes
import com.ldf.solrevex.view.domain.model.formattedSeasonAndEpisode
import com.ldf.solrevex.view.domain.model.getRemainingDays
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.solrevex.view.domain.model.isUnitContent
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton.DownloadButtonState.DownloadCompleteState
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton.DownloadButtonState.DownloadIdleState
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton.DownloadButtonState.DownloadProgressState
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton
import download.DownloadEvent

/**
 * List adapter whose rows and click callbacks all run through inner holders, so each holder can
 * reach the fragment, the listener and the shared state below. The diff callback gets the context
 * type, so item comparison can differ by context.
 */
class ContentAdapter(
    val fragment: Fragment,
    private val contentType: ContentType,
    private val contextType: ContextType,
    val isLoggedIn: Boolean,
    private val withViewPool: Boolean,
    val listener: HomeActionListener
) : ListAdapter<TypedItem, BaseHolder>(ContentDiffCallback(contextType)){
    /**
     * Shared by every carousel RecyclerHolder only when withViewPool is true, so inner rows can be
     * reused across carousels.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Scroll state of each nested carousel, keyed by the outer adapter position it had when saved;
     * it is written by saveState and read in RecyclerHolder.bind.
     */
    val nestedRecyclerStates = SparseArray<Parcelable>()
    /**
     * Spinner tint: black for an audio playlist or any watch list, white otherwise, so the spinner
     * contrasts with those screens' backgrounds.
     */
    private val loaderColor =
        if ((contextType == ContextType.PLAYLIST && contentType == ContentType.AUDIO) || contextType == ContextType.WATCH_LIST) Color.BLACK else Color.WHITE

    /**
     * Submitting an empty list lets ListAdapter diff the old rows away instead of resetting the
     * whole adapter.
     */
    fun clear() {
        submitList(emptyList())
    }

    /**
     * Drops saved carousel scroll positions, for example before a new list whose positions would
     * point at different carousels.
     */
    fun clearNestedRecyclerViewStates() {
        nestedRecyclerStates.clear()
    }

    /**
     * Applies one download event to the first EpisodeItem whose episode has the event's media id
     * and writes the same download state to the item and to its episode. The row is then rebound
     * with the event as payload. Events for media that is not in the list are ignored.
     */
    fun dispatchDownloadEvent(event: DownloadEvent) {
        // indexOfFirst stops at the first match, so a second row for the same media id keeps its
        // old state.
        val position = currentList.indexOfFirst { it is EpisodeItem && it.episode.mediaId == event.downloadableContent.mediaId }
        if (position != -1) {
            val item = currentList[position] as EpisodeItem
            val episode = item.episode

            // Progress -2 flags a failed download, -1 means no download is running
            if (event is DownloadEvent.Started) {
                item.downloadProgress = 0
                item.downloadState = DownloadState.DOWNLOADING
                episode.downloadState = DownloadState.DOWNLOADING
            } else if (event is DownloadEvent.Progress) {
                item.downloadProgress = event.progress
                item.downloadState = DownloadState.DOWNLOADING
                episode.downloadState = DownloadState.DOWNLOADING
            } else if (event is DownloadEvent.Failed) {
                item.downloadProgress = -2
                item.downloadState = DownloadState.ERROR
                episode.downloadState = DownloadState.ERROR
            } else if (event is DownloadEvent.Finished) {
                item.downloadProgress = -1
                item.downloadState = DownloadState.DOWNLOADED
                episode.downloadState = DownloadState.DOWNLOADED
            } else if (event is DownloadEvent.Deleted) {
                item.downloadProgress = -1
                item.downloadState = DownloadState.NONE
                episode.downloadState = DownloadState.NONE
            }

            // Passing the event as payload sends the rebind to the three-argument
            // onBindViewHolder, which refreshes only the download button and leaves image, text
            // and listeners alone.
            notifyItemChanged(position, event)
        }
    }

    /**
     * Unlike download events, this updates every matching EpisodeItem and rebinds each one fully,
     * so updateProgress redraws the progress bar from the new watchedPosition.
     */
    fun dispatchWatchPositionUpdate(episode: Episode, watchedPosition: Int) {
        currentList.forEachIndexed { index, contentItem ->
            if (contentItem is EpisodeItem && contentItem.episode.mediaId == episode.mediaId) {
                contentItem.episode.watchedPosition = watchedPosition
                // The item is changed in place, so ListAdapter sees no new list and this explicit
                // notify is what redraws the row.
                notifyItemChanged(index)
            }
        }
    }

    /**
     * The item's code is the view type, so onCreateViewHolder must know a branch for each code an
     * item can carry.
     */
    override fun getItemViewType(position: Int) = currentList[position].code

    override fun onBindViewHolder(holder: BaseHolder, position: Int) = holder.bind(currentList[position])

    /**
     * Some codes pick a layout from contentType and contextType as well. An EPISODE row, for
     * example, becomes a VideoEpisodeHolder for VIDEO content, a ProgramEpisodeHolder in a
     * PLAYLIST or WATCH_LIST context, and an EpisodeHolder otherwise. Any code without a branch
     * gets an empty holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return when (viewType) {
            ViewType.TITLE.value -> TitleHolder(parent.viewBinding(TitleInflater))
            ViewType.RECYCLER.value -> RecyclerHolder(parent.viewBinding(RecyclerViewItemInflater))
            ViewType.LOADER.value -> ProgressHolder(parent.viewBinding(IndeterminateProgressInflater))
            // Max cards use one holder class with three layouts, chosen from the content type.
            ViewType.MAX_CARD.value -> ButtonsViewHolder(this, parent.viewBinding(when (contentType) {
                ContentType.VIDEO -> VideoMaxCardInflater
                ContentType.AUDIO -> AudioMaxCardInflater
                else -> VideoMaxCardAltInflater
            }))
            ViewType.NO_INTERNET.value -> NoInternetViewHolder(this, parent.viewBinding(NoInternetItemInflater))
            ViewType.BUTTON.value -> ButtonHolder(parent.viewBinding(ButtonItemInflater))
            ViewType.PROGRAM_XL.value -> ProgramXlViewHolder(this, parent.viewBinding(ProgramXlItemInflater))
            ViewType.PLAYLIST_PAIR.ordinal -> PlaylistPairViewHolder(this, parent.viewBinding(itemPlaylistPairInflater))
            ViewType.AUDIO_PLAYLIST_XL.ordinal -> PlaylistXlViewHolder(this, parent.viewBinding(itemPlaylistXlInflater))
            ViewType.GAME_XL.ordinal -> GameXlViewHolder(this, parent.viewBinding(itemGameXlInflater))
            ViewType.GAME_PAIR.ordinal -> GamePairViewHolder(this, parent.viewBinding(itemGameVerticalPairInflater))
            // Video episodes use the typed ItemVideoEpisodeBinding, while the audio holders look
            // their views up by id, so they can be used with more than one layout.
            ViewType.EPISODE.value -> when (contentType) {
                ContentType.VIDEO -> VideoEpisodeHolder(parent.viewBinding(VideoEpisodeBindingInflater.INSTANCE))
                else -> when (contextType) {
                    ContextType.PLAYLIST, ContextType.WATCH_LIST -> ProgramEpisodeHolder(parent.viewBinding(PlaylistEpisodeBindingInflater.INSTANCE))
                    else -> EpisodeHolder(parent.viewBinding(AudioEpisodeBindingInflater.INSTANCE))
                }
            }
            // In the XL case only the PLAYLIST context gets the program layout; WATCH_LIST falls
            // through to the plain audio XL layout.
            ViewType.EPISODE_XL.value -> when (contentType) {
                ContentType.VIDEO -> VideoEpisodeXlHolder(parent.viewBinding(ItemVideoEpisodeXlInflater))
                else -> when (contextType) {
                    ContextType.PLAYLIST -> ProgramEpisodeHolder(parent.viewBinding(PlaylistEpisodeXlInflater))
                    else -> EpisodeHolder(parent.viewBinding(AudioEpisodeXlInflater))
                }
            }
            ViewType.SEPARATOR.value -> SeparatorHolder(parent.viewBinding(SeparatorInflater))
            ViewType.PROFILE_REMAINING_TIME.value -> RemainingTimeHolder(parent.viewBinding(RemainingTimeInflater))
            ViewType.PROFILE_PERSONALIZATION.value -> PersonalizationHolder(parent.viewBinding(PersonalizationCardInflater))
            ViewType.PROFILE_NO_CONTENT.value -> ProfileNoContentHolder(parent.viewBinding(ProfileNoContentInflater))
            ViewType.WATCHED_REMAINING_TIME.value -> RemainingTimeHolder(parent.viewBinding(WatchedRemainingTimeInflater))
            ViewType.WATCHED_EPISODE.value -> WatchedEpisodeHolder(parent.viewBinding(WatchedEpisodeInflater))
            ViewType.SEARCH_NO_RESULT.value -> SearchNoResultHolder(parent.viewBinding(SearchNoResultInflater))
            ViewType.SEARCH_SEPARATOR.value -> SearchSeparatorHolder(parent.viewBinding(SearchSeparatorInflater))
            else -> EmptyItemViewHolder(parent.viewBinding(EmptyInflater).root)
        }
    }

    /**
     * The state is saved before the holder is handed back to the pool, while
     * bindingAdapterPosition still names the row it showed.
     */
    override fun onViewRecycled(holder: BaseHolder) {
        saveState(holder)
        super.onViewRecycled(holder)
    }

    /**
     * Only carousel rows have state to keep; all other holders are ignored. The layoutManager
     * field is null until the holder has been bound once, and then null is stored.
     */
    fun saveState(holder: BaseHolder) {
        if (holder is RecyclerHolder) {
            // Keyed by the outer position, so a later bind of the same position restores this
            // scroll offset even in a new holder.
            nestedRecyclerStates.put(holder.bindingAdapterPosition, holder.layoutManager?.onSaveInstanceState())
        }
    }

    /**
     * With payloads, only DownloadEvent payloads on download-capable holders are acted on, and
     * every other payload does nothing. Without payloads, the call falls back to the full bind.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // A safe cast is used because the row at this position may no longer be an
                // EpisodeItem by the time the payload is delivered.
                if (payload is DownloadEvent && holder is DownloadableHolder) {
                    val item = currentList[position] as? EpisodeItem
                    item?.let { holder.updateDownload(item) }
                }
            }
        } else {
            // The base implementation calls the two-argument onBindViewHolder, which runs the
            // holder's full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Replaces the whole list with one LoaderItem, which ProgressHolder shows as a spinner.
     */
    fun showLoader() {
        submitList(listOf(LoaderItem.get()))
    }

    /**
     * Changes the ButtonItem at this position in place and redraws it. NO_POSITION (a holder that
     * is no longer in the adapter) and positions holding other item types are ignored.
     */
    fun updateButtonLoadingState(position: Int, isLoading: Boolean) {
        if (position != RecyclerView.NO_POSITION) {
            (currentList[position] as? ButtonItem)?.let {
                it.isLoading = isLoading
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Section header with an optional leading icon and a "see more" button.
     */
    inner class TitleHolder(
        private val binding: ItemTitleBinding
    ) : BaseHolder(binding.root) {
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is TitleItem) return
            binding.applyItemLayout(viewItem)

            // The drawable is cleared when the item has none, because a recycled holder may still
            // show the icon from its last item.
            viewItem.getStartCompoundDrawableRes()?.let {
                binding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0)
            } ?: binding.tvTitle.setCompoundDrawables(null, null, null, null)

            binding.tvTitle.text = viewItem.title

            // A blank linkMore means there is nowhere to go, so the button is removed from the
            // layout.
            if (viewItem.linkMore.isBlank())
                binding.btnSeeMore.gone()
            else {
                binding.btnSeeMore.visible()
                binding.btnSeeMore.setThemeColors(viewItem.themeColor)

                // The click listener is set again on each bind so that it always holds the current
                // item.
                binding.btnSeeMore.setOnClickListener(ContentClickListener2(this@ContentAdapter, viewItem, 3))
            }
        }
    }

    /**
     * Row that contains a horizontal carousel; its inner BlockAdapter shows the block's items.
     */
    inner class RecyclerHolder(private val binding: ItemRecyclerViewBinding): BaseHolder(binding.root) {
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is RecyclerBlockItem) return
            blockType = viewItem.blockType
            binding.applyItemLayout(viewItem)
            binding.recyclerView.let {
                // The height is only changed when the carousel has already been measured with a
                // height above zero.
                if (it.height > 0) it.updateLayoutParams { height = viewItem.height }
                // The shared pool is set before the adapter, so inner holders come from it as soon
                // as items are laid out.
                if (withViewPool) it.setRecycledViewPool(viewPool)
                it.setHasFixedSize(true)
                it.isNestedScrollingEnabled = false
                // Kept in a field so saveState can read the scroll state later without casting
                // again.
                layoutManager = it.layoutManager as? LinearLayoutManager
                // The state is restored before the adapter is set. A SparseArray gives null for a
                // position with no entry, and then no saved state is applied.
                it.layoutManager?.onRestoreInstanceState(nestedRecyclerStates[bindingAdapterPosition])
                // A new BlockAdapter is built on each bind, so no inner list survives from this
                // holder's last carousel.
                val adapter =
                    BlockAdapter(
                        fragment = fragment,
                        blockType = this.blockType,
                        contentType = viewItem.type,
                        listener = listener
                    )
                adapter.submitList(viewItem.items)
                it.adapter = adapter
            }
        }

        /**
         * Null until the first bind, or when the carousel's layout manager is not a
         * LinearLayoutManager.
         */
        var layoutManager: LinearLayoutManager? = null

        /**
         * Set at the start of bind; it must be set before any read, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        lateinit var blockType: BlockType
    }

    /**
     * Text button row; while the item is loading, a spinner shows in place of the button.
     */
    inner class ButtonHolder(private val binding: ItemButtonBinding) : BaseHolder(binding.root) {
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is ButtonItem) return
            binding.applyItemLayout(viewItem)
            binding.button.text = viewItem.buttonText
            binding.button.underlineTextButton()

            // isLoading is set from outside through updateButtonLoadingState, which then rebinds
            // this row.
            if (viewItem.isLoading) {
                binding.button.invisible()
                binding.progress.visible()
            } else {
                binding.button.visible()
                binding.progress.gone()
            }
            // The listener is on the root, not on the inner button, so the whole row takes the
            // tap.
            binding.root.setOnClickListener(ButtonClickListener(this@ContentAdapter, 0))
        }
    }

    /**
     * Used for both the profile and the watched remaining-time layouts, so views are found by id
     * and both layouts must have tv_remaining_time and slider.
     */
    inner class RemainingTimeHolder(private val binding: ViewBinding) : BaseHolder(binding.root) {
        /**
         * Looked up once when the holder is created, not on each bind.
         */
        private val titleView: TextView = itemView.findViewById(R.id.tv_remaining_time)
        private val slider: Slider = itemView.findViewById(R.id.slider)
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is RemainingTimeItem) return
            binding.applyItemLayout(viewItem)

            // With no item color, the colors set by the last item bound to this holder stay in
            // place.
            viewItem.color?.let {
                titleView.setTextColor(it)
                slider.trackActiveTintList = ColorStateList.valueOf(it)
            }

            val hasNoLimitTime = viewItem.isUnlimited
            val remainingTime = viewItem.todayRemainingTime

            // Cases are checked in order, so unlimited comes first even when the remaining time is
            // zero or less. Then a value of zero or less reads as limit reached, values from 1 to
            // 59 use the short label, and 60 or more builds a plural string from the formatted
            // remaining and total times.
            val title = when {
                hasNoLimitTime -> itemView.context.resources.getString(R.string.remaining_time_no_limit)
                remainingTime <= 0 -> itemView.context.resources.getString(R.string.remaining_limit_reached)
                // The plural quantity comes from the item's stringType value, not from the time
                // itself.
                remainingTime < 60 -> itemView.context.resources.getString(R.string.remaining_time_inf)
                else -> itemView.context.resources.getQuantityString(
                    R.plurals.remaining_time,
                    viewItem.stringType.value,
                    viewItem.formatTime(
                        itemView.context,
                        viewItem.remainingTimeHours,
                        viewItem.remainingTimeMinutes
                    ),
                    viewItem.formatTime(
                        itemView.context,
                        viewItem.totalLimitTimeHours,
                        viewItem.totalLimitTimeMinutes
                    )
                )
            }
            titleView.text = title

            // Slider requires valueTo above valueFrom and a value within that range, so both are
            // clamped here.
            val totalTime = viewItem.todayLimitTime
            // With a limit of zero or less, 1 is used so the range stays valid; for example
            // todayLimitTime 0 gives a 0 to 1 track.
            slider.valueTo = if (totalTime > 0) totalTime.toFloat() else 1F
            // For example, with a limit of 90, a remaining time of -5 sets 0, 120 sets 90, and 45
            // sets 45.
            slider.value = when {
                remainingTime < 0 -> 0f
                remainingTime > totalTime -> slider.valueTo
                else -> remainingTime.toFloat()
            }
        }
    }

    /**
     * Promotion card painted with the theme's gradient; its button reports click action 3.
     */
    inner class PersonalizationHolder(
        private val binding: ItemPersonalizationCardBinding
    ) : BaseHolder(binding.root) {
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is PersonalizationItem) return
            binding.applyItemLayout(viewItem)

            // The start and end colors come from the theme's resolved color extensions.
            val theme = viewItem.themeColor
            val startColor = theme.resolvedStartColor
            val endColor = theme.resolvedEndColor
            binding.root.setGradientColors(startColor, endColor)

            binding.btnThisWay.setOnClickListener(ButtonClickListener(this@ContentAdapter, 3))
        }
    }

    /**
     * Empty-state card; its texts are resolved with the view's context, so they can come from
     * resources.
     */
    inner class ProfileNoContentHolder(
        private val binding: ItemProfileNoContentBinding
    ) : BaseHolder(binding.root) {
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is NoContentBlock) return
            binding.applyItemLayout(viewItem)

            // Hidden info stays invisible instead of gone, so it keeps its space.
            if (viewItem.displayInfo)
                binding.tvInfo.visible()
            else
                binding.tvInfo.invisible()

            binding.ivImage.setImageResource(viewItem.image)
            binding.tvTitle.text = viewItem.title.asString(binding.tvTitle.context)
            binding.tvSubtitle.text = viewItem.subtitle.asString(binding.tvSubtitle.context)
        }
    }

    /**
     * Episode card for audio playlist and watch list screens. It serves both the normal and the XL
     * playlist layouts, so the description and remaining-days views are nullable, because a layout
     * may not have them.
     */
    inner class ProgramEpisodeHolder(
        private val binding: ViewBinding
    ) : DownloadableHolder(binding.root) {
        private val imageView: ImageView = itemView.findViewById(R.id.image)
        private val infoView: TextView = itemView.findViewById(R.id.tv_info)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        /**
         * findViewById gives null when the layout has no such id, and the safe calls below then
         * skip the work.
         */
        private val descriptionView: TextView? = itemView.findViewById(R.id.tv_description)
        private val remainingDaysView: TextView? = itemView.findViewById(R.id.tv_remaining_days)

        override val btnDownload: SolrevexDownloadButton = itemView.findViewById(R.id.btn_download)
        override val progressIndicator: LinearProgressIndicator = itemView.findViewById(R.id.progress_indicator)

        override fun bind(viewItem: TypedItem) {
            if (viewItem !is EpisodeItem) return
            binding.applyItemLayout(viewItem)
            // The LIGHT card style always overrides the item's own style on this layout.
            initDownloadButton(viewItem, CardStyle.LIGHT)
            updateProgress(viewItem)

            // The last argument selects the click action
            imageView.setOnClickListener(HeaderContentClickListener(this@ContentAdapter, viewItem, this, 0))
            infoView.setOnClickListener(HeaderContentClickListener(this@ContentAdapter, viewItem, this, 1))
            titleView.setOnClickListener(HeaderContentClickListener(this@ContentAdapter, viewItem, this, 2))
            descriptionView?.setOnClickListener(ContentClickListener2(this@ContentAdapter, viewItem, 1))

            val episode = viewItem.episode

            // append adds to the text already there, so it is cleared first; otherwise a recycled
            // holder would keep text from its last episode.
            infoView.text = null
            // With no parent program, an empty name leaves just the line break before the episode
            // line.
            val title = episode.motherProgram?.name ?: ""
            infoView.append("$title\n", R.color.light_gray)

            val seasonAndEpisode = episode.formattedSeasonAndEpisode
            infoView.append("$seasonAndEpisode - ", R.color.light_gray)
            infoView.append(episode.formattedDurationClock, R.color.white)

            titleView.text = episode.title

            // The same value, imageHeight, is passed as both width and height, so the resized
            // image is square.
            val imageUrl = AppConfig.getResizedImageUrl(episode.image, viewItem.imageHeight, viewItem.imageHeight)
            imageView.load(fragment, imageUrl, 10)

            descriptionView?.text = episode.description
            descriptionView?.setTextColor(itemView.context.getColor(viewItem.textColor))

            // The label is hidden unless the remaining days are above zero, but its text is still
            // set each time.
            remainingDaysView?.apply {
                visibleIf(episode.getRemainingDays() > 0)
                text = itemView.context.getString(R.string.remaining_days, episode.getRemainingDays())
            }

        }
    }

    /**
     * Default audio episode card for episode and XL layouts outside playlists. Its view ids are
     * camelCase, unlike the snake_case ids of ProgramEpisodeHolder.
     */
    inner class EpisodeHolder(
        private val binding: ViewBinding
    ) : DownloadableHolder(binding.root) {
        private val imageView: ImageView = itemView.findViewById(R.id.image)
        private val infoView: TextView = itemView.findViewById(R.id.tvInfo)
        private val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        private val descriptionView: TextView? = itemView.findViewById(R.id.tvDescription)
        private val remainingDaysView: TextView? = itemView.findViewById(R.id.tvRemainingDays)

        override val btnDownload: SolrevexDownloadButton = itemView.findViewById(R.id.btnDownload)

        override val progressIndicator: LinearProgressIndicator = itemView.findViewById(R.id.progress_indicator)
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is EpisodeItem) return
            binding.applyItemLayout(viewItem)

            // Without a style argument, the item's own card style is used.
            initDownloadButton(viewItem)
            updateProgress(viewItem)

            imageView.setOnClickListener(ContentClickListener(this@ContentAdapter, viewItem, this, 0))
            infoView.setOnClickListener(ContentClickListener(this@ContentAdapter, viewItem, this, 1))
            titleView.setOnClickListener(ContentClickListener(this@ContentAdapter, viewItem, this, 2))
            descriptionView?.setOnClickListener(ContentClickListener2(this@ContentAdapter, viewItem, 0))

            val episode = viewItem.episode

            // Clears the text first, because the appends below add to whatever is already there.
            infoView.text = null

            // For example, episode number 7 gives "Ep.07 - ", if twoDigits pads to two digits as
            // its name suggests.
            val seasonAndEpisode = "Ep.${episode.number.twoDigits()} - "
            infoView.append(seasonAndEpisode, viewItem.textColor)
            infoView.append(episode.formattedDurationClock, viewItem.textColorLight)

            titleView.setTextColor(itemView.context.getColor(viewItem.textColor))
            titleView.text = episode.title

            val imageUrl = AppConfig.getResizedImageUrl(episode.image, viewItem.imageHeight, viewItem.imageHeight)
            imageView.load(fragment, imageUrl, 10)

            descriptionView?.text = episode.description
            descriptionView?.setTextColor(itemView.context.getColor(viewItem.textColor))

            remainingDaysView?.apply {
                setTextColor(itemView.context.getColor(viewItem.textColor))
                visibleIf(episode.getRemainingDays() > 0)
                text = itemView.context.getString(R.string.remaining_days, episode.getRemainingDays())
            }

        }
    }

    /**
     * Video episode card. Its typed binding makes every view non-null, so no safe calls are
     * needed; it binds only EpisodeItem2, which is also an EpisodeItem, since it is passed to
     * initDownloadButton.
     */
    inner class VideoEpisodeHolder(
        private val binding: ItemVideoEpisodeBinding
    ) : DownloadableHolder(binding.root) {
        private val imageView = binding.image
        private val infoView = binding.tvInfo
        private val titleView = binding.tvTitle
        private val descriptionView = binding.tvDescription
        private val remainingDaysView = binding.tvRemainingDays
        private val programTitleView = binding.tvProgramTitle

        override fun bind(viewItem: TypedItem) {
            if (viewItem !is EpisodeItem2) return
            binding.applyItemLayout(viewItem)
            initDownloadButton(viewItem)
            updateProgress(viewItem)

            imageView.setOnClickListener(ContentClickListener3(this@ContentAdapter, viewItem, this, 0))
            infoView.setOnClickListener(ContentClickListener3(this@ContentAdapter, viewItem, this, 1))
            titleView.setOnClickListener(ContentClickListener3(this@ContentAdapter, viewItem, this, 2))
            descriptionView.setOnClickListener(ContentClickListener2(this@ContentAdapter, viewItem, 2))

            val episode = viewItem.episode

            infoView.text = null

            // A unit content has no episode number, so neither the number nor the program title is
            // shown.
            if (!episode.isUnitContent) {
                val seasonAndEpisode = "Ep.${episode.number.twoDigits()} - "
                infoView.append(seasonAndEpisode, viewItem.textColor)
                // The parent program's name is only shown on playlist and watch list screens,
                // where episodes from different programs are mixed.
                if (viewItem.contextType.oneOf(ContextType.PLAYLIST, ContextType.WATCH_LIST)) {
                    programTitleView.setTextColor(itemView.context.getColor(viewItem.textColor))
                    programTitleView.text = episode.motherProgram?.name ?: ""
                    programTitleView.visible()
                } else {
                    programTitleView.gone()
                }
            } else {
                programTitleView.gone()
            }

            // The duration is appended after the optional episode number, so a unit content shows
            // only its duration.
            infoView.append(episode.formattedDurationInMinutes, viewItem.textColorLight)

            titleView.setTextColor(itemView.context.getColor(viewItem.textColor))
            titleView.text = episode.title

            // The image size comes from dimension resources, not from the item.
            val imageUrl = AppConfig.getResizedImageUrl(episode.image, itemView.context.dimensInPx(R.dimen.episode_image_width), itemView.context.dimensInPx(R.dimen.episode_image_height))
            imageView.load(fragment, imageUrl, 10)

            // The item builds its own time label; a null or empty label hides the view.
            val time = viewItem.getEpisodeTimeLabel(itemView.context)

            // The text is set even when the view is hidden.
            remainingDaysView.apply {
                visibleIf(!time.isNullOrEmpty())
                text = time
                setTextColor(itemView.context.getColor(viewItem.textColor))
            }

            descriptionView.text = episode.description
            descriptionView.setTextColor(itemView.context.getColor(viewItem.textColor))

        }

        override val btnDownload: SolrevexDownloadButton = binding.btnDownload
        override val progressIndicator: LinearProgressIndicator
                = binding.progressIndicator
    }

    /**
     * Large video episode card; the whole card is one tap target with click action 6.
     */
    inner class VideoEpisodeXlHolder(
        private val binding: ItemVideoEpisodeXlBinding
    ) : DownloadableHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is EpisodeXlItem) return
            binding.applyItemLayout(viewItem)
            initDownloadButton(viewItem)
            updateProgress(viewItem)

            // The click listener comes from the home package under an alias, not from the
            // ContentClickListener this adapter uses elsewhere.
            binding.root.setOnClickListener(HomeContentClickListener(this@ContentAdapter, viewItem, this, 6))

            val episode = viewItem.episode

            // For example, an episode that is not a unit content shows "<season and episode> -
            // <minutes>", and a unit content shows only the minutes.
            binding.tvInfo.text = if (!episode.isUnitContent) "${episode.formattedSeasonAndEpisode} - ${episode.formattedDurationInMinutes}" else episode.formattedDurationInMinutes

            // This XL card is the only one sized from the item's own width and height.
            val imageUrl = AppConfig.getResizedImageUrl(episode.image, viewItem.imageWidth, viewItem.imageHeight)
            binding.image.load(fragment, imageUrl, 10)

            binding.tvRemainingDays.apply {
                visibleIf(episode.getRemainingDays() > 0)
                text = itemView.context.getString(R.string.remaining_days, episode.getRemainingDays())
            }
        }

        override val btnDownload: SolrevexDownloadButton = binding.btnDownload
        override val progressIndicator: LinearProgressIndicator
            = binding.progressIndicator
    }

    /**
     * History row for a watched episode. It has no download or progress views, so it extends
     * BaseHolder directly.
     */
    inner class WatchedEpisodeHolder(
        private val binding: ItemWatchedEpisodeBinding
    ) : BaseHolder(binding.root) {
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is WatchedEpisodeItem) return
            binding.applyItemLayout(viewItem)

            // Cleared first, since the appends below add to the existing text.
            binding.tvInfo.text = null

            val episode = viewItem.episode

            // A media id that contains "audio" gets the headphone icon, and any other id gets the
            // play icon.
            binding.icContentType.setImageResource(if (episode.mediaId.contains("audio")) R.drawable.ic_headphone_audio else R.drawable.ic_play_video)
            val seasonAndEpisode = "Ep.${episode.number.twoDigits()} - "
            binding.tvInfo.append(seasonAndEpisode, R.color.light_gray)
            binding.tvInfo.append(episode.formattedDurationClock, R.color.white)

            binding.tvEpisodeTitle.text = episode.title
            // Reads episode.program here, while the other holders read motherProgram.
            binding.tvShowTitle.text = episode.program.name

            val imageUrl = AppConfig.getResizedImageUrl(episode.image, itemView.context.dimensInPx(R.dimen.episode_image_width), itemView.context.dimensInPx(R.dimen.episode_image_height))
            binding.image.load(fragment, imageUrl, 10)
        }

    }

    /**
     * Spinner row shown by showLoader.
     */
    inner class ProgressHolder(
        val binding: ItemIndeterminateProgressBinding
    ) : BaseHolder(binding.root) {
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is LoaderItem) return
            binding.applyItemLayout(viewItem)
            binding.progress.isIndeterminate = true
            // The tint is the adapter-wide loaderColor, fixed when the adapter is built.
            binding.progress.indeterminateTintList = ColorStateList.valueOf(loaderColor)
        }
    }

    /**
     * Thin divider whose color and side margins come from the item.
     */
    inner class SeparatorHolder(
        private val binding: ItemSeparatorBinding
    ) : BaseHolder(binding.root) {
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is SeparatorItem) return
            binding.applyItemLayout(viewItem)

            val root = binding.root

            // setBackgroundColor replaces whatever background applyItemLayout may have set just
            // before.
            root.setBackgroundColor(root.context.getColor(viewItem.color))
            // 128 out of 255 is about half opacity. The alpha is set on the drawable that was just
            // made, so the stored color stays as it was.
            root.background.alpha = BACKGROUND_SEPARATOR_ALPHA_50

            // Only start and end margins are set here; the top and bottom margins were already set
            // by applyItemLayout.
            root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = viewItem.marginStart
                marginEnd = viewItem.marginEnd
            }
        }
    }

    /**
     * No-result row; apart from the shared row layout, the layout itself has nothing to bind.
     */
    inner class SearchNoResultHolder(
        private val binding: ItemSearchNoResultBinding
    ) : BaseHolder(binding.root) {
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is SearchNoResultItem) return
            binding.applyItemLayout(viewItem)
        }
    }

    /**
     * Search divider; like the no-result row, it only gets the shared layout values.
     */
    inner class SearchSeparatorHolder(
        private val binding: ItemSearchSeparatorBinding
    ) : BaseHolder(binding.root) {
        override fun bind(viewItem: TypedItem) {
            if (viewItem !is SearchSeparatorItem) return
            binding.applyItemLayout(viewItem)
        }
    }

    /**
     * Base for episode cards that show a download button and a watch progress bar. Each subclass
     * supplies the two views from its own layout, and updateDownload is also called alone for
     * download payloads.
     */
    abstract inner class DownloadableHolder(itemView: View): BaseHolder(itemView) {
        abstract val btnDownload: SolrevexDownloadButton
        abstract val progressIndicator: LinearProgressIndicator

        /**
         * cardStyle overrides the item's style when it is given; ProgramEpisodeHolder passes
         * LIGHT.
         */
        fun initDownloadButton(viewItem: EpisodeItem, cardStyle: CardStyle? = null) {
            // Only premium episodes can be downloaded, so only they get a visible button and a
            // click handler.
            if (viewItem.episode.isPremium) {
                btnDownload.setStyle(cardStyle ?: viewItem.style)
                updateDownload(viewItem)
                btnDownload.setOnClickListener(ClickHandler(2, this@ContentAdapter, viewItem))
                btnDownload.visible()
            } else {
                // The listener is removed as well as the button hidden, so a recycled holder keeps
                // no handler from a premium episode.
                btnDownload.gone()
                btnDownload.setOnClickListener(null)
            }
        }

        /**
         * Colors and fills the watch progress bar.
         */
        fun updateProgress(viewItem: EpisodeItem) {
            // This checks the item's isPremium, while initDownloadButton checks the episode's.
            if (viewItem.isPremium) {
                progressIndicator.setIndicatorColor(
                    itemView.context.getColor(R.color.gold_400),
                    itemView.context.getColor(R.color.gold_600)
                )
            } else {
                progressIndicator.setIndicatorColor(
                    itemView.context.getColor(R.color.accent_variant),
                    itemView.context.getColor(R.color.accent)
                )
            }

            val episode = viewItem.episode
            // A position of zero or less hides the bar; any positive value shows it.
            if (episode.watchedPosition > 0) {
                // The maximum is the duration in seconds cut to an Int, and the watched position
                // is set against it; for example, a position of 300 with a duration of 1200 fills
                // a quarter of the bar.
                progressIndicator.max = episode.durationInSeconds.toInt()
                progressIndicator.progress = episode.watchedPosition
                progressIndicator.visible()
            } else {
                progressIndicator.gone()
            }
        }

        /**
         * Chooses the button state: DOWNLOADED and DOWNLOADING are checked first, and only after
         * them does the -2 failure marker in downloadProgress count. Every other case falls to the
         * last branch.
         */
        fun updateDownload(viewItem: EpisodeItem) {
            btnDownload.setState(
                when {
                    // The check order matters: an item still marked DOWNLOADING with progress -2
                    // takes the Downloading branch.
                    viewItem.downloadState == DownloadState.DOWNLOADED -> DownloadIdleState
                    viewItem.downloadState == DownloadState.DOWNLOADING -> SolrevexDownloadButton.DownloadButtonState.Downloading(
                        progress = viewItem.downloadProgress
                    )
                    // Reached only when the state is neither DOWNLOADED nor DOWNLOADING, as after
                    // a Failed event that set ERROR.
                    viewItem.downloadProgress == -2 -> DownloadProgressState
                    else -> DownloadCompleteState
                }
            )
        }
    }

    /**
     * Root of all holders in this adapter. Each bind first checks the item's type and returns
     * without changes when it does not match, so a wrong view type leaves the row as it was.
     */
    abstract class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(viewItem: TypedItem)

        companion object {
            // Applies the layout values every item carries to the binding's root view. It is
            // called at the start of each bind, so it runs before the holder's own colors and
            // margins.
            fun ViewBinding.applyItemLayout(viewItem: TypedItem) {
                // The item's height is written on every bind, so a reused row never keeps the last
                // item's height.
                root.updateLayoutParams { height = viewItem.height }
                // A null padding keeps the root's current padding, so the layout's own padding
                // stays unless the item overrides it.
                root.updatePadding(
                    top = viewItem.paddingTop ?: root.paddingTop,
                    bottom = viewItem.paddingBottom ?: root.paddingBottom
                )
                // Top and bottom margins are always set from the item. The root's layout params
                // must be MarginLayoutParams, or this cast fails.
                root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = viewItem.marginTop
                    bottomMargin = viewItem.marginBottom
                }
                when {
                    // A drawable resource wins over a color resource. When both are null the
                    // background is left untouched, so the row keeps whatever it had before.
                    viewItem.backgroundDrawableRes != null -> root.setBackgroundResource(viewItem.backgroundDrawableRes!!)
                    viewItem.backgroundColorRes != null -> root.backgroundColor(viewItem.backgroundColorRes!!)
                }
            }
        }
    }

    /**
     * Values shared by the holders.
     */
    companion object {
        /**
         * Alpha for separator backgrounds on the 0 to 255 drawable scale, where 128 is about 50
         * percent.
         */
        const val BACKGROUND_SEPARATOR_ALPHA_50 = 128
    }
}
