/*
 * Shows the personalization screen as a block list, sends theme clicks to colour choice or theme
 * preview, and handles the return-to-default-theme button. The view model's uiState goes through
 * handleUiState, which fills the adapter. Results on eventChannel go through handleEvent, which
 * closes the screen on success or clears the button's loading state on failure. While
 * viewModel.isSettingDefaultTheme is true, block clicks are ignored. onDestroyView stores the
 * motion layout progress and nested list states in the view model.
 */
package com.ldf.gulli.view.presentation.ui.personalization

import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import app.analytics4.ReturnToDefaultTheme
import app.analytics4.PersonalizeApp
import app.analytics4.WallpapersDestination
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import app.ui.viewholder.BlockEvent
import app.ui.viewholder.ClickOnButton
import app.ui.viewholder.ClickOnTheme
import app.ui.viewholder.ProfileButtonAction
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentPersonalizationBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import app.theme.ApplyPersonalizationEvent
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.isSafe
import app.ext2.navigate
import app.ext2.getSafeNavController
import javax.inject.Inject
import app.feed.ThemeItemsProvider
import app.personalization.hilt.HiltPersonalizationFragment
import app.personalization.hilt.LayoutModeHolder
import app.personalization.hilt.ThemeType
import app.personalization.hilt.ThemeViewModel
import app.ui.gone
import app.ui.toPx
import app.result.ListResult2.Loading as LoadingState
import app.result.ListResult2 as UIState
import app.result.Result as APIResult
import toast.Toaster
import app.ui.viewmodel.ViewStateViewModel.ViewState

