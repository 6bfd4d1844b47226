/*
 * Shows the video home screen: a collapsing header with a teaser slideshow above a list of content
 * blocks. initFlow collects the view model's UI state, and handleUIStateChange fills the slideshow
 * and the list or shows the loader or error view. Slideshow page callbacks cross-fade two header
 * gradient views, and app bar offset changes drive the logo crossfade, scrims and slideshow scale.
 * totalScrollY and the toolbar scrim's alpha and elevation are saved in onDestroyView and read
 * back in initUI. onViewCreated must bind the view fields before calling super.
 */
package com.ldf.gulli.view.presentation.ui.home.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.ext2.clearAndHide
import app.ext2.collectOnViewLifecycleScope
import app.ext2.enableCollapsingScroll
import app.ext2.isSafe
import app.ext2.navigate
import app.ext2.updateHeight
import app.ext2.updateMargins
import app.ext2.getViewLifecycleScope
import app.home2.HomeContent
import app.home2.AgeNavigationFactory as VideoGraphDirections
import app.home2.openDrabeRa
import app.animation.HomeDispatchLambda
import app.home.TeaserClickLambda
import app.home.HiltHomeVideoFragment
import app.home.HomeSlideshowAdapter as HomeVideoSlideshowAdapter
import app.home.HomeViewModel
import app.home.InflaterLambda
import app.home.NavigationActions
import app.home.SlideshowArrowListener
import app.home.showAgeTutorialAfterDelay
import app.analytics4.PianoSetProperties
import app.analytics4.Home
import app.analytics4.VideoDestination
import app.billing.DeeplinkHandler
import app.billing.MediaLauncher
import app.billing.WallpaperType as ThemeKey
import app.billing.BatchManager
import app.billing.EventCategory
import navigation.AppDestination as NavigationTarget
import app.sound.SoundType
import app.ui.gone
import app.ui.toPx
import app.ui.visible
import app.ui.visibleIf
import app.ui.viewholder.ClickOnButton
import app.ui.viewholder.ClickOnContextualPlaylist
import app.ui.viewholder.PrimaryButtonAction
import app.ui.viewholder.SecondaryButtonAction
import app.ui.viewholder.ClickOnLive
import app.ui.viewholder.ClickOnMore
import app.ui.viewholder.ClickOnPlaylist
import app.ui.viewholder.ClickOnProgram
import app.ui.viewholder.ClickOnTeaser
import app.ui.viewholder.BlockEvent
import app.ui4.ErrorButtonClickListener
import app.ui.transformer.SlideshowPageTransformer
import androidx.core.graphics.Insets as WindowInsets
import app.ui.viewmodel.ViewStateViewModel.ViewState
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentHome36Binding
import com.ldf.gulli.view.databinding.FragmentHome6PlusBinding
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.enums.FromScreen
import com.ldf.gulli.view.domain.model.ContextualPlaylistContent
import com.ldf.solrevex.view.domain.model.LivePlayerContent
import com.ldf.solrevex.view.domain.model.PlaylistContent
import com.ldf.solrevex.view.domain.model.Teaser
import com.ldf.solrevex.view.domain.model.getGradient
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import app.result.ListResult2 as UIState
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexButton
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexErrorView
import com.ldf.solrevex.view.util.ui.CustomAppBarLayout
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Listens to its own app bar offset, error-view button and age/search button clicks; the listeners
 * are attached in initListeners and the offset listener is removed in onDestroyView.
 */
class HomeVideoFragment : HiltHomeVideoFragment<ViewBinding, HomeViewModel>(), AppBarLayout.OnOffsetChangedListener, ErrorButtonClickListener, View.OnClickListener {

    companion object
    private lateinit var loader: LottieAnimationView
    private lateinit var headerBackground: View
    /**
     * Holds the next slide's gradient; headerBackground is faded over it while the slideshow is
     * dragged.
     */
    private lateinit var headerBackground2: View
    private lateinit var headerBackgrounds: View
    internal lateinit var slideshow: ViewPager2
    /**
     * Only the 6+ layout binds the dots and only the 3-5 layout binds the arrows, so these stay
     * null in the other layout and are used with safe calls.
     */
    private var dotsIndicator: DotsIndicator? = null
    private var nextArrow: AppCompatImageView? = null
    private var previousArrow: AppCompatImageView? = null
    internal lateinit var appBarLayout: CustomAppBarLayout
    private lateinit var pinnedToolbar: Toolbar
    private lateinit var btnSearch: SolrevexButton
    internal lateinit var btnAge: SolrevexButton
    @Inject lateinit var batchManager: BatchManager
    private lateinit var logo: ImageFilterView
    private lateinit var scrim: View
    internal lateinit var toolbar: View
    internal lateinit var toolbarScrim: View
    private lateinit var content: View
    @Inject lateinit var deeplinkManager: DeeplinkHandler

