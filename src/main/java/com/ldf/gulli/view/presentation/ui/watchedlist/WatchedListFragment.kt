package com.ldf.gulli.view.presentation.ui.watchedlist

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.graphics.Insets
import androidx.navigation.NavArgsLazy
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentWatchedListBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.contentType
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import dimension.toPx
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.profile.ConstraintValueUpdater
import app.parental.ui.MenuMarginUpdater
import app.billing.MediaLauncher
import playlist.AudioPlaylistView
import presentation.ActivityComponent
import app.presentation2.WatchedListFragmentArgs
import app.presentation2.WatchedListViewModel
import app.sound.SoundType
import toast.Toaster

/**
 * Shows watched episodes in a three-column grid, for the content type in the navigation arguments.
 * The title appears behind a resume icon.
 */
class WatchedListFragment : ActivityComponent<FragmentWatchedListBinding, WatchedListViewModel>(),
    AudioPlaylistView, View.OnClickListener {

    lateinit var toaster: Toaster

    lateinit var launcher: MediaLauncher

    /**
     * Built on first access. The click lambdas read toaster and launcher only when a click
     * happens, so both must be set by then, not when the list is configured.
     */
    private val lazyConfiguration = lazy {
        blockListConfiguration {
            adapter = VideoAdapter().apply {
                // A position with no episode is ignored and plays no sound. The same holds for the
                // other three listeners.
                setOnItemClickListener { view, position ->
                    getViewModel().getSafeEpisodeAt(position)?.let { episode ->
                        getSoundBoard().play(SoundType.SELECT)
                        handleVideoClick(
                            toaster,
                            launcher,
                            episode,
                            position,
                            view,
                            getPlayerLauncher(),
                            this@WatchedListFragment
                        )
                    }
                }
                setOnChildItemClickListener { view, position ->
                    getViewModel().getSafeEpisodeAt(position)?.let { episode ->
                        getSoundBoard().play(SoundType.SELECT)
                        toggleAudioPlayer(
                            toaster,
                            launcher,
                            episode,
                            position,
                            view,
                            this@WatchedListFragment
                        )
                    }
                }
                setOnChildLongItemClickListener { view, position ->
                    getViewModel().getSafeEpisodeAt(position)?.let { episode ->
                        getSoundBoard().play(SoundType.SELECT)
                        showAudioSubMenu(
                            episode,
                            position,
                            view
                        )
                    }
                }
                setOnLongItemClickListener { view, position ->
                    getViewModel().getSafeEpisodeAt(position)?.let { episode ->
                        getSoundBoard().play(SoundType.SELECT)
                        showVideoSubMenu(
                            episode,
                            position,
                            view
                        )
                    }
                }

            }
            hasFixedSize = true
            layoutManager = GridLayoutManagerWrapper(
                context,
                3
            )
        }
    }

    override val configuration: BlockListConfiguration
        get() = lazyConfiguration.value

    /**
     * Arguments are parsed on the first read of value. With no arguments bundle, this throws
     * IllegalStateException.
     */
    private val viewModelDelegate: NavArgsLazy<WatchedListFragmentArgs> =
        NavArgsLazy(WatchedListFragmentArgs::class) {
            arguments
                ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    override fun initFlow() {
        super.initFlow()
        collectOnViewLifecycleScope(getViewModel().readOnlyItemViews, ::addItemViews)
        getViewModel().init(viewModelDelegate.value.contentType)
    }

    override fun initUI(insets: Insets) {

        // With no context, the title is set to null.
        getBinding().tvTitle.text = context?.let { context ->
            val drawable = context.getDrawable(R.drawable.ic_resume_24)?.mutate()
            drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicWidth
            )
            drawable?.setTint(context.getColor(R.color.icon_primary))

            val imageSpan = drawable?.let { d ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ImageSpan(
                        d,
                        DynamicDrawableSpan.ALIGN_CENTER
                    )
                } else ImageSpan(
                    d,
                    DynamicDrawableSpan.ALIGN_BASELINE
                )
            }
            // The icon span covers only the first of the three spaces (0 to 1), leaving two spaces
            // between the icon and the title.
            SpannableString("   ${viewModelDelegate.value.title}").apply {
                setSpan(
                    imageSpan,
                    0, 1, 0
                )
            }
        }

        if (isSafe()) {
            val binding = getBinding()
            getThemeManager().getWallpaper(ContentType.VIDEO)?.let {
                binding.backgroundPattern.background = it
            }
        }
    }

    override fun initListeners() {
        if (isSafe()) {
            getBinding().btnBack.setOnClickListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getSoundBoard().play(SoundType.DETAILS)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                getSoundBoard().play(SoundType.DETAILS)
                getSafeNavController()?.popBackStack()
            }
        }
    }

    /**
     * A null list is ignored, so the current items stay shown.
     */
    private fun addItemViews(itemViews: List<ItemView?>?) {
        if (itemViews != null) {
            getListAdapter().submitList(itemViews)
        }
    }

    /**
     * Nothing more is ever loaded here.
     */
    override fun onLoadMore() {
    }

    override fun openPlayer(episode: Episode?, position: Int) {
        episode?.let {
            // Audio starts through the view model before the audio player screen opens. Video
            // hands its player content to the launcher instead.
            if (it.contentType.isAudio) {
                getViewModel().playAudioEpisode(it, false)
                launcher.launchAudioPlayer(activity)
            } else {
                launcher.launchVideoPlayer(
                    activity,
                    getPlayerLauncher(),
                    getViewModel().getVideoPlayerContent(it)
                )
            }
        }
    }

    override fun scrollTop() {
        getRecyclerView().smoothScrollToPosition(0)
    }


    override fun updateSpacingWithInsets(
        insets: Insets
    ) {
        val motionLayout = getBinding().root

        val marginHorizontal =
            motionLayout.getContext().getDimens(R.dimen.vms_inner_start_margin) - 41.toPx
        val top = insets.top
        // For example, with a 24px top inset this is 59.toPx + 24.
        val regularTopMargin = 59.toPx + top
        val marginDetail =
            motionLayout.getContext().getDimens(R.dimen.vms_inner_top_margin) - 41.toPx

        val regularTopDetailMargin = insets.top + marginDetail

        // The menu margin goes to every constraint set, unlike the title and list values below.
        motionLayout.applyToAllConstrainSets(MenuMarginUpdater(insets, regularTopDetailMargin))

        motionLayout.applyToConstraintSet(
            R.id.title,
            ConstraintValueUpdater(marginHorizontal + top)
        )
        motionLayout.applyToConstraintSet(
            R.id.recyclerView,
            ConstraintValueUpdater(regularTopMargin)
        )
    }
}
