/*
 * Shows a video playlist's detail screen. onViewCreated asks the view model to load the playlist
 * named by the navigation argument, and initFlow collects two view-model flows: item lists go to
 * the adapter, and UI states drive the header, analytics and error handling. A Success state must
 * carry PlaylistDetails; its name, image and colour strings fill the header and its colour
 * gradients. onDestroyView stores the nested recycler states and the motion layout progress in the
 * view model, and the next Success puts the header progress back.
 */
package com.ldf.gulli.view.presentation.ui.details.video.playlist

import app.analytics4.DrabeRaOrigin
import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import app.analytics4.VideoDestination
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.navigation.fragment.navArgs
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentPlaylistVideoBinding
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.PlaylistDetails
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import app.blocks.TypedItem
import app.login.FragmentActionLambda
import app.result.ListResult2 as UIState
import dagger.hilt.android.AndroidEntryPoint
import app.ext2.applyToAllConstrainSets
import app.ext2.collectOnViewLifecycleScope
import app.ext2.formatForTracking
import app.ext2.getSafeNavController
import app.ext2.onTransitionProgress
import app.ext2.resizeAndLoad
import app.ui3.GradientUtils
import javax.inject.Inject
import app.billing.MediaLauncher
import playlist.GulliFragment
import app.playlist2.PlaylistVideoFragmentArgs
import app.playlist2.PlaylistViewModel
import app.scroll.AudioPlaylistView
import app.sound.SoundType
import toast.Toaster
import app.ui.gone
import app.ui.invisible
import app.ui.toPx
import app.ui.visible
import app.ui.viewmodel.ViewStateViewModel.ViewState
import app.solrevex.ui.GradientDividerView

