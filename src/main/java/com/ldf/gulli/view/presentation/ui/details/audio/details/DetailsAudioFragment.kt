/*
 * Shows the details screen of an audio program: a header built from the program's name, image and
 * colors, a row of season tabs, and info, back, like and play buttons. onCreate starts the view
 * model with either the program or its id from the navigation args. In the id case the program
 * arrives later through the currentProgram flow collected in initFlow, which then binds the header
 * and tracking. onDestroyView saves the header progress, the selected tab position and nested list
 * states by view id, and initUI and updateSeasonTabs read them back.
 */
package com.ldf.gulli.view.presentation.ui.details.audio.details

import app.theme.Init
import app.theme.InitById
import app.theme.SwitchSeason
import app.login.FragmentActionLambda
import app.analytics4.InformationDestination
import app.analytics4.PianoSetProperties
import app.analytics4.PlayEpisodeDestination
import app.details.audio.updateLikeButton
import app.solrevex.ui.ProgramTutorialState
import app.solrevex.ui.DetailsInfoBottomSheet
import app.solrevex.ui.GradientDividerView
import app.details.audio.DetailsAudioArgs
import app.details.audio.HiltDetailsAudioFragment
import app.details.audio.ProgramAudioViewModel
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.clearAndHide
import app.ext2.collectOnViewLifecycleScope
import app.ext2.isSafe
import app.ext2.onTransitionEnd
import app.ext2.resizeAndLoad
import app.ext2.getSafeNavController
import app.ext2.getViewLifecycleScope
import app.ui3.GradientUtils
import androidx.core.graphics.Insets
import app.sound.SoundType
import app.ui.gone
import app.ui.toPx
import app.ui.visible
import app.ui.viewmodel.ViewStateViewModel
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentDetailsProgramBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.GradientColors
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.isUnitContent
import kotlinx.coroutines.launch

/**
 * Serves as its own click and tab listener, so onClick dispatches by view id; the tab callback is
 * added in initListeners and removed in onDestroyView.
 */
