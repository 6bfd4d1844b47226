/*
 * Shows the games home screen, with a header slideshow under a collapsing app bar and a block list
 * fed by HomeGameViewModel. initFlow collects the view model flows, and each Success, Failure or
 * Loading result goes through handleUIStateChange and updateScrollState to show the content, the
 * error view or the loader. onOffsetChanged ties how far the app bar has collapsed to the logo
 * crossfade, the scrim alpha and elevation, the slideshow zoom and the status bar style.
 * onDestroyView saves the scroll total, scrim alpha, scrim elevation and nested list states into
 * the view model, and initUI reads them back for the next view.
 */
package com.ldf.gulli.view.presentation.ui.home.game

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.PianoSetProperties
import app.analytics4.GameArea
import app.analytics4.Home
import app.home.TeaserClickLambda
import app.ui.viewholder.BlockEvent
import app.ui.viewholder.ClickOnGame
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.appbar.AppBarLayout
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentHomeGameBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.enums.FromScreen
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import app.result.ListResult2.Loading as LoadingState
import app.result.ListResult2 as UIState
import app.theme.ErrorRetryEvent
import app.ext2.clearAndHide
import app.ext2.collectOnViewLifecycleScope
import app.ext2.enableCollapsingScroll
import app.ext2.isSafe
import app.ext2.updateHeight
import app.ext2.updateMargins
import app.ext2.getViewLifecycleScope
import app.gamedetails.GameDetailsBottomSheet
import view.hilt.BaseHiltFragment
import view.hilt.ToolbarScrollListener as HomeGameScrollListener
import view.hilt.HomeGameAction
import view.hilt.showAgeTutorialJob
import view.hilt.HomeGameViewModel
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.ui4.ErrorButtonClickListener
import app.billing.BatchManager
import app.billing.DeeplinkHandler
import app.billing.EventCategory
import app.billing.WallpaperType as ThemeKey
import app.home2.AgeNavigationFactory
import app.home2.HomeContent
import app.home.audio.SlideshowAdapter
import app.sound.SoundType
import app.ui.gone
import app.ui.toPx
import app.ui.visible
import app.ui.visibleIf
import app.ui.viewmodel.ViewStateViewModel.ViewState

/**
 * The fragment is its own app bar offset listener, its own error retry listener and the click
 * listener for the age and search buttons.
 */