@AndroidEntryPoint
class PlaylistVideoFragment : GulliFragment<FragmentPlaylistVideoBinding, PlaylistViewModel>(), AudioPlaylistView,
    View.OnClickListener {

    /**
     * Built on first access to configuration and then reused; the cast throws ClassCastException
     * if the lambda returns anything other than a BlockListConfiguration.
     */
    private val blockListConfiguration by lazy { FragmentActionLambda(this, 28).invoke() as BlockListConfiguration }

    private val args: PlaylistVideoFragmentArgs by navArgs()

    @Inject
    lateinit var launcher: MediaLauncher

    @Inject
    lateinit var toaster: Toaster

    override val configuration: BlockListConfiguration get() = blockListConfiguration

    override fun initFlow() {
        super.initFlow()
        // Items and UI state come on separate flows, so the list can fill whatever state the
        // header is in.
        collectOnViewLifecycleScope(viewModel.itemViews, ::addItemViews)
        collectOnViewLifecycleScope(viewModel.uiState, ::handleUIStateChange)
    }

    override fun initListeners() = withBinding {
        // Registers this fragment to be notified when more items have to be loaded
        attachScrollListener(this@PlaylistVideoFragment)
        btnBack.setOnClickListener(this@PlaylistVideoFragment)
        btnPlayEpisode.setOnClickListener(this@PlaylistVideoFragment)
        // The title becomes visible only once the header transition passes 20%. At 0.2 or below it
        // stays invisible, so it still holds its layout space. A completed transition reports 1
        // at the end state.
        root.onTransitionProgress(R.id.end) { progress, _ ->
            if (progress > 0.2) {
                tvTitle.visible()
            } else {
                tvTitle.invisible()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is rebuilt from the back stack, so
        // the view model receives init again each time.
        viewModel.init(args.linkMore)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                soundBoard.play(SoundType.DETAILS)
                getSafeNavController()?.popBackStack()
            }
            // firstEpisode may be null, in which case openPlayer shows the error toast.
            R.id.btn_play_episode -> openPlayer(viewModel.firstEpisode)
        }
    }

    override fun updateSpacingWithInsets(insets: Insets) {
        // The top inset plus 9 dp in pixels, e.g. a 72 px inset with 9 dp at 27 px gives a 99 px
        // margin. It is written into every constraint set so the start and end states of the
        // motion layout agree.
        val margin = insets.top + 9.toPx
        binding.root.applyToAllConstrainSets {
            setMargin(
                R.id.content,
                ConstraintSet.BOTTOM,
                margin
            )
        }
    }

    // No program of its own; the download base and AudioPlaylistView both default to none.
    override fun getProgram(): Program? = null

    override fun onLoadMore() = viewModel.loadMore()

    /**
     * Animates to adapter position 0 rather than jumping.
     */
    override fun scrollTop() = binding.recyclerView.smoothScrollToPosition(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, so the sound plays once per fragment instance, not on each view
        // recreation.
        soundBoard.play(SoundType.DETAILS)
    }

    override fun openPlayer(episode: Episode?, position: Int) {
        // Each null step shows the same R.string.error toast: a null episode, no player content
        // from the view model, or a null result from the launcher.
        episode?.run {
            viewModel.getVideoPlayerContent(this)?.let { content ->
                launcher.launchVideoPlayer(activity, playerLauncher, content) ?: toaster.show(R.string.error, 0)
            } ?: toaster.show(R.string.error, 0)
        } ?: toaster.show(R.string.error, 0)
    }

    override fun onDestroyView() {
        // Reads the adapter and motion layout before the superclass teardown runs, while the
        // binding is still in use.
        saveVisibleItemStates()
        viewModel.saveViewState(
            ViewState(binding.recyclerView.id, adapter.nestedRecyclerStates),
            ViewState(binding.root.id, binding.root.progress)
        )
        super.onDestroyView()
    }

    fun addItemViews(it: List<Any>?) {
        // A null list is ignored and the adapter keeps what it shows.
        it?.let {
            // The scroll listener asks for the next page again once the list has grown.
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(it as List<TypedItem>)
        }
    }

    fun handleUIStateChange(uiState: UIState<*>) {
        // Loading and any other state fall through to Unit and change nothing.
        when (uiState) {
            is UIState.Success -> {
                (uiState.data as PlaylistDetails).apply {
                    // The screen name comes from the playlist name via formatForTracking; the
                    // properties are set first so the screen hit that follows carries them.
                    pianoAnalytics.setProperties(
                        PianoSetProperties(
                            PianoAnalytics.Name.Custom(name.formatForTracking()),
                            VideoDestination,
                            DrabeRaOrigin.CATEGORY_DETAILS
                        )
                    )

                    // Runs on every Success emission, not only the first.
                    pianoAnalytics.trackScreen()

                    withBinding {
                        binding.progress.gone()
                        binding.tvTitle.text = name
                        binding.headerImage.resizeAndLoad(this@PlaylistVideoFragment, image)
                        binding.contentBackground.visible()
                        // Color.parseColor throws IllegalArgumentException for a colour string it
                        // cannot parse, so both colours must be valid. The gradient runs from top
                        // left to bottom right, with only the two top corners rounded to 20.
                        binding.contentBackground.background = GradientUtils.getGradient(
                            requireContext(),
                            Color.parseColor(startColor),
                            Color.parseColor(endColor),
                            GradientDrawable.Orientation.TL_BR,
                            topLeftRadius = 20f,
                            topRightRadius = 20f
                        )
                        binding.headerBackground.addView(
                            GradientDividerView(
                                requireContext(),
                                startColor,
                                endColor
                            )
                        )
                        // Only premium sessions get the play icon at the start of the button;
                        // other sessions leave the button's drawables unchanged.
                        if (sessionManager.isPremium) btnPlayEpisode.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_play,
                            0, 0, 0
                        )
                        btnPlayEpisode.visible()
                        // Restores the header collapse progress saved in onDestroyView
                        viewModel.viewStates.find {
                            it.id == binding.root.id
                        }?.state?.let {
                            // The cast matches the Float progress that onDestroyView stored under
                            // the root's id.
                            binding.root.progress = it as Float
                        }
                    }
                }
            }
            is UIState.Failure -> {
                // On failure the error toast is shown and the screen navigates up instead of
                // showing an empty page.
                toaster.show(R.string.error_wrong_type, 0)
                getSafeNavController()?.navigateUp()
            }
            else -> Unit
        }
    }
}