    @Inject
    lateinit var launcher: MediaLauncher
    /**
     * Running sum of the list's vertical scroll deltas, reset by scrollTop and saved under key -1
     * across view recreation.
     */
    internal var totalScrollY = 0
    /**
     * Page reported by the previous onPageScrolled call; onSlideshowPageScrolled compares against
     * it to detect that the reported page changed.
     */
    internal var lastSlideshowPosition = 0
    private lateinit var noInternetErrorView: SolrevexErrorView
    private lateinit var backgroundPattern: View

    /**
     * Progress 0 shows the app bar, header backgrounds and content; any other value hides them,
     * and exactly 1 also clears the block list adapter.
     */
    private fun applyScrollProgress(progress: Float) {
        // Skips all view work when isSafe() is false, since the lateinit views may not be bound.
        if (isSafe()) {
            run {
                logo.setCrossfade(progress)
                appBarLayout.visibleIf(progress == 0f)
                headerBackgrounds.visibleIf(progress == 0f)
                content.visibleIf(progress == 0f)
                if (progress == 1f) {
                    adapter.clear()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        InflaterLambda(this, 0) as (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding

    override val homeType: ContentType = ContentType.VIDEO

    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(Home, VideoDestination) }

    // Both layouts (3-5 and 6+) give the list the same id, so it holds when the age view switches.
    override val configuration: BlockListConfiguration by lazy {
        BlockListConfiguration(
            blockListContentType = homeType,
            contextType = ContextType.HOME,
            recyclerViewId = R.id.recycler_view
        )
    }

    /**
     * Launched on the view lifecycle scope so the delayed tutorial is dropped with the view; a
     * null scope means there is no view and nothing is launched.
     */
    private fun handleTutorialScreen(show: Boolean) {
        if (show) {
            getViewLifecycleScope()?.launch {
                showAgeTutorialAfterDelay()
            }
        }
    }

    /**
     * Success fills the header and list, Failure shows the error view, Loading shows a spinner;
     * Loading and Failure both hide the header through applyScrollProgress(1f).
     */
    private fun handleUIStateChange(state: UIState<HomeContent>) {
        if (isSafe()) {
            run {
                when (state) {
                    is UIState.Success -> {
                        loader.clearAndHide()
                        noInternetErrorView.gone()
                        val homeContent = state.data
                        val slides = homeContent.slideshow
                        (slides.firstOrNull() as? Teaser)?.let {
                            headerBackground.background = it.getGradient(context)
                        }
                        slideshow.apply {
                            // A new adapter is built on every Success, so the slideshow always
                            // reflects the latest slide list.
                            adapter = HomeVideoSlideshowAdapter(this@HomeVideoFragment, slides) { teaser, position ->
                                TeaserClickLambda(this@HomeVideoFragment, 0).invoke(teaser, position)
                            }
                            setPageTransformer(SlideshowPageTransformer())
                            clipToPadding = false
                            dotsIndicator?.setViewPager2(this)
                            offscreenPageLimit = 2
                        }
                        // Unregistering first keeps a repeated Success from registering the same
                        // callback twice and firing every page event twice.
                        slideshow.unregisterOnPageChangeCallback(pageChangeListener)
                        slideshow.registerOnPageChangeCallback(pageChangeListener)
                        previousArrow?.setOnClickListener(SlideshowArrowListener(this@HomeVideoFragment, 0))
                        nextArrow?.setOnClickListener(SlideshowArrowListener(this@HomeVideoFragment, 1))
                        adapter.submitList(homeContent.itemViews)
                        applyScrollProgress(0f)
                    }

                    is UIState.Failure -> {
                        soundBoard.play(SoundType.ERROR)
                        loader.clearAndHide()
                        noInternetErrorView.visible()
                        noInternetErrorView.isLoading = false
                        applyScrollProgress(1f)
                    }

                    is UIState.Loading -> {
                        applyScrollProgress(1f)
                        // A visible error view means a retry is in progress, so it shows its own
                        // loading state instead of the full-screen loader.
                        if (noInternetErrorView.visibility == View.VISIBLE) {
                            noInternetErrorView.isLoading = true
                        } else {
                            loader.playAnimation()
                            loader.visible()
                        }
                    }
                }
            }
        }
    }

    /**
     * ViewPager2 reports the page left of the swipe, so dragging from 0 towards 1 gives position 0
     * with a growing offset, and headerBackground fades out to reveal page 1's gradient
     * underneath.
     */
    private fun onSlideshowPageScrolled(position: Int, positionOffset: Float) {
        val positionDelta = position - lastSlideshowPosition
        lastSlideshowPosition = position
        // The cast fails unless the adapter is the slideshow adapter, and the later Teaser casts
        // fail if any slide is not a Teaser.
        val slideshowAdapter = slideshow.adapter as HomeVideoSlideshowAdapter
        // Rebinds both gradients when the page settles or the reported page changes; otherwise
        // only the fade is updated.
        if (positionOffset == 0f || positionDelta != 0) {
            val items = slideshowAdapter.items
            headerBackground.background = (items[position] as Teaser).getGradient(context)
            // The last page has no next gradient, so headerBackground2 is cleared.
            headerBackground2.background = if (position < items.size - 1) {
                (items[position + 1] as Teaser).getGradient(context)
            } else {
                null
            }
            // A delta of -1 means a backward swipe just moved the reported page to the left one
            // (offset near 1), so starting from alpha 0 lets 1 - offset fade it back in; e.g.
            // swiping from 1 to 0 gives position 0, bg = slide 0, bg2 = slide 1, alpha 0.
            headerBackground.alpha = if (positionDelta != -1) 1f else 0f
        } else {
            headerBackground.alpha = 1 - positionOffset
        }
    }

    /**
     * With 3 slides, page 0 hides previous, page 2 hides next and page 1 shows both.
     */
    private fun onSlideshowPageSelected(position: Int) {
        slideshow.adapter?.let {
            previousArrow?.visibleIf(position > 0)
            nextArrow?.visibleIf(position < it.itemCount - 1)
        }
    }

    override fun handleBlockEvent(event: BlockEvent) {
        when (event) {
            is ClickOnLive -> {
                launcher.launchVideoPlayer(activity, playerLauncher, LivePlayerContent(event.live))
            }

            is ClickOnMore -> {
                // The contextual block type is checked before the sentinel link, so a contextual
                // block always opens the playlist screen whatever its link.
                if (BlockType.fromKey(event.blockKey) == BlockType.EDITO_CONTEXTUAL) {
                    navigate(NavigationActions.goToPlaylistVideo(event.linkMore))
                } else if (event.linkMore == "LINK_MORE_VIDEO_WATCHED") {
                    navigate(NavigationActions.goToWatchedList(ContentType.VIDEO, event.name))
                } else {
                    navigate(NavigationActions.goToProgramList(ContentType.VIDEO, event.linkMore, event.name))
                }
            }

            is ClickOnPlaylist -> {
                // Only the playlist URL is passed to the player.
                launcher.launchVideoPlayer(activity, playerLauncher, PlaylistContent(event.playlist.url))
            }

            is ClickOnContextualPlaylist -> {
                val episode = event.episode
                // The contextual playlist starts with just the clicked episode, which is also the
                // one to play.
                launcher.launchVideoPlayer(
                    activity,
                    playerLauncher,
                    ContextualPlaylistContent(event.linkMore, listOf(episode), episode)
                )
            }

            is ClickOnProgram -> {
                navigate(NavigationActions.goToDetailsVideo(event.program))
            }

            // Teaser clicks need no handling here.
            is ClickOnTeaser -> Unit

            is ClickOnButton -> {
                // Any other button action is ignored.
                if (event.buttonClicked == PrimaryButtonAction) {
                    (activity as? MainActivity)?.navigateTo(VideoGraphDirections.goToZenneMex())
                } else if (event.buttonClicked == SecondaryButtonAction) {
                    (activity as? MainActivity)?.navigateTo(NavigationTarget.GO_TO_LOGIN_FROM_APP)
                }
            }

            else -> Unit
        }
    }

    override fun initFlow() {
        super.initFlow()
        // Each collection is tied to the view lifecycle, so initFlow must run again for each new
        // view.
        collectOnViewLifecycleScope(viewModel.uiState, ::handleUIStateChange)
        collectOnViewLifecycleScope(viewModel.resetUiChannel) { HomeDispatchLambda(this@HomeVideoFragment, 1).invoke(this) }
        collectOnViewLifecycleScope(viewModel.showTutorial, ::handleTutorialScreen)
    }

    override fun initListeners() {
        appBarLayout.addOnOffsetChangedListener(this)
        noInternetErrorView.setListener(this)
        btnAge.setOnClickListener(this)
        btnSearch.setOnClickListener(this)
        recyclerView.addOnScrollListener(headerScrollListener)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initUI(insets: WindowInsets) {
        // Restores state saved in onDestroyView: key -1 holds totalScrollY, key -2 the toolbar
        // scrim elevation, and the scrim's own id its alpha; a missing or mistyped entry falls
        // back to 0.
        btnAge.setImageResource(sessionManager.currentAgeView.icon)
        totalScrollY = (viewModel.viewStates.firstOrNull { it.id == -1 } as? ViewState<Int>)?.state ?: 0
        toolbarScrim.translationZ = (viewModel.viewStates.firstOrNull { it.id == -2 } as? ViewState<Float>)?.state ?: 0f
        (viewModel.viewStates.firstOrNull { it.id == toolbarScrim.id } as? ViewState<Float>)?.state?.let {
            toolbarScrim.alpha = it
            // A saved alpha of exactly 1 is the fully collapsed state, where collapsing scroll is
            // turned off as in onOffsetChanged.
            appBarLayout.enableCollapsingScroll(!(it == 1f))
        }
        themeManager.getWallpaper(ThemeKey.VIDEO)?.let {
            backgroundPattern.background = it
        }
        btnAge.setThemeColors(themeManager.primaryThemeColor)
        btnSearch.setThemeColors(themeManager.primaryThemeColor)
        batchManager.trackEvent(BatchManager.BatchEvent.ScreenView(EventCategory.VIDEOS))
    }

    /**
     * Each button is matched by two ids to cover the id spellings of both layouts.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnAge, R.id.btn_age -> {
                openDrabeRa()
            }

            R.id.btnSearch, R.id.btn_search -> {
                activity?.let { (it as? MainActivity)?.navigateTo(VideoGraphDirections.goToSearch(FromScreen.VIDEO)) }
            }
        }
    }

    override fun onDestroyView() {
        // Saves the list, scroll and scrim state before the listeners are removed and super
        // destroys the view; initUI reads these same keys back.
        saveVisibleItemStates()
        viewModel.saveViewState(
            ViewState(recyclerView.id, adapter.nestedRecyclerStates),
            ViewState(-1, totalScrollY),
            ViewState(-2, toolbarScrim.translationZ),
            ViewState(toolbarScrim.id, toolbarScrim.alpha)
        )
        slideshow.unregisterOnPageChangeCallback(pageChangeListener)
        recyclerView.removeOnScrollListener(headerScrollListener)
        appBarLayout.removeOnOffsetChangedListener(this)
        super.onDestroyView()
    }

    override fun onErrorButtonClick() {
        viewModel.fetchData()
    }

    /**
     * Worked example with totalScrollRange 400 and verticalOffset -200: the 6+ profile gives
     * adaptedOffset 200, range 400, ratio 0.5; the 36 profile subtracts 80 from both, giving 120 /
     * 320 = 0.375.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val adaptedOffset = abs(verticalOffset) - if (sessionManager.is36Profile) 80f else 0f
        val adaptedScrollRange = appBarLayout.totalScrollRange - if (!sessionManager.is36Profile) 0f else 80f
        // Reaches 0 when the bar is fully collapsed, which is the only point where collapsing
        // scroll is disabled and the status bar switches.
        val relativeOffset = adaptedOffset - adaptedScrollRange
        statusBarLightIf { relativeOffset >= 0f }
        appBarLayout.enableCollapsingScroll(!(relativeOffset == 0f))
        if (relativeOffset >= 0) {
            logo.setCrossfade(1f)
            scrim.alpha = 1f
            slideshow.alpha = 0f
            toolbarScrim.alpha = 1f
            if (toolbarScrim.translationZ == 0f) {
                // Animates elevation only once per collapse; while collapsed, further offset
                // events see 10 already set and skip it.
                toolbarScrim.animate().translationZ(10f).setDuration(400).start()
            }
        } else {
            // At ratio 0.5 the logo and scrims are half faded, the slideshow is at alpha 0.5 and
            // scale 1.05, and the arrows slide 50 px outward.
            val alphaValue = adaptedOffset / adaptedScrollRange
            logo.setCrossfade(alphaValue)
            scrim.alpha = alphaValue
            slideshow.alpha = 1f - alphaValue
            toolbarScrim.alpha = alphaValue
            val scaleFactor = 0.1f * alphaValue + 1f
            slideshow.scaleX = scaleFactor
            slideshow.scaleY = scaleFactor
            nextArrow?.translationX = 100 * alphaValue
            previousArrow?.translationX = -100 * alphaValue
            // Leaving the collapsed state drops the elevation at once, without animation.
            if (toolbarScrim.translationZ > 0f) {
                toolbarScrim.translationZ = 0f
            }
        }
    }

    override fun onResume() {
        // The view model is notified before the base class resumes.
        viewModel.onResume()
        super.onResume()
    }

    /**
     * Assignment happens before super.onViewCreated so setup run from there can read these
     * lateinit fields; a binding of any other type leaves them unset and the first read throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The 36 and 6+ layouts hold the same views under different ids, so they are read from
        // whichever binding was inflated.
        when (val b = binding) {
            is FragmentHome36Binding -> {
                loader = b.loader
                headerBackground = b.headerBackground
                headerBackground2 = b.headerBackground2
                headerBackgrounds = b.headerBackgrounds
                slideshow = b.slideshow
                nextArrow = b.btnHeaderNext
                previousArrow = b.btnHeaderPrevious
                appBarLayout = b.appBarLayout
                pinnedToolbar = b.pinnedToolbar
                btnSearch = b.btnSearch
                btnAge = b.btnAge
                logo = b.logo
                scrim = b.scrim
                toolbar = b.toolbar
                toolbarScrim = b.toolbarScrim
                content = b.content
                noInternetErrorView = b.noInternetView
                backgroundPattern = b.backgroundPattern
            }
            is FragmentHome6PlusBinding -> {
                loader = b.loader
                headerBackground = b.headerBackground
                headerBackground2 = b.headerBackground2
                headerBackgrounds = b.headerBackgrounds
                slideshow = b.slideshow
                dotsIndicator = b.slideshowDots
                appBarLayout = b.appBarLayout
                pinnedToolbar = b.pinnedToolbar
                btnSearch = b.btnSearch
                btnAge = b.btnAge
                logo = b.logo
                scrim = b.scrim
                toolbar = b.toolbar
                toolbarScrim = b.toolbarScrim
                content = b.content
                noInternetErrorView = b.noInternetView
                backgroundPattern = b.backgroundPattern
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Resets the tracked scroll to match the jump to the first item and re-expands the header with
     * animation.
     */
    override fun scrollTop() {
        totalScrollY = 0
        recyclerView.scrollToPosition(0)
        appBarLayout.setExpanded(true, true)
    }

    /**
     * Scrim, slideshow, toolbars and buttons all add the top inset to their offsets, so the header
     * keeps its layout below the status bar.
     */
    override fun updateSpacingWithInsets(insets: WindowInsets) {
        val baseHeight = 79.toPx + insets.top
        scrim.updateMargins(top = baseHeight)
        slideshow.updateMargins(top = baseHeight)
        // The scrim and both toolbars share the same height, which also sets the scrim and
        // slideshow top margins, so the slideshow starts exactly below the toolbar.
        toolbarScrim.updateHeight(baseHeight)
        pinnedToolbar.updateHeight(baseHeight)
        toolbar.updateHeight(baseHeight)
        val buttonsTop = 9.toPx + insets.top
        btnAge.updateMargins(top = buttonsTop)
        btnSearch.updateMargins(top = buttonsTop)
        logo.updateMargins(top = 13.toPx + insets.top)
    }

    private val headerScrollListener = object : RecyclerView.OnScrollListener() {
        // Any zero or upward delta, including the dy 0 that RecyclerView reports after a layout
        // pass, lowers the toolbar scrim; a downward scroll raises it to 10.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalScrollY += dy
            if (dy <= 0) {
                toolbarScrim.animate().translationZ(0f).setDuration(400).start()
            } else {
                toolbarScrim.animate().translationZ(10f).setDuration(400).start()
            }
        }
    }

    /**
     * Registered on each Success and unregistered in onDestroyView; it forwards page events to the
     * gradient and arrow handlers.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onSlideshowPageScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            onSlideshowPageSelected(position)
        }
    }
}