internal class HomeGameFragment :
    BaseHiltFragment<FragmentHomeGameBinding, HomeGameViewModel>(),
    AppBarLayout.OnOffsetChangedListener, ErrorButtonClickListener, View.OnClickListener {

    @Inject
    lateinit var batchManager: BatchManager

    @Inject
    lateinit var deeplinkManager: DeeplinkHandler

    override val homeType: ContentType = ContentType.GAME
    /**
     * Zeroed by scrollTop, saved under id -1 in onDestroyView and read back in initUI.
     */
    internal var totalScrollY = 0

    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(Home, GameArea) }

    override val configuration: BlockListConfiguration = BlockListConfiguration(
        blockListContentType = homeType,
        contextType = ContextType.HOME,
        recyclerViewId = R.id.recycler_view
    )

    /**
     * Half the display height, so a 2400 px high screen gives 1200 px.
     */
    private val headerHeight: Int by lazy {
        resources.displayMetrics.heightPixels / 2
    }

    /**
     * Built once per fragment instance and outlives each view, so it is added and removed again
     * with every view.
     */
    private val headerScrollListener = HomeGameScrollListener(this)

    override fun handleBlockEvent(event: BlockEvent) {
        // Only ClickOnGame is handled here. Dismissing the sheet calls viewModel.onResume so the
        // view model treats the screen as active again.
        if (event is ClickOnGame) {
            GameDetailsBottomSheet.create(event.game)
                .onDismiss { viewModel.onResume() }
                .show(
                    parentFragmentManager,
                    "GameDetailsBottomSheet"
                )
        }
    }

    override fun initFlow() {
        super.initFlow()
        // Collected on the view lifecycle scope, so collection ends with each view. Every
        // resetUiChannel emission scrolls back to the top.
        collectOnViewLifecycleScope(viewModel.uiState, ::handleUIStateChange)
        collectOnViewLifecycleScope(viewModel.resetUiChannel) { scrollTop() }
        collectOnViewLifecycleScope(viewModel.showTutorial, ::handleTutorialScreen)
    }

    override fun initListeners() {
        if (isSafe()) {
            with(binding) {
                appBarLayout.addOnOffsetChangedListener(this@HomeGameFragment)
                noInternetView.setListener(this@HomeGameFragment)
                btnAge.setOnClickListener(this@HomeGameFragment)
                btnSearch.setOnClickListener(this@HomeGameFragment)
                recyclerView.addOnScrollListener(headerScrollListener)
            }
        }
    }

    override fun initUI(insets: Insets) {

        if (isSafe()) {
            with(binding) {
                // A null wallpaper leaves the default background in place.
                themeManager.getWallpaper(ThemeKey.GAME)?.let {
                    backgroundPattern.background = it
                }
                btnAge.setThemeColors(themeManager.primaryThemeColor)
                btnSearch.setThemeColors(themeManager.primaryThemeColor)
            }
        }

        if (isSafe()) {
            with(binding) {
                // The header takes headerHeight, and the spacer is 20 dp shorter: 1200 px minus
                // the pixel value of 20 dp on a 2400 px screen.
                header.layoutParams = header.layoutParams.apply {
                    height = headerHeight
                }
                headerSpace.layoutParams = headerSpace.layoutParams.apply {
                    height = headerHeight - 20.toPx
                }
                btnAge.setImageResource(sessionManager.currentAgeView.icon)
                // Negative ids hold state that belongs to no view: scroll offset (-1) and scrim elevation (-2)
                totalScrollY = viewModel.getInt(-1)
                toolbarScrim.translationZ = viewModel.getFloat(-2)
                // Alpha 1 means the bar was fully collapsed when the last view was destroyed, so
                // collapsing scroll is turned off, as onOffsetChanged does at full collapse.
                viewModel.getViewState<Float>(toolbarScrim.id)?.state?.let {
                    toolbarScrim.alpha = it
                    appBarLayout.enableCollapsingScroll(it != 1f)
                }
            }
        }
        batchManager.trackEvent(BatchManager.Event.Screen(EventCategory.GAMES))
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_age -> runIfAgeViewAllowed { HomeGameAction(this, 2).invoke() }
            // Navigates only when the host is MainActivity; otherwise the safe cast gives null and
            // the click does nothing.
            R.id.btn_search -> (activity as? MainActivity)?.navigateTo(
                AgeNavigationFactory.goToSearch(
                    FromScreen.GAME
                )
            )
        }
    }

    override fun onDestroyView() {
        saveVisibleItemStates()
        // Saves four states: nested list states under the list id, the scroll total under -1, the
        // scrim elevation under -2 and the scrim alpha under the scrim id. initUI reads the last
        // three back.
        viewModel.saveViewState(
            ViewState(recyclerView.id, adapter.nestedRecyclerStates),
            ViewState(
                -1,
                totalScrollY
            ),
            ViewState(
                -2,
                binding.toolbarScrim.translationZ
            ),
            ViewState(
                binding.toolbarScrim.id,
                binding.toolbarScrim.alpha
            )
        )
        // headerScrollListener lives as long as the fragment and is re-added in initListeners for every
        // new view, so it must be removed here to avoid duplicate callbacks.
        binding.appBarLayout.removeOnOffsetChangedListener(this)
        recyclerView.removeOnScrollListener(headerScrollListener)
        super.onDestroyView()
    }

    override fun onErrorButtonClick() {
        // After a retry the error view is still visible, so the next Loading state shows its
        // spinner rather than the loader.
        viewModel.dispatchEvent(ErrorRetryEvent)
    }


    override fun onResume() {
        // The view model is told before super.onResume runs.
        viewModel.onResume()
        super.onResume()
    }

    override fun scrollTop() {
        totalScrollY = 0
        recyclerView.scrollToPosition(0)
        // Expanding the app bar feeds onOffsetChanged, which brings back the expanded logo, scrim
        // and slideshow look.
        binding.appBarLayout.setExpanded(true, true)
    }

    override fun updateSpacingWithInsets(insets: Insets) {
        if (isSafe()) {
            with(binding) {
                // Each top position shifts by the top inset. With a 24 px inset the scrim margin
                // is the pixel value of 79 dp plus 24, and the pinned toolbar, toolbar scrim and
                // toolbar take that value as their height.
                val scrimTopMargin = 79.toPx + insets.top
                scrim.updateMargins(top = scrimTopMargin)
                pinnedToolbar.updateHeight(scrimTopMargin)

                toolbarScrim.updateHeight(scrimTopMargin)

                toolbar.updateHeight(scrimTopMargin)

                val agebtnMargin = 9.toPx + insets.top
                btnAge.updateMargins(top = agebtnMargin)
                btnSearch.updateMargins(top = agebtnMargin)

                val logoMargin = 13.toPx + insets.top
                logo.updateMargins(top = logoMargin)
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (isSafe()) {
            with(binding) {

                // Zero when fully collapsed and negative otherwise. With totalScrollRange 600 and
                // verticalOffset -300 it is 300 - 600 = -300. The status bar turns light once the
                // bar is within 8 dp of collapsing.
                val scrollWithOffSetY = abs(verticalOffset) - appBarLayout.totalScrollRange
                statusBarLightIf { scrollWithOffSetY >= -8.toPx }

                // Disable collapsing once the app bar is fully collapsed
                appBarLayout.enableCollapsingScroll(scrollWithOffSetY != 0)
                if (scrollWithOffSetY < 0) {
                    // Continuing the example, -300 / 600 gives a fraction of 0.5. That sets the
                    // scrim alphas to 0.5 and scales the slideshow to 1.025, reaching 1.05 at full
                    // collapse.
                    val logoFraction = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                    logo.setCrossfade(logoFraction)
                    scrim.alpha = (1f * logoFraction)
                    toolbarScrim.alpha = (1f * logoFraction)
                    slideshow.scaleX = 1.0f + (logoFraction * 0.05f)
                    slideshow.scaleY = 1.0f + (logoFraction * 0.05f)

                    // Drops the elevation as soon as the bar leaves the collapsed state, so the
                    // scrim shadow shows only when collapsed.
                    if (toolbarScrim.translationZ > 0f) {
                        toolbarScrim.translationZ = 0f
                    }

                }else{
                    logo.setCrossfade(1f)
                    scrim.alpha = (1f)
                    toolbarScrim.alpha = (1f)
                    // The animation starts only while elevation is still 0, so later offset
                    // callbacks at full collapse don't start it again. It raises elevation to 10
                    // over 400 ms.
                    if (toolbarScrim.translationZ == 0f) {
                        toolbarScrim.apply {
                            animate()
                                .translationZ(10f)
                                .setDuration(400)
                                .start()
                        }
                    }
                }
            }
        }
    }

    private fun handleUIStateChange(result: UIState<*>) {
        if (isSafe()) {
            // Success shows the content, Failure shows the error view, and Loading shows a
            // spinner. Failure and Loading hide the content and clear the list through
            // updateScrollState(1f).
            when (result) {
                is UIState.Success -> {
                    binding.loader.clearAndHide()
                    binding.noInternetView.gone()
                    // Success data must be a HomeContent, or the cast throws.
                    val homeContent = result.data as HomeContent
                    val slideshowData = homeContent.slideshow
                    if (isSafe()) {
                        with(binding) {
                            // A slide click opens its teaser and is tracked with the slide's position.
                            val slideshowAdapter = SlideshowAdapter(this@HomeGameFragment) { teaser, holder ->
                                TeaserClickLambda(this@HomeGameFragment, 13).invoke(teaser, holder.bindingAdapterPosition)
                            }
                            slideshowAdapter.submitList(slideshowData)
                            slideshow.adapter = slideshowAdapter
                            // ALLOW lets the pager restore its saved page as soon as the adapter
                            // is set.
                            slideshow.adapter?.stateRestorationPolicy =
                                RecyclerView.Adapter.StateRestorationPolicy.ALLOW
                            slideshow.clipToPadding = false
                            // The dots are bound after the adapter is attached so they match the
                            // submitted slides.
                            slideshowDots.setViewPager2(slideshow)
                            slideshow.offscreenPageLimit = 1
                        }
                    }
                    adapter.submitList(homeContent.itemViews)
                    // Zero makes the app bar and the block list visible.
                    updateScrollState(0f)

                }

                is UIState.Failure -> {
                    // Plays the error sound, swaps the loader for the error view with its own
                    // spinner off, and hides the content.
                    soundBoard.play(SoundType.ERROR)
                    binding.loader.clearAndHide()
                    binding.noInternetView.visible()
                    binding.noInternetView.isLoading = false
                    updateScrollState(1f)
                }

                is LoadingState -> {
                    updateScrollState(1f)
                    // When the error view is already showing, loading is shown inside it instead
                    // of starting the loader animation.
                    if (binding.noInternetView.isVisible) {
                        binding.noInternetView.isLoading = true
                    } else {
                        binding.loader.playAnimation()
                        binding.loader.visible()
                    }
                }
            }
        }
    }


    private fun handleTutorialScreen(showTutorial: Boolean) {
        // A false value does nothing; an already shown tutorial is not dismissed.
        if (showTutorial) {
            // When no view lifecycle scope is available, the tutorial is simply skipped.
            getViewLifecycleScope()?.launch { showAgeTutorialJob(this@HomeGameFragment) }
        }
    }

    /**
     * Takes only 0 or 1 from the calls here. At 0 the app bar and content become visible. At 1
     * both are hidden and the block adapter is cleared, so stale blocks don't show behind the
     * error view or the loader.
     */
    private fun updateScrollState(alpha: Float) {
        if (isSafe()) {
            with(binding) {
                logo.setCrossfade(alpha)
                appBarLayout.visibleIf(alpha == 0f)
                content.visibleIf(alpha == 0f)
                if (alpha == 1f) {
                    adapter.clear()
                }
            }
        }
    }

    companion object
}
