/*
 * Shows the watched-list screen for the content type and title passed as navigation arguments. It
 * builds a block list from that type, collects the view model's item views into the adapter, and
 * then starts loading with viewModel.init. The title gets a tinted icon in front of it, and the
 * background uses the theme's wallpaper for the type. The back button plays a sound and pops the
 * back stack. Episodes open the audio player or the video player depending on their content type.
 */
package com.ldf.gulli.view.presentation.ui.watchedlist

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.graphics.Insets
import androidx.navigation.fragment.navArgs
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentWatchedListBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.contentType
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import app.ui.toPx
import app.blocks.TypedItem
import app.login.FragmentActionLambda
import javax.inject.Inject
import app.ext2.applyToAllConstrainSets
import androidx.constraintlayout.widget.ConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.billing.MediaLauncher
import app.scroll.AudioPlaylistView
import presentation.ActivityComponent
import app.presentation2.WatchedListFragmentArgs
import app.presentation2.WatchedListViewModel
import app.sound.SoundType
import toast.Toaster

class WatchedListFragment : ActivityComponent<FragmentWatchedListBinding, WatchedListViewModel>(),
    AudioPlaylistView, View.OnClickListener {

    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var launcher: MediaLauncher

    /**
     * The block list of the watched episodes for the content type in the arguments
     * (FragmentActionLambda 15). Built on first access, after the arguments are set.
     */
    private val lazyConfiguration = lazy {
        FragmentActionLambda(this, 15).invoke() as BlockListConfiguration
    }

    override val configuration: BlockListConfiguration
        get() = lazyConfiguration.value

    /**
     * Arguments are parsed on the first read. With no arguments bundle, this throws
     * IllegalStateException.
     */
    val args: WatchedListFragmentArgs by navArgs()

    override fun initFlow() {
        super.initFlow()
        // The collector is attached before init is called, so items the init produces go to
        // addItemViews.
        collectOnViewLifecycleScope(viewModel.itemViews, ::addItemViews)
        viewModel.init(args.contentType)
    }

    override fun initUI(insets: Insets) {

        // With no context the title text is set to null.
        binding.tvTitle.text = context?.let { context ->
            val drawable = context.getDrawable(R.drawable.ic_resume_24)?.mutate()
            // Both bounds use intrinsicWidth, so the icon is drawn square: a 72-pixel-wide
            // drawable gets 72×72 bounds whatever its height.
            drawable?.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicWidth
            )
            drawable?.setTint(context.getColor(R.color.icon_primary))

            // DynamicDrawableSpan.ALIGN_CENTER exists only from API 29 (Q), so older devices fall
            // back to baseline alignment.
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
            // The span covers index 0 to 1, so only the first of the three spaces is replaced by
            // the icon and the other two leave a gap before the title. With a null drawable the
            // span is null.
            SpannableString("   ${args.title}").apply {
                setSpan(
                    imageSpan,
                    0, 1, 0
                )
            }
        }

        // Theme and binding access are skipped when isSafe() fails, and a null wallpaper keeps the
        // layout's own background.
        if (isSafe()) {
            themeManager.getWallpaper(args.contentType)?.let {
                binding.backgroundPattern.background = it
            }
        }
    }

    override fun initListeners() {
        if (isSafe()) {
            binding.btnBack.setOnClickListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including re-creation after a configuration change.
        soundBoard.play(SoundType.DETAILS)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                soundBoard.play(SoundType.DETAILS)
                getSafeNavController()?.popBackStack()
            }
        }
    }

    /**
     * A null list is ignored rather than clearing the adapter. The cast is unchecked, so
     * non-TypedItem elements only fail later, when they are read as TypedItem.
     */
    fun addItemViews(itemViews: List<Any>?) {
        if (itemViews != null) {
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(itemViews as List<TypedItem>)
        }
    }

    override fun onLoadMore() {
    }

    /**
     * A null episode does nothing. For audio the view model starts playback first and then the
     * player screen opens. For video the view model builds the content handed to the launcher.
     */
    override fun openPlayer(episode: Episode?, position: Int) {
        episode?.let {
            if (it.contentType.isAudio) {
                viewModel.playAudioEpisode(it, false)
                launcher.launchAudioPlayer(activity)
            } else {
                launcher.launchVideoPlayer(
                    activity,
                    playerLauncher,
                    viewModel.getVideoPlayerContent(it)
                )
            }
        }
    }

    // No program of its own; the download base and AudioPlaylistView both default to none.
    override fun getProgram(): Program? = null

    override fun scrollTop() {
        recyclerView.smoothScrollToPosition(0)
    }


    override fun updateSpacingWithInsets(
        insets: Insets
    ) {
        val motionLayout = binding.root

        // This value, which comes from the start margin, is used as the title's top margin, offset
        // by the top inset.
        val marginHorizontal =
            motionLayout.getContext().getDimens(R.dimen.vms_inner_start_margin) - 41.toPx
        val top = insets.top
        // With a top inset of 24px this is 59.toPx + 24.
        val regularTopMargin = 59.toPx + top
        val marginDetail =
            motionLayout.getContext().getDimens(R.dimen.vms_inner_top_margin) - 41.toPx

        // The header background's height is the top inset plus the detail margin, so the header
        // grows with the status bar.
        val regularTopDetailMargin = insets.top + marginDetail

        // Every constraint set gets the header height and the title and list top margins. (The
        // other version's updaters, MenuMarginUpdater and ConstraintValueUpdater, target the
        // parental and profile screens' views.)
        motionLayout.applyToAllConstrainSets {
            constrainHeight(R.id.headerBackground, regularTopDetailMargin)
            setMargin(R.id.tvTitle, ConstraintSet.TOP, marginHorizontal + top)
            setMargin(R.id.scrollingContent, ConstraintSet.TOP, regularTopMargin)
        }
    }
}
