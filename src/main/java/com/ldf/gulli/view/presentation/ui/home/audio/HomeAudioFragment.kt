/*
 * Shows the audio home screen: it collects the view model's UI state to show a loader, an error
 * view, or the block list with a slideshow, and it routes block clicks to navigation or the audio
 * player. A collapsing app bar drives the logo crossfade, the scrim alpha, the slideshow scale and
 * the toolbar elevation through onOffsetChanged. In onDestroyView the list scroll offset, the
 * toolbar scrim elevation and alpha, and the nested recycler states are saved into the view model,
 * and initUI reads them back. Listeners added in initListeners are removed in onDestroyView before
 * super is called.
 */
package com.ldf.gulli.view.presentation.ui.home.audio

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.home.audio.BaseHomeAudioFragment as BaseHomeFragment
import app.home.audio.AudioFragmentHolder.Companion as HomeAudioFragmentDirections
import app.home.audio.SlideshowAdapter as HomeAudioSlideshowAdapter
import app.home.audio.HomeViewModel
import app.home.audio.HomeAudioLambda
import app.home.audio.ageTutorialCoroutine
import app.home.TeaserClickLambda
import app.ui.viewholder.BlockEvent
import app.ui.viewholder.ClickOnAudioPlaylistEvent
import app.ui.viewholder.ClickOnButton
import app.ui.viewholder.ClickOnContextualPlaylist
import app.ui.viewholder.ClickOnEpisodeHeader
import app.ui.viewholder.ClickOnMore
import app.ui.viewholder.ClickOnProgram
import app.ui.viewholder.EmptyContentItem
import app.ui.viewholder.PrimaryButtonAction
import app.ui.viewholder.SecondaryButtonAction
import com.google.android.material.appbar.AppBarLayout
import com.ldf.gulli.view.databinding.FragmentHomeAudioBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.enums.FromScreen
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import app.result.ListResult2.Loading
import app.result.ListResult2 as UIState
import app.ui4.ErrorButtonClickListener as ErrorViewListener
import app.ext2.clearAndHide
import app.ext2.collectOnViewLifecycleScope
import app.ext2.enableCollapsingScroll
import app.ext2.getViewLifecycleScope
import app.ext2.isSafe
import app.ext2.navigate
import app.ext2.updateHeight
import app.ext2.updateMargins
import app.home2.HomeContent as HomeAudioContent
import app.home2.AgeNavigationFactory as NavGraphDirections
import kotlinx.coroutines.launch
import app.billing.BatchManager
import app.billing.DeeplinkHandler as DeeplinkManager
import app.billing.HomeSection
import app.billing.MediaLauncher as Launcher
import app.billing.WallpaperType
import navigation.AppDestination as Destination
import app.analytics4.Audio
import app.analytics4.Home
import app.analytics4.PianoSetProperties
import app.sound.SoundType as Sound
import toast.Toaster
import app.ui.gone
import app.ui.toPx
import app.ui.visible
import app.ui.visibleIf
import app.ui.viewmodel.ViewStateViewModel
import kotlin.math.abs

