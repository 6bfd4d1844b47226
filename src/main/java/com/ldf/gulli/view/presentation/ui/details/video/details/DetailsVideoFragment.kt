/*
 * Shows the details screen of a video program: a collapsible header drawn from the program's
 * colours and image, season tabs and a play button. The program comes either straight from the
 * navigation arguments or as an id that the view model loads and currentProgram later emits.
 * onCreate picks the source and sends Init or InitById before any view exists. initUI and initFlow
 * then bind the header, tabs and like state, each guarding on whether program is already set.
 * onDestroyView saves the recycler states, header progress and selected tab to the view model, and
 * initUI and populateSeasonTabs read them back when the view is recreated.
 */
package com.ldf.gulli.view.presentation.ui.details.video.details

import app.analytics4.InformationDestination
import app.analytics4.PianoSetProperties
import app.analytics4.PlayEpisodeDestination
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentDetailsProgramBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.isUnitContent
import app.episode.LikeButtonDelayCoroutine
import app.solrevex.ui.ProgramTutorialState
import app.solrevex.ui.DetailsInfoBottomSheet
import app.solrevex.ui.GradientDividerView
import app.episode.DetailsVideoFragmentArgs
import app.episode.DetailsVideoViewModel
import app.episode.HiltDetailsVideoFragment
import app.login.FragmentActionLambda
import app.theme.Init
import app.theme.InitById
import app.theme.SwitchSeason
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.clearAndHide
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getSafeNavController
import app.ext2.getViewLifecycleScope
import app.ext2.isSafe
import app.ext2.onTransitionEnd
import app.ext2.resizeAndLoad
import app.ui3.GradientUtils
import kotlinx.coroutines.launch
import app.sound.SoundType
import app.ui.gone
import app.ui.toPx
import app.ui.visible
import app.ui.viewmodel.ViewStateViewModel.ViewState

/**
 * Handles its own button clicks through onClick and season tab changes through the TabLayout
 * callbacks; both listeners are registered in initListeners.
 */