class PersonalizationFragment :
    HiltPersonalizationFragment<FragmentPersonalizationBinding, ThemeViewModel>(), View.OnClickListener {

    @Inject
    lateinit var factory: ThemeItemsProvider
    @Inject
    lateinit var toaster: Toaster

    /**
     * Tells the base fragment which RecyclerView in the layout hosts the blocks and which content
     * type they are tracked under.
     */
    override val configuration: BlockListConfiguration = BlockListConfiguration(
        blockListContentType = ContentType.OTHER,
        recyclerViewId = R.id.scrolling_content
    )

    override val pianoSetProperties: PianoSetProperties by lazy {
        PianoSetProperties(
            page = PersonalizeApp
        )
    }

    /**
     * Receives clicks raised by the block list's view holders. Only theme clicks and button clicks
     * lead to any action here.
     */
    override fun handleBlockEvent(event: BlockEvent) {
        when (event) {
            is ClickOnTheme -> {
                // Blocks navigation while a default-theme request is still pending, so the user
                // cannot leave a half-applied change.
                if (viewModel.isSettingDefaultTheme) return
                when (event.themeType) {
                    // A classic theme goes to the colour picker. It receives the view model's full
                    // list of theme colours as an array, because navigation arguments take arrays
                    // and not lists.
                    ThemeType.CLASSIC -> {
                        navigate(
                            LayoutModeHolder.Companion.goToChooseClassicColor(
                                theme = event.theme,
                                themeColors = viewModel.themeColors.toTypedArray()
                            )
                        )
                    }
                    // A star theme skips colour choice and previews with the theme's own primary
                    // colour.
                    ThemeType.STAR -> {
                        navigate(LayoutModeHolder.Companion.goToThemePreview(event.theme, event.theme.primaryThemeColor))
                    }
                }
            }
            is ClickOnButton -> {
                if (viewModel.isSettingDefaultTheme) return
                // Only this button action starts the reset. Other button actions fall through
                // without effect.
                if (event.buttonClicked == ProfileButtonAction.INSTANCE) {
                    pianoAnalytics.trackClickEvent(
                        PianoTrackClickEvent(
                            eventClick = ClickContext.ACTION,
                            click = ReturnToDefaultTheme,
                            generalPlacement = ClickArea.BODY,
                            detailedPlacement = WallpapersDestination
                        )
                    )
                    // Puts adapter item 4 into its loading state. handleEvent clears the same
                    // index on failure, so the two calls must keep using the same position.
                    adapter.updateButtonLoadingState(4, true)
                    viewModel.dispatchEvent(ApplyPersonalizationEvent)
                }
            }
            else -> {}
        }
    }

    override fun initFlow() {
        super.initFlow()
        // Both flows are collected on the view lifecycle scope, so collection stops with the view
        // and restarts when a new view is created.
        collectOnViewLifecycleScope(viewModel.uiState, ::handleUiState)
        collectOnViewLifecycleScope(viewModel.eventChannel, ::handleEvent)
    }

    override fun initListeners() {
        binding.btnBack.setOnClickListener(this)
    }

    /**
     * Paints all three header layers with the current theme's resolved start and end colours so
     * they match one another.
     */
    override fun initUI(insets: Insets) {
        if (isSafe()){
            binding.apply {
                bgTopGradient.setGradientColors(startColor = themeManager.primaryThemeColor.resolvedStartColor, endColor = themeManager.primaryThemeColor.resolvedEndColor)
                headerGradient.setGradientColors(startColor = themeManager.primaryThemeColor.resolvedStartColor, endColor = themeManager.primaryThemeColor.resolvedEndColor)
                headerBackground.setGradientColors(startColor = themeManager.primaryThemeColor.resolvedStartColor, endColor = themeManager.primaryThemeColor.resolvedEndColor)
            }
        }
    }

    override fun onDestroyView() {
        saveVisibleItemStates()
        // Saves the motion layout progress and the nested scroll states before super.onDestroyView
        // tears down the binding. After that call they could not be read.
        viewModel.saveViewState(
            ViewState(binding.rootLayout.id, binding.rootLayout.progress),
            ViewState(recyclerView.id, adapter.nestedRecyclerStates)
        )
        super.onDestroyView()
    }

    override fun scrollTop() {
        if (isSafe()) {
            recyclerView.smoothScrollToPosition(0)
            // Resets the motion layout to its start state so the header expands again along with
            // the scroll to the top.
            binding.rootLayout.progress = 0f
        }
    }

    override fun updateSpacingWithInsets(insets: Insets) {
        binding.rootLayout.apply {
            // Removes 41dp from the header dimension and adds the status bar inset. For example,
            // at density 3 with a 300px header and an 80px inset, headerTop is 80 + (300 - 123) =
            // 257.
            val topMarginHeader = (context.getDimens(R.dimen.header_height)) - 41.toPx
            val headerTop = insets.top + topMarginHeader
            val topMarginBackground = (context.getDimens(R.dimen.header_height_background)) - 41.toPx
            val top = insets.top
            val iconTop = 59.toPx + top

            // Only the start state moves the header background down. The end state leaves it at
            // its collapsed position.
            applyToConstraintSet(R.id.start) {
                setMargin(R.id.headerBackground, ConstraintSet.TOP, topMarginBackground + top)
            }

            // In the collapsed end state, the section icon sits 59dp below the top inset.
            applyToConstraintSet(R.id.end) {
                setMargin(R.id.sectionIconContainer, ConstraintSet.TOP, iconTop)
            }

            // The gradient header and the back button shift by the inset in every constraint set,
            // so they do not move during the transition.
            applyToAllConstrainSets {
                setMargin(R.id.gradientHeader, ConstraintSet.TOP, headerTop)
                setMargin(R.id.btnBack, ConstraintSet.TOP, insets.top)
            }
        }
    }

    private fun handleUiState(state: UIState<*>) {
        when (state) {
            is UIState.Success -> {
                binding.apply {
                    progress.cancelAnimation()
                    progress.gone()
                }
                // Stops and hides the progress indicator before handing over the items. The cast
                // satisfies the adapter's generic parameter.
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(state.data as List<Nothing>)
            }
            is UIState.Failure -> {
                binding.apply {
                    progress.cancelAnimation()
                    progress.gone()
                }
                // A failed load only hides the spinner and shows a generic error. Whatever list
                // the adapter already holds stays in place.
                toaster.show(R.string.error_generique, Toast.LENGTH_SHORT)
            }
            is LoadingState -> {

            }
        }
    }

    private fun handleEvent(event: APIResult) {
        when(event) {
            is APIResult.Success -> {
                toaster.show(R.string.profile_return_to_default_personalization_success, Toast.LENGTH_SHORT)
                // After a successful reset the screen closes. If no nav controller is available,
                // the call is skipped.
                getSafeNavController()?.popBackStack()
            }
            else -> {
                // Any non-success result clears the loading state set in handleBlockEvent, which
                // lets the user try again.
                adapter.updateButtonLoadingState(4, false)
                toaster.show(R.string.error_personalization_theme, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Only the back button is registered with this listener, in initListeners.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                getSafeNavController()?.popBackStack()
            }
        }
    }
}
