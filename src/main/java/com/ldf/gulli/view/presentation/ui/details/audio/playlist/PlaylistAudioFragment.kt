/*
 * Shows the detail screen of an audio playlist. It loads the playlist for the navigation
 * argument's code through PlaylistViewModel and collects the view model's item list and UI state.
 * On success it fills the header, gradient and play button, tracks the screen view, and restores
 * the saved motion progress. The back button, the play button and item taps play a sound, navigate
 * back, or start playback and open the player through MediaLauncher. View state saved in
 * onDestroyView is read back on the next Success, so the two calls depend on matching ids.
 */
package com.ldf.gulli.view.presentation.ui.details.audio.playlist

import app.analytics4.Audio
import app.analytics4.DrabeRaOrigin
import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.navigation.fragment.navArgs
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentPlaylistAudioBinding
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.PlaylistDetails
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import app.ui3.GradientUtils
import app.ext2.applyToAllConstrainSets
import app.ext2.clearAndHide
import app.ext2.collectOnViewLifecycleScope
import app.ext2.formatForTracking
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.resizeAndLoad
import javax.inject.Inject
import app.billing.MediaLauncher
import app.scroll.AudioPlaylistView
import app.blocks.TypedItem
import app.login.FragmentActionLambda
import app.ext2.toSpannableWithIcon
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.playlist.BindingViewModelFragment
import app.playlist.PlaylistAudioFragmentArgs
import app.playlist.PlaylistViewModel
import app.sound.SoundType
import toast.Toaster
import app.ui.getToPx
import app.ui.visible
import app.result.ListResult2 as UIState
import app.ui.viewmodel.ViewStateViewModel.ViewState