class DetailsVideoFragment :
    HiltDetailsVideoFragment<FragmentDetailsProgramBinding, DetailsVideoViewModel>(),
    TabLayout.OnTabSelectedListener,
    View.OnClickListener {
    /**
     * Built on first access by invoking FragmentActionLambda with this fragment and 27; the cast
     * throws if the result is not a PianoSetProperties.
     */
    override val pianoSetProperties: PianoSetProperties by lazy {
        FragmentActionLambda(this, 27).invoke() as PianoSetProperties
    }
    /**
     * onCreate needs either program or programId from these arguments, and leaves the screen if
     * both are missing.
     */
    private val navArgs by navArgs<DetailsVideoFragmentArgs>()

    override val contentType: ContentType = ContentType.VIDEO

    override fun initFlow() {
        super.initFlow()

        // Collected for the view lifecycle, so a recreated view receives the current value again.
        collectOnViewLifecycleScope(viewModel.currentProgram) {
            // A program opened by id is known only once InitProgramByIdAction has loaded it: it
            // is taken here, its header bound and its saved like state shown.
            if (program == null && this != null) {
                program = this
                bindProgramHeader(this)
                setPropertiesAndTrackScreen()
                if (bookmarkManager.isBookmarked(this)) binding.btnLike.toggleState()
            }
            // Runs on every emission, so the tabs are rebuilt whenever the program's seasons
            // change; with no program yet, the tabs are hidden.
            populateSeasonTabs()
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Nothing is wired when isSafe() is false.
        if (!isSafe()) return

        binding.btnInfo.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnLike.setOnClickListener(this)
        binding.btnPlayEpisode.setOnClickListener(this)
        binding.tabSeasons.addOnTabSelectedListener(this)
    }

    override fun initUI(insets: Insets) {
        super.initUI(insets)
        if (!isSafe()) return

        binding.progress.clearAndHide()
        binding.motionLayout.visible()

        if (isSafe()) binding.run {
            program?.let { bindProgramHeader(it) }

            // setCompoundDrawablesWithIntrinsicBounds takes resource ids for left, top, right and
            // bottom, with 0 meaning none, so only a left lock icon is set.
            if (sessionManager.isPremium) {
                binding.btnPlayEpisode.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_lock,
                    0,
                    0,
                    0
                )
            }

            // Focus returns to the header image each time a header transition finishes.
            motionLayout.onTransitionEnd { headerImage.requestFocus() }

            // Restores the header collapse progress saved in onDestroyView
            viewModel.getViewState<Float>(binding.motionLayout.id)?.state?.let {
                binding.motionLayout.progress = it
            }
        }

        populateSeasonTabs()

        // The like button starts in its toggled state only for a bookmarked program.
        if (bookmarkManager.isBookmarked(program)) binding.btnLike.toggleState()

        // A program opened by id is tracked once loaded, in initFlow.
        if (program != null) setPropertiesAndTrackScreen()
    }


    fun populateSeasonTabs() {
        if (!isSafe()) return

        val program = this.program
        // Tabs are hidden for an is36Profile session, for a missing program and for unit content,
        // which has no seasons to pick.
        if (sessionManager.is36Profile || program == null || program.isUnitContent()) {
            binding.tabSeasons.gone()
            return
        }

        // Defaults to the first tab on a first display. This local value shadows the pageIndex
        // field used in onTabSelected.
        val pageIndex = viewModel.getViewState<Int>(binding.tabSeasons.id)?.state ?: 0

        // Cleared first because both initUI and each currentProgram emission call this method, and
        // tabs would otherwise pile up.
        binding.tabSeasons.removeAllTabs()

        program.seasons
            .orEmpty()
            .forEachIndexed { index, season ->
                if (season.isPremium && !sessionManager.isPremium) return@forEachIndexed

                binding.tabSeasons.newTab().apply {
                    text = "Saison ${season.season}"
                    tag = index
                    // Selects the tab whose position matches the restored position, without a
                    // separate selectTab call.
                    binding.tabSeasons.addTab(this, binding.tabSeasons.tabCount == pageIndex)
                }
            }

        // Padding is in raw pixels: 20 on the outer edges of the first and last tab, 12 elsewhere;
        // a single tab gets 20 on both sides.
        for (i in 0 until binding.tabSeasons.tabCount) {
            val tab = binding.tabSeasons.getTabAt(i)?.view

            if (tab == null) continue

            tab.updatePadding(
                left = if (i == 0) 20 else 12,
                right = if (i == binding.tabSeasons.tabCount - 1) 20 else 12
            )
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // A tab already at the current position triggers no reload.
        if (tab.position == pageIndex) return

        // The tab tag holds the index into program seasons, as premium seasons may be left out.
        // Pagination is reset and the loader shown only for an index inside the season list;
        // pageIndex is still updated either way.
        val seasonIndex = tab.tag as? Int ?: tab.position
        // With three seasons, tag 2 passes the check and SwitchSeason receives the season number
        // stored in seasons[2].
        if (seasonIndex in 0 until program?.seasons.orEmpty().size) {
            scrollListener?.reset()
            adapter.showLoader()

            program?.seasons?.getOrNull(seasonIndex)?.season?.let {
                viewModel.onEvent(SwitchSeason(it))
            }
        }

        // Stores the tab position rather than the season index, matching the selectedTabPosition
        // saved in onDestroyView.
        pageIndex = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    /**
     * Tapping the selected tab again scrolls the list back to the top.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        scrollTop()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                // Back plays the details sound before popping, as onCreate does on entry.
                soundBoard.play(SoundType.DETAILS)
                getSafeNavController()?.popBackStack()
            }

            R.id.btnInfo -> {
                initTrackClickEvent(InformationDestination)

                // The click is tracked even when program is null, in which case onClick returns
                // here without showing the sheet. Dismissing the sheet brings up the options
                // sheet.
                DetailsInfoBottomSheet.create(program ?: return)
                    .onDismiss {
                        showOptionsSheet()
                    }
                    .show(parentFragmentManager, "DetailsInfoBottomSheet")
            }

            R.id.btnLike -> {
                onLikeClicked(binding.btnLike)
            }

            R.id.btnPlayEpisode -> {
                openPlayer()
            }
        }
    }

    /**
     * The error toast shows both when the view model has no player content for the episode and
     * when the launcher returns null. The play click is tracked only once content is found, even
     * if launching then fails.
     */
    override fun openPlayer(episode: Episode?, position: Int) {
        viewModel.getPlayerContent(episode)?.let { videoPlayerContent ->
            initTrackClickEvent(PlayEpisodeDestination, position)
            if (launcher.launchVideoPlayer(activity, playerLauncher, videoPlayerContent) != null) {
                return
            }
        }

        toaster.show(R.string.error_video_not_found, 0)
    }

    /**
     * Called from initUI for a program passed in the arguments, and from initFlow for one loaded
     * by id.
     */
    private fun bindProgramHeader(it: Program): Unit = binding.run {
        motionLayout.setTransition(
            if (sessionManager.is36Profile || it.isUnitContent())
                R.id.contentLayoutTransition
            else
                R.id.contentLayoutTransitionNot4_3
        )
        tvTitle.text = it.name

        headerImage.resizeAndLoad(this@DetailsVideoFragment, it.image43)

        motionLayout.background = GradientUtils.getGradient(
            requireContext(),
            it.startColor,
            it.endColor,
            GradientDrawable.Orientation.TL_BR
        )

        // Color.parseColor throws IllegalArgumentException if either colour string cannot be
        // parsed.
        contentBackground.setGradientColors(
            Color.parseColor(it.startColor),
            Color.parseColor(it.endColor)
        )

        // A new divider view is added on each call.
        headerBackground.addView(
            GradientDividerView(
                requireContext(),
                it.startColor,
                it.endColor
            )
        )

        // Unit content gets the swipe label in place of the default play text.
        if(it.isUnitContent())
            binding.btnPlayEpisode.setText(getString(R.string.details_swipe_label))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A full program takes priority over an id. With neither, the user sees an error and the
        // screen is popped.
        when {
            navArgs.program != null -> {
                soundBoard.play(SoundType.DETAILS)
                program = navArgs.program?.also {
                    viewModel.onEvent(Init(it, false))
                }
            }

            navArgs.programId != null -> {
                soundBoard.play(SoundType.DETAILS)
                // Only the id is kept here; program stays null until currentProgram emits it in
                // initFlow.
                sourceName = navArgs.programId?.also {
                    viewModel.onEvent(InitById(it))
                }
            }

            else -> {
                toaster.show(R.string.error, 0)
                getSafeNavController()?.popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        // Runs before the adapter's nested states are read for saving.
        saveVisibleItemStates()
        viewModel.saveViewState(
            ViewState(binding.recyclerView.id, adapter.nestedRecyclerStates),
            ViewState(binding.motionLayout.id, binding.motionLayout.progress),
            ViewState(binding.tabSeasons.id, binding.tabSeasons.selectedTabPosition)
        )
        // Removed before super.onDestroyView while the binding can still be reached.
        binding.tabSeasons.removeOnTabSelectedListener(this)
        super.onDestroyView()
    }

    override fun updateSpacingWithInsets(insets: Insets) {
        // Both heights add the top inset to a fixed offset. For example, if 9.toPx is 27 and
        // insets.top is 63, the header background becomes 90 tall.
        val topOffset = 9.toPx + insets.top
        val topOffset2 = 119.toPx + insets.top

        // The header height applies to every constraint set, but the content background height
        // applies only to the background set.
        binding.motionLayout.applyToAllConstrainSets {
            constrainHeight(R.id.headerBackground, topOffset)
        }

        binding.motionLayout.applyToConstraintSet(R.id.background) {
            constrainHeight(R.id.contentBackground, topOffset2)
        }
    }

    override fun handleTutorialScreen(programTutorialState: ProgramTutorialState?) {
        // When there is no view lifecycle scope, nothing is launched.
        getViewLifecycleScope()?.launch {
            LikeButtonDelayCoroutine(programTutorialState, this@DetailsVideoFragment)
        }
    }

    override fun onResume() {
        super.onResume()

        // The view model is notified after the fragment's own resume handling.
        viewModel.onResume()
    }
}