class DetailsAudioFragment : HiltDetailsAudioFragment<FragmentDetailsProgramBinding, ProgramAudioViewModel>(),
        TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * May carry a program or a program id; onCreate checks program first, so the id is ignored
     * when both are set.
     */
    private val navArgs: DetailsAudioArgs by navArgs()
    override val contentType = ContentType.AUDIO
    /**
     * Lazy, so the program name is read once on first access; an empty title is tracked if no
     * program is set at that moment (FragmentActionLambda 24).
     */
    override val pianoSetProperties by lazy {
        FragmentActionLambda(this, 24).invoke() as PianoSetProperties
    }

    /**
     * Called from initUI and on every currentProgram emission. It hides the tab row for an
     * is36Profile session, a missing program or unit content. Otherwise it rebuilds one tab per
     * season, skipping premium seasons unless the session is premium.
     */
    fun updateSeasonTabs() {
        if (!isSafe()) return
        val currentProgram = program
        if (sessionManager.is36Profile || currentProgram == null || currentProgram.isUnitContent()) {
            binding.tabSeasons.gone()
        } else {
            // Restore the season tab that was selected before the view was destroyed, by its tab
            // position
            val previouslySelectedTab = (viewModel.viewStates
                    .firstOrNull { it.id == binding.tabSeasons.id } as? ViewStateViewModel.ViewState<Int>)
                    ?.state ?: 0

            // Clearing first keeps repeated calls from stacking duplicate tabs.
            binding.tabSeasons.removeAllTabs()

            program?.seasons?.forEachIndexed { i, season ->
                if (!season.isPremium || sessionManager.isPremium) {
                    // A tab is added selected when the saved position equals the tab count before
                    // adding, that is, the position it will take; with a saved position of 1, the
                    // second visible tab is selected.
                    binding.tabSeasons.newTab()
                        .apply {
                            text = "Saison ${season.season}"
                            // The tag keeps the index into program seasons, because skipped
                            // premium seasons make positions differ from it: with the second of
                            // three seasons hidden, the tab at position 1 carries tag 2.
                            tag = i
                        }.also { tab ->
                            binding.tabSeasons.addTab(tab, previouslySelectedTab == binding.tabSeasons.tabCount)
                        }
                }
            }

            // Wider outer padding on the first and last tab views
            for (i in 0 until binding.tabSeasons.tabCount) {
                binding.tabSeasons.getTabAt(i)?.view?.apply {
                    // A single tab is both first and last, so it gets 20 on both sides.
                    val start = if (i == 0) 20 else 12
                    val end = if (i == binding.tabSeasons.tabCount - 1) 20 else 12
                    setPadding(start, paddingTop, end, paddingBottom)
                }
            }
        }
    }

    override fun handleTutorialScreen(programTutorialState: ProgramTutorialState?) {
        // If there is no view lifecycle scope, the tutorial is skipped.
        getViewLifecycleScope()?.launch {
            updateLikeButton(programTutorialState, this@DetailsAudioFragment)
        }
    }

    override fun initFlow() {
        super.initFlow()
        // Every emission, null included, rebuilds the season tabs, but only a non-null program
        // arriving while program is still unset binds the header.
        collectOnViewLifecycleScope(viewModel.currentProgram) {
            // A program opened by id is known only once InitById has loaded it: it is taken here,
            // its header bound and its saved like state shown.
            if (program == null && this != null) {
                program = this
                bindProgramHeader(this)
                setPropertiesAndTrackScreen()
                // toggleState runs only for a bookmarked program; otherwise the like button is
                // left as it is.
                if (bookmarkManager.isBookmarked(this)) binding.btnLike.toggleState()
            }
            updateSeasonTabs()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // When isSafe is false, no button or tab listener is attached.
        if (isSafe()) {
            binding.btnInfo.setOnClickListener(this)
            binding.btnBack.setOnClickListener(this)
            binding.btnLike.setOnClickListener(this)
            binding.btnPlayEpisode.setOnClickListener(this)
            binding.tabSeasons.addOnTabSelectedListener(this)
        }
    }

    override fun initUI(insets: Insets) {
        super.initUI(insets)

        if (!isSafe()) return

        binding.progress.clearAndHide()
        binding.motionLayout.visible()

        if (isSafe()) {
            // For a program opened by id this is null until the view model loads it, and initFlow
            // binds the header then.
            program?.let { bindProgramHeader(it) }

            if (sessionManager.isPremium) {
                // Premium sessions get the play icon at the start side of the play button.
                binding.btnPlayEpisode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0)
            }

            binding.motionLayout.onTransitionEnd { binding.headerBackground.requestFocus() }
            // Restore the header collapse progress saved in onDestroyView
            (viewModel.viewStates
                    .firstOrNull { it.id == binding.root.id } as? ViewStateViewModel.ViewState<Float>)
                    ?.state
                    ?.let { binding.motionLayout.progress = it }
        }
        updateSeasonTabs()

        // isBookmarked receives the nullable program here, unlike the non-null program in
        // initFlow.
        if (bookmarkManager.isBookmarked(program)) {
            binding.btnLike.toggleState()
        }

        // Tracking waits for a known program; the id path tracks from initFlow instead.
        if (program != null) {
            setPropertiesAndTrackScreen()
        }
    }

    private fun bindProgramHeader(currentProgram: Program) {
        // Uses simpleTransition in the same cases where updateSeasonTabs hides the tab row, and
        // complexTransition otherwise.
        val transitionId = if (sessionManager.is36Profile || currentProgram.isUnitContent()) {
            R.id.simpleTransition
        } else {
            R.id.complexTransition
        }

        binding.motionLayout.setTransition(transitionId)

        binding.tvTitle.text = currentProgram.name
        binding.headerImage.resizeAndLoad(this@DetailsAudioFragment, currentProgram.image43)

        val background = GradientUtils.getGradient(
                context = requireContext(),
                startColor = currentProgram.startColor,
                endColor = currentProgram.endColor,
                orientation = GradientDrawable.Orientation.TL_BR
        )
        binding.root.background = background
        // Color.parseColor throws IllegalArgumentException if either color string cannot be
        // parsed.
        binding.contentBackground.setGradientColors(startColor = Color.parseColor(currentProgram.startColor), endColor = Color.parseColor(currentProgram.endColor))
        binding.headerBackground.addView(GradientDividerView(requireContext(), currentProgram.startColor, currentProgram.endColor))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnInfo -> {
                initTrackClickEvent(InformationDestination)

                // With no program, the click is still tracked but no sheet opens; dismissing the
                // sheet calls showOptionsSheet.
                DetailsInfoBottomSheet.create(program ?: return)
                        .onDismiss { showOptionsSheet() }
                        .show(parentFragmentManager, "DetailsInfoBottomSheet")
            }
            R.id.btnPlayEpisode -> openPlayer()
            R.id.btnBack -> {
                soundBoard.play(SoundType.DETAILS)
                // When getSafeNavController returns null, nothing is popped.
                getSafeNavController()?.popBackStack()
            }
            R.id.btnLike -> onLikeClicked(binding.btnLike)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            navArgs.program != null -> {
                soundBoard.play(SoundType.DETAILS)
                // The view model starts from the passed program with retry false, so header and
                // tracking can bind in initUI right away.
                program = navArgs.program?.also {
                    viewModel.onEvent(Init(it, retry = false))
                }
            }
            navArgs.programId != null -> {
                soundBoard.play(SoundType.DETAILS)
                // The id is stored in sourceName while program stays null until currentProgram
                // emits.
                sourceName = navArgs.programId?.also {
                    viewModel.onEvent(InitById(it))
                }
            }
            else -> {
                // With neither argument, a generic error toast is shown and the screen is popped.
                toaster.show(R.string.error_generique, 0)
                getSafeNavController()?.popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        // States are saved before super.onDestroyView, while binding and adapter are still
        // reachable.
        saveVisibleItemStates()
        // Each state is keyed by a view id: the recycler id holds nested list states, the root id
        // holds motion progress for initUI, and the tab row id holds the selected position for
        // updateSeasonTabs.
        viewModel.saveViewState(
                ViewStateViewModel.ViewState(binding.recyclerView.id, adapter.nestedRecyclerStates),
                ViewStateViewModel.ViewState(binding.root.id, binding.motionLayout.progress),
                ViewStateViewModel.ViewState(binding.tabSeasons.id, binding.tabSeasons.selectedTabPosition)
        )

        // This pairs with addOnTabSelectedListener in initListeners, so a recreated view does not
        // register the fragment twice.
        binding.tabSeasons.removeOnTabSelectedListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Tracking repeats on every resume once the program is known.
        if (program != null) {
            setPropertiesAndTrackScreen()
        }
        viewModel.onResume()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Tapping the current season tab scrolls the list back to the top.
        scrollTop()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored and pageIndex is left unchanged.
        val newTabPosition = tab?.position ?: return

        // Selecting the position already recorded in pageIndex does not reload the episodes.
        if (newTabPosition != pageIndex) {
            // The tab tag holds the index into program seasons; indices outside that list reload
            // nothing but the tab position is still recorded in pageIndex.
            val seasonIndex = tab.tag as? Int ?: newTabPosition
            // With three seasons, tag 2 passes and sends that season's number in SwitchSeason,
            // while tag 3 fails and reloads nothing.
            if (seasonIndex >= 0 && seasonIndex < (program?.seasons?.size ?: 0)) {
                scrollListener?.reset()
                // The loader is shown before the switch, so the list shows loading until the new
                // season's episodes come in.
                adapter.showLoader()
                program?.seasons?.getOrNull(seasonIndex)?.season?.let {
                    viewModel.onEvent(SwitchSeason(it))
                }
            }
            pageIndex = newTabPosition
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun openPlayer(episode: Episode?, position: Int) {
        // The player opens only when playMedia returns true, colored with the program gradient or
        // null colors if there is no program; false shows the multiple-connections error.
        if (viewModel.playMedia(episode)) {
            launcher.launchAudioPlayer(activity, program?.let { GradientColors(it.startColor, it.endColor) })
            initTrackClickEvent(PlayEpisodeDestination, position)
        } else {
            toaster.show(R.string.multiple_connections_error_message, 0)
        }
    }

    override fun updateSpacingWithInsets(insets: Insets) {
        // Both margins are a fixed offset passed through toPx plus the top inset, so the header
        // and like button move down by the same inset.
        val marginTopWithoutMotionLayout = 9.toPx + insets.top
        val marginTopWithMotionLayout = 119.toPx + insets.top

        // The header spans the width and sits below the top inset in every constraint set.
        val resId = R.id.headerBackground
        binding.motionLayout.applyToAllConstrainSets {
            connect(
                    resId, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START
            )
            connect(
                    resId, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END
            )
            connect(
                    resId, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    marginTopWithoutMotionLayout
            )
        }

        // Only the end constraint set pins btnLike to the top, at the larger margin.
        binding.motionLayout.applyToConstraintSet(R.id.end) {
            connect(
                    R.id.btnLike, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    marginTopWithMotionLayout
            )
        }
    }
}