class PlaylistAudioFragment :
    BindingViewModelFragment<FragmentPlaylistAudioBinding, PlaylistViewModel>(),
    AudioPlaylistView,
    View.OnClickListener {
    /**
     * Built on first access and cast to BlockListConfiguration; every later read of configuration
     * returns this same instance.
     */
    private val blockListConfiguration by lazy { FragmentActionLambda(this, 26).invoke() as BlockListConfiguration }

    @Inject
    lateinit var launcher: MediaLauncher

    @Inject
    lateinit var toaster: Toaster

    override val configuration: BlockListConfiguration get() = blockListConfiguration

    private val args: PlaylistAudioFragmentArgs by navArgs()

    override fun initFlow() {
        super.initFlow()
        // Both flows are collected on the view lifecycle scope, so collection ends with the view;
        // items and state arrive independently and in either order.
        collectOnViewLifecycleScope(viewModel.itemViews, ::addItemViews)
        collectOnViewLifecycleScope(viewModel.uiState, ::handleUIStateChange)
    }

    fun addItemViews(items: List<Any>?) {
        // A null list is ignored, so the adapter keeps its current items. The scroll listener asks
        // for the next page again once the list has grown.
        if (items != null) {
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(items as List<TypedItem>)
        }
    }

    override fun updateSpacingWithInsets(insets: Insets) {
        val topMargin = insets.top
        // The top margin is 9 converted by getToPx plus the top inset; with insets.top of 24 the
        // margin is getToPx(9) + 24.
        val topScrollSpacing = getToPx(9) + topMargin
        // Applied to every constraint set so the animation view keeps the margin in each motion
        // state, not only the current one.
        binding.root.applyToAllConstrainSets {
            setMargin(R.id.animation_view, ConstraintSet.TOP, topScrollSpacing)
        }
    }

    fun handleUIStateChange(uiState: UIState<*>) {
        when(uiState) {
            is UIState.Failure -> {
                // A failed load shows the connection error and leaves the screen, so the user
                // never sees a half-filled header.
                toaster.show(R.string.inflate_error_cant_connect, 0)
                getSafeNavController()?.navigateUp()
            }
            is UIState.Success -> {
                binding.progress.clearAndHide()
                val playlist = uiState.data as PlaylistDetails
                val trackingName = playlist.name.formatForTracking()
                // Screen properties are set before trackScreen so the tracked screen carries the
                // playlist's formatted name and the details origin.
                pianoAnalytics.setProperties(
                    PianoSetProperties(
                        PianoAnalytics.ParcelableName.ParcelableNameCustom(trackingName.formatForTracking()),
                        Audio,
                        DrabeRaOrigin.CATEGORY_DETAILS
                    )
                )
                pianoAnalytics.trackScreen()
                // All binding writes sit behind isSafe(), while the tracking above runs
                // regardless.
                if (isSafe()) {
                    binding.tvTitle.text = playlist.name
                    binding.headerImage.resizeAndLoad(this, playlist.image)
                    binding.contentBackground.visible()
                    // startColor and endColor must be strings that Color.parseColor accepts, such
                    // as "#RRGGBB"; otherwise it throws IllegalArgumentException.
                    val gradient = GradientUtils.getGradient(
                        requireContext(),
                        Color.parseColor(playlist.startColor),
                        Color.parseColor(playlist.endColor),
                        GradientDrawable.Orientation.TL_BR
                    )
                    // The label is written by the callback once insets are delivered, not
                    // immediately.
                    requireInsets(UpdateButtonsOnReceivedInsets(this, binding, playlist))
                    // Only premium sessions get the filled play icon; others keep the drawable set
                    // in the layout.
                    if (sessionManager.isPremium) {
                        binding.btnPlayEpisode.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_play_fill, 0, 0, 0
                        )
                    }
                    binding.btnPlayEpisode.visible()
                    binding.headerBackground.background = gradient
                    val detailsMotion = binding.root
                    // Null on a first visit because nothing has been saved for the root id yet, so
                    // the motion progress keeps its layout default.
                    val motionLayoutState =
                        viewModel.getViewState<Float>(detailsMotion.id)?.state
                    motionLayoutState?.let {
                        detailsMotion.progress = it
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the binding exists before the view model starts
        // loading.
        viewModel.init(
            args.code
        )
    }

    override fun initListeners() {
        if (isSafe()) {
            binding.btnPlayEpisode.setOnClickListener(this)
            binding.btnBack.setOnClickListener(this)
            // The fragment is its own scroll listener target; onLoadMore below forwards each
            // request to the view model.
            attachScrollListener(this)
        }
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btn_back -> {
                // The sound plays after popBackStack, matching the sound that onCreate plays on
                // entry.
                getSafeNavController()?.popBackStack()
                soundBoard.play(SoundType.DETAILS)
            }
            R.id.btn_play_episode -> {
                // False means no episode could be played, and the user sees the blocked-content
                // message instead of the player.
                val playState = viewModel.playFirstAudioEpisode()
                if(playState) {
                    launcher.launchAudioPlayer(activity)
                } else {
                    toaster.show(R.string.blocked_content_desc, 0)
                }
            }
        }
    }

    override fun openPlayer(episode: Episode?, position: Int) {
        // A null episode short-circuits before the view model is called and is treated the same as
        // a blocked episode.
        val playState = episode != null && viewModel.playAudioEpisode(episode, true)
        if(playState) {
            launcher.launchAudioPlayer(activity)
        } else {
            toaster.show(R.string.blocked_content_desc, 0)
        }
    }

    override fun onDestroyView() {
        // BlockListFragment.onDestroyView detaches the scroll listener.
        // Reads binding and adapter state, so it runs before super.onDestroyView. The root's
        // motion progress is saved under the root id and restored on the next Success.
        viewModel.saveViewState(
            ViewState(binding.recyclerView.id, adapter.nestedRecyclerStates),
            ViewState(binding.root.id, binding.root.progress)
        )
        super.onDestroyView()
    }

    // No program of its own; the download base and AudioPlaylistView both default to none.
    override fun getProgram(): Program? = null

    override fun onLoadMore() {
        viewModel.loadMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays once per fragment creation, not on each view recreation from the back stack.
        soundBoard.play(SoundType.DETAILS)
    }

    override fun scrollTop() {
        // Smooth scrolling animates through the intermediate rows rather than jumping to position
        // 0.
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Writes the play button's label once the insets are known: the number of the playlist's episodes
     * in bold, the music icon and "Épisodes" (the icon first in a right-to-left layout).
     */
    private class UpdateButtonsOnReceivedInsets(
        private val fragment: PlaylistAudioFragment,
        private val binding: FragmentPlaylistAudioBinding,
        private val playlist: PlaylistDetails
    ) : (Insets) -> Unit {

        override fun invoke(insets: Insets) {
            // The bold span covers the whole count string; with 12 items, "12" is bold.
            val count = SpannableString(playlist.items.size.toString()).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
            }
            // A single space carries the icon, so the icon takes the place of that character.
            val icon = " ".toSpannableWithIcon(binding.root.context, R.drawable.ic_apple_music)
            // For 12 items the left-to-right label is "12", a space, the icon, then " Épisodes";
            // the right-to-left label puts the icon directly before "12" with no space between
            // them.
            val label = if (binding.root.isLayoutRtl) {
                SpannableStringBuilder(icon).append(count).append(" Épisodes")
            } else {
                SpannableStringBuilder(count).append(" ").append(icon).append(" Épisodes")
            }
            binding.btnPlayEpisode.text = label
        }
    }
}