class HomeAudioFragment : BaseHomeFragment<FragmentHomeAudioBinding, HomeViewModel>(),
    AppBarLayout.OnOffsetChangedListener, ErrorViewListener, View.OnClickListener {

    /**
     * Running sum of every vertical scroll delta of the list, so scrolls of 30 and then -10 leave
     * 20; scrollTop resets it to 0 and initUI restores it from pseudo id -1.
     */
    internal var totalScrollY = 0

    lateinit var batchManager: BatchManager
    lateinit var deeplinkManager: DeeplinkManager
    lateinit var launcher: Launcher
    lateinit var toaster: Toaster

    override val homeType: ContentType = ContentType.AUDIO

    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(Home, Audio) }

    override val configuration: BlockListConfiguration = BlockListConfiguration(
        blockListContentType = homeType,
        contextType = ContextType.HOME,
        recyclerViewId = com.ldf.gulli.view.R.id.recycler_view
    )

    /**
     * The header is as tall as the screen is wide, so it is square; on a 1080 px wide screen the
     * header is 1080 px and headerSpace is 1080 px minus 20 dp.
     */
    private val headerHeight: Int by lazy { resources.displayMetrics.widthPixels }

    private val headerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalScrollY += dy
        }
    }

    companion object

    private fun handleTutorialScreen(show: Boolean) {
        if (show) {
            getViewLifecycleScope()?.launch { ageTutorialCoroutine(this@HomeAudioFragment) }
        }
    }

    /**
     * Success fills the slideshow and the list and then reveals them, Failure shows the error
     * view, and Loading hides the content behind a loader; nothing happens once isSafe is false.
     */
    private fun handleUIStateChange(state: UIState<HomeAudioContent>) {
        if (isSafe()) {
            val binding = binding
            when (state) {
                is UIState.Success -> {
                    binding.loader.clearAndHide()
                    binding.noInternetView.gone()
                    val content = state.data
                    val slideshowItems = content.slideshow
                    if (isSafe()) {
                        val slideshowBinding = this.binding
                        val slideshow = slideshowBinding.slideshow
                        // Every Success builds a new slideshow adapter instead of reusing the old
                        // one.
                        // A slide click opens its teaser and is tracked with the slide's position.
                        val slideshowAdapter = HomeAudioSlideshowAdapter(this) { teaser, holder ->
                            TeaserClickLambda(this, 12).invoke(teaser, holder.bindingAdapterPosition)
                        }
                        slideshowAdapter.submitList(slideshowItems)
                        slideshow.adapter = slideshowAdapter
                        slideshow.adapter?.stateRestorationPolicy =
                            RecyclerView.Adapter.StateRestorationPolicy.ALLOW
                        slideshow.clipToPadding = false
                        slideshowBinding.slideshowDots.setViewPager2(slideshow)
                        slideshow.offscreenPageLimit = 1
                    }
                    adapter.submitList(content.itemViews)
                    // Progress 0 makes the app bar and the content visible again after a Loading
                    // or Failure state hid them.
                    updateErrorState(0f)
                }
                is UIState.Failure -> {
                    soundBoard.play(Sound.ERROR)
                    binding.loader.clearAndHide()
                    binding.noInternetView.visible()
                    binding.noInternetView.isLoading = false
                    updateErrorState(1f)
                }
                is Loading -> {
                    // The content is hidden and the list cleared first; if the error view is
                    // already showing, its own loading state is used instead of the full-screen
                    // loader.
                    updateErrorState(1f)
                    if (binding.noInternetView.visibility == View.VISIBLE) {
                        binding.noInternetView.isLoading = true
                    } else {
                        binding.loader.playAnimation()
                        binding.loader.visible()
                    }
                }
            }
        }
    }

    /** 0 shows the content, 1 hides it behind the loader or the error view. */
    fun updateErrorState(progress: Float) {
        if (isSafe()) {
            val binding = binding
            binding.logo.crossfade = progress
            binding.appBarLayout.visibleIf(progress == 0f)
            binding.content.visibleIf(progress == 0f)
            // Clearing the adapter means the list stays empty until the next Success submits items
            // again; appBarLayout and content are shown only when progress is exactly 0.
            if (progress == 1f) {
                adapter.clear()
            }
        }
    }

    override fun handleBlockEvent(event: BlockEvent) {
        when (event) {
            is ClickOnMore -> {
                val link = event.linkMore
                val title = event.name
                // Only this exact link value opens the watched list; any other link is passed on
                // as the program list link, together with the block name as the title.
                if (link == "LINK_MORE_AUDIO_WATCHED") {
                    navigate(HomeAudioFragmentDirections.goToWatchedList(ContentType.AUDIO, title))
                } else {
                    navigate(HomeAudioFragmentDirections.goToProgramList(ContentType.AUDIO, link, title))
                }
            }
            is ClickOnProgram -> navigate(HomeAudioFragmentDirections.goToDetailsAudio(event.program))
            is ClickOnAudioPlaylistEvent -> navigate(HomeAudioFragmentDirections.goToPlaylistAudio(event.audioPlaylist.code))
            is EmptyContentItem -> Unit
            // An episode card of a contextual or resume block plays its episode, as a header does.
            is ClickOnContextualPlaylist -> handleBlockEvent(ClickOnEpisodeHeader(event.episode, 0))
            is ClickOnEpisodeHeader -> {
                // playMedia reports whether the episode could be played; item states are saved
                // before the player starts so that the list can be restored on return, and a false
                // result only shows a toast.
                if (viewModel.playMedia(event.episode)) {
                    saveVisibleItemStates()
                    launcher.launchAudioPlayer(activity)
                } else {
                    // message shown when the media can't be played
                    toaster.show(2132017701, 0)
                }
            }
            is ClickOnButton -> {
                when (event.buttonClicked) {
                    // If the activity is not a MainActivity, the safe cast yields null and the
                    // click does nothing.
                    PrimaryButtonAction -> (activity as? MainActivity)?.navigateTo(NavGraphDirections.goToZenneMex())
                    SecondaryButtonAction -> (activity as? MainActivity)?.navigateTo(Destination.GO_TO_LOGIN_FROM_APP)
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    override fun initFlow() {
        super.initFlow()
        // Each flow is collected on the view lifecycle scope, so state, reset and tutorial updates
        // arrive only while the view exists.
        collectOnViewLifecycleScope(viewModel.uiState, ::handleUIStateChange)
        collectOnViewLifecycleScope(viewModel.resetUiChannel) { scrollTop() }
        collectOnViewLifecycleScope(viewModel.showTutorial, ::handleTutorialScreen)
    }

    override fun initListeners() {
        if (isSafe()) {
            val binding = binding
            binding.appBarLayout.addOnOffsetChangedListener(this)
            binding.noInternetView.setListener(this)
            binding.btnAge.setOnClickListener(this)
            binding.btnSearch.setOnClickListener(this)
            // This listener feeds totalScrollY and is removed again in onDestroyView.
            binding.recyclerView.addOnScrollListener(headerScrollListener)
        }
    }

    override fun initUI(insets: Insets) {
        if (isSafe()) {
            val binding = binding
            val wallpaper = themeManager.getWallpaper(WallpaperType.AUDIO)
            // With no audio wallpaper, the layout's own background stays in place.
            if (wallpaper != null) {
                binding.backgroundPattern.background = wallpaper
            }
            binding.btnAge.setThemeColors(themeManager.primaryThemeColor)
            binding.btnSearch.setThemeColors(themeManager.primaryThemeColor)
        }
        if (isSafe()) {
            val binding = binding
            binding.header.updateLayoutParams {
                height = headerHeight
            }
            binding.headerSpace.updateLayoutParams {
                height = headerHeight - 20.toPx
            }
            binding.btnAge.setImageResource(sessionManager.currentAgeView.icon)
            // -1 and -2 are pseudo view ids for the scroll offset and the toolbar elevation
            totalScrollY = viewModel.getInt(-1)
            binding.toolbarScrim.translationZ = viewModel.getFloat(-2)
            val scrimId = binding.toolbarScrim.id
            // The alpha is stored under the scrim view's own id; with no saved entry, the scrim
            // keeps its layout alpha.
            val savedAlpha = viewModel.viewStates.firstOrNull { it.id == scrimId }?.state as Float?
            if (savedAlpha != null) {
                binding.toolbarScrim.alpha = savedAlpha
                // An alpha of exactly 1 means the app bar was saved fully collapsed, and in that
                // case collapsing scroll is turned off, just as onOffsetChanged does when
                // remaining is 0.
                binding.appBarLayout.enableCollapsingScroll(savedAlpha != 1f)
            }
        }
        // The home-viewed event is sent on every initUI call, not only on the first one.
        batchManager.trackEvent(BatchManager.Event.HomeViewed(HomeSection.AUDIO))
    }

    override fun onClick(view: View) {
        // btnAge and btnSearch
        when (view.id) {
            // The action runs only if runIfAgeViewAllowed lets it through.
            2131361961 -> runIfAgeViewAllowed { HomeAudioLambda(this, 1).invoke() }
            2131362014 -> (activity as? MainActivity)?.navigateTo(NavGraphDirections.goToSearch(FromScreen.AUDIO))
        }
    }

    override fun onDestroyView() {
        saveVisibleItemStates()
        // The four entries pair with the reads in initUI: the recycler id with nested states, -1
        // with the scroll sum, -2 with the elevation, and the scrim id with its alpha.
        viewModel.saveViewState(
            ViewStateViewModel.ViewState(recyclerView.id, adapter.nestedRecyclerStates),
            ViewStateViewModel.ViewState(-1, totalScrollY),
            ViewStateViewModel.ViewState(-2, binding.toolbarScrim.translationZ),
            ViewStateViewModel.ViewState(binding.toolbarScrim.id, binding.toolbarScrim.alpha)
        )
        // Removing both listeners before super.onDestroyView stops callbacks into a binding that
        // is being torn down.
        binding.appBarLayout.removeOnOffsetChangedListener(this)
        recyclerView.removeOnScrollListener(headerScrollListener)
        super.onDestroyView()
    }

    override fun onErrorButtonClick() {
        viewModel.fetchData()
    }

    /**
     * remaining is the absolute offset minus the total scroll range, and it is 0 or more only when
     * the bar is fully collapsed; if the range is 0, remaining is never negative, so the division
     * below is never reached with a zero divisor.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (isSafe()) {
            val binding = binding
            val offset = abs(verticalOffset)
            val totalScrollRange = appBarLayout.totalScrollRange
            val remaining = offset - totalScrollRange
            statusBarLightIf { remaining >= 0 }
            // Collapsing scroll is turned off only when the offset equals the range exactly.
            appBarLayout.enableCollapsingScroll(remaining != 0)
            if (remaining >= 0) {
                binding.logo.crossfade = 1f
                binding.scrim.alpha = 1f
                binding.toolbarScrim.alpha = 1f
                // The elevation animates to 10 over 400 ms only from 0, so repeated collapsed
                // callbacks do not restart the animation.
                if (binding.toolbarScrim.translationZ == 0f) {
                    binding.toolbarScrim.animate().translationZ(10f).setDuration(400L).start()
                }
            } else {
                // With a range of 600 and an offset of 300, progress is 0.5, so the logo, scrim
                // and toolbar scrim are half faded and the slideshow scales to 1.025.
                val progress = offset.toFloat() / totalScrollRange
                binding.logo.crossfade = progress
                binding.scrim.alpha = progress
                binding.toolbarScrim.alpha = progress
                val scale = progress * 0.05f + 1f
                binding.slideshow.scaleX = scale
                binding.slideshow.scaleY = scale
                // Any elevation is dropped at once as soon as the bar leaves the fully collapsed
                // state.
                if (binding.toolbarScrim.translationZ > 0f) {
                    binding.toolbarScrim.translationZ = 0f
                }
            }
        }
    }

    override fun onResume() {
        // The view model's resume work runs before the base class's onResume.
        viewModel.onResume()
        super.onResume()
    }

    override fun scrollTop() {
        // The sum is zeroed here so that it matches a list jumped back to position 0.
        totalScrollY = 0
        recyclerView.scrollToPosition(0)
        // Expanding the app bar with animation brings the header back along with the list.
        binding.appBarLayout.setExpanded(true, true)
    }

    override fun updateSpacingWithInsets(insets: Insets) {
        if (isSafe()) {
            val binding = binding
            // The toolbar, pinned toolbar and toolbar scrim all take the top inset plus 79 dp, and
            // the scrim below begins at that same height; for example, a 60 px inset with 79 dp
            // equal to 210 px gives 270 px.
            val toolbarHeight = insets.top + 79.toPx
            binding.scrim.updateMargins(top = toolbarHeight)
            binding.pinnedToolbar.updateHeight(toolbarHeight)
            binding.toolbarScrim.updateHeight(toolbarHeight)
            binding.toolbar.updateHeight(toolbarHeight)
            // The buttons sit 9 dp and the logo 13 dp below the top inset, so they stay under the
            // status bar at any inset size.
            val buttonTop = insets.top + 9.toPx
            binding.btnAge.updateMargins(top = buttonTop)
            binding.btnSearch.updateMargins(top = buttonTop)
            val logoTop = insets.top + 13.toPx
            binding.logo.updateMargins(top = logoTop)
        }
    }
}
