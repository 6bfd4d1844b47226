/*
 * Hosts the home screen's nested navigation graph behind a custom bottom bar of four animated
 * views drawn over a Material bottom navigation menu. Taps on those views, deeplink results and
 * restored state all funnel into setSelectedItemId, whose item-selected callback pops the current
 * tab's stack, navigates, animates the tab and records currentMenuItemId. currentMenuItemId,
 * selectedBottomView and currentHomeProfileScreen are shared by the navigation, animation and
 * analytics code, so initUI must assign currentHomeProfileScreen and navController before any
 * selection or deeplink uses them. The selected tab is saved in onDestroyView and restored in
 * initUI.
 */
package com.ldf.gulli.view.presentation.ui.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.batch.android.Batch
import com.google.android.material.navigation.NavigationBarView
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentMainHomeBinding
import com.ldf.gulli.view.presentation.ui.common.base.Configuration
import com.ldf.solrevex.view.util.manager.BookmarkManager
import app.billing.ConsentManager
import app.billing.DeeplinkHandler
import app.billing.DeeplinkListener
import billing.DeeplinkResult
import app.analytics4.Audio2
import app.analytics4.Audio as AudioChapter
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.GameArea as GameChapter
import app.analytics4.GameParcel
import app.analytics4.NavBar
import app.analytics4.PianoAnalytics
import app.analytics4.PianoTrackClickEvent
import app.analytics4.Profile as Profile2
import app.analytics4.ChildProfile as ProfileChapter
import app.analytics4.Video
import app.analytics4.VideoDestination as VideoChapter
import app.sound.SoundType
import app.personalization.SequencedTransition
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getViewLifecycleScope
import app.ext2.isSafe
import app.ext2.performHapticFeedback
import app.ui.gone
import app.ui.toPx
import app.ui.viewmodel.ViewStateViewModel
import app.home2.AgeGatedFragment
import app.home2.audioTabTutorialHandler
import app.home2.bookmarkRefreshHandler
import app.home2.bottomBarDelayedPoster
import app.home2.bottomBarOverlayAnimation
import app.home2.BottomProfilePivotListener
import app.home2.deeplinkExecutor
import app.home2.GameTabTutorial
import home.GulliFragment
import app.home2.HomeBackPressedCallback
import app.home2.homeStateCollector
import app.home2.HomeTab as HomeTutorialState
import app.home2.HomeViewModel
import app.home2.startTransitionWhenDrawn
import app.home2.ProfileTabTutorial
import app.home2.bottomBarClickListener
import navigation.NavScreen
import remoteconfig.RemoteConfigManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainHomeFragment : GulliFragment<FragmentMainHomeBinding, HomeViewModel>(),
    NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener, NavController.OnDestinationChangedListener, DeeplinkListener {

    override val configuration = Configuration(
    )

    /**
     * Notifies this fragment of incoming deeplinks through onDeeplinkReceived; registered in
     * onCreate and removed in onDestroy, so the listener lives as long as the fragment rather than
     * its view.
     */
    @Inject
    lateinit var deeplinkManager: DeeplinkHandler

    @Inject
    lateinit var didomiManager: ConsentManager

    @Inject
    lateinit var remoteConfig: RemoteConfigManager

    @Inject
    lateinit var bookmarkManager: BookmarkManager

    internal lateinit var navController: NavController

    private lateinit var navHost: NavHostFragment

    /**
     * Either the logged-in or the logged-out profile screen, chosen in initUI; reading it earlier
     * throws because it is lateinit.
     */
    internal lateinit var currentHomeProfileScreen: NavScreen

    /**
     * The bottom view currently drawn at 1.28 scale; scaleBottomBarView shrinks it back to 1
     * before replacing it.
     */
    private var selectedBottomView: View? = null

    /**
     * Id of the tab last handled by onNavigationItemSelected or onDestinationChanged;
     * animateMenuItem compares against it to skip analytics and scaling when the tab has not
     * changed.
     */
    private var currentMenuItemId = R.id.homeFragment

    private val backPressedCallback = HomeBackPressedCallback(this)

    /**
     * Bitmap snapshots keyed by an int id, kept in insertion order.
     */
    internal val bottomBarViews = LinkedHashMap<Int, BitmapDrawable>()

    /**
     * Each tutorial runs in the view lifecycle scope, so it is cancelled with the view; any other
     * state shows nothing.
     */
    private fun handleTutorialScreen(state: HomeTutorialState) {
        when (state) {
            HomeTutorialState.TAB_AUDIO -> getViewLifecycleScope()?.launch {
                audioTabTutorialHandler(this@MainHomeFragment)
            }

            HomeTutorialState.TAB_GAME -> getViewLifecycleScope()?.launch {
                GameTabTutorial()
            }

            HomeTutorialState.TAB_PROFILE -> getViewLifecycleScope()?.launch {
                ProfileTabTutorial()
            }

            else -> Unit
        }
    }

    /**
     * Selecting the item runs onNavigationItemSelected, which already animates the tab and updates
     * currentMenuItemId, so the following animateMenuItem call sees the tab as selected and only
     * replays its animation.
     */
    internal fun handleDeeplinkResult(result: DeeplinkResult) {
        when (result) {
            DeeplinkResult.GO_TO_VIDEO -> binding.bottomNavigation.setSelectedItemId(
                NavScreen.HOME_VIDEO.id
            ).also { animateMenuItem(NavScreen.HOME_VIDEO.id) }

            DeeplinkResult.GO_TO_AUDIO -> binding.bottomNavigation.setSelectedItemId(
                NavScreen.HOME_AUDIO.id
            ).also { animateMenuItem(NavScreen.HOME_AUDIO.id) }

            DeeplinkResult.GO_TO_GAME -> binding.bottomNavigation.setSelectedItemId(
                NavScreen.HOME_GAME.id
            ).also { animateMenuItem(NavScreen.HOME_GAME.id) }

            DeeplinkResult.GO_TO_PROFILE -> binding.bottomNavigation.setSelectedItemId(
                currentHomeProfileScreen.id
            ).also { animateMenuItem(currentHomeProfileScreen.id) }
        }
    }

    /**
     * Any id not listed, including both profile screen ids, reports the profile chapter.
     */
    internal fun getCurrentScreenChapter(): PianoAnalytics.PageChapterType = when (currentMenuItemId) {
        R.id.nav_home_audio -> AudioChapter
        R.id.nav_home_game -> GameChapter
        R.id.homeFragment -> VideoChapter
        else -> ProfileChapter
    }

    /**
     * The permission request is one-shot: the flag is cleared even when no activity is attached
     * and nothing was requested.
     */
    internal fun initBatch() {
        if (sessionManager.showNotificationPermissionRequest) {
            activity?.let { Batch.Push.requestNotificationPermission(it) }
            sessionManager.showNotificationPermissionRequest = false
        }
    }

    internal fun toBitmapDrawable(view: View): BitmapDrawable = view.toBitmapDrawable()

    /**
     * Renders the view at its current laid-out size into an ARGB_8888 bitmap; a view not yet
     * measured has zero width or height, and createBitmap rejects that.
     */
    private fun View.toBitmapDrawable(): BitmapDrawable {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Order matters for callers: isAlreadySelected reads currentMenuItemId before they update it,
     * so selecting audio while on video tracks the click and scales the audio view, while
     * reselecting audio only replays its animation. Unknown ids do nothing.
     */
    internal fun animateMenuItem(itemId: Int) {
        if (!isSafe()) return

        val isAlreadySelected = currentMenuItemId == itemId

        when (itemId) {
            NavScreen.HOME_AUDIO.id -> {
                if (isSafe()) {
                    if (!isAlreadySelected) {
                        trackBottomBarNavigation(Audio2)
                        scaleBottomBarView(binding.bottomAudio)
                    }
                    binding.bottomAudio.playAnimation()
                }
            }

            NavScreen.HOME_VIDEO.id -> {
                if (!isAlreadySelected) {
                    trackBottomBarNavigation(Video)
                    scaleBottomBarView(binding.bottomVideo)
                }
                binding.bottomVideo.playAnimation()
            }

            NavScreen.HOME_GAME.id -> {
                if (!isAlreadySelected) {
                    trackBottomBarNavigation(GameParcel)
                    scaleBottomBarView(binding.bottomGame)
                }
                binding.bottomGame.playAnimation()
            }

            // The profile tab has no playAnimation call, only tracking and scaling.
            currentHomeProfileScreen.id -> {
                if (!isAlreadySelected) {
                    trackBottomBarNavigation(Profile2)
                    scaleBottomBarView(binding.bottomProfile)
                }
            }
        }
    }

    /**
     * Maps the tapped view to a menu id and a sound; any id other than audio, game or profile
     * falls back to video. Navigation itself happens through the selection callback that
     * setSelectedItemId triggers.
     */
    internal fun clickBottomBar(v: View) {
        if (!isSafe()) return
        v.performHapticFeedback()

        val screen = when (v.id) {
            R.id.bottom_audio -> {
                soundBoard.play(SoundType.BOTTOM_BAR_AUDIO)
                NavScreen.HOME_AUDIO.id
            }

            R.id.bottom_game -> {
                soundBoard.play(SoundType.BOTTOM_BAR_GAME)
                NavScreen.HOME_GAME.id
            }

            R.id.bottom_profile -> {
                soundBoard.play(SoundType.BOTTOM_BAR_PROFILE)
                currentHomeProfileScreen.id
            }

            else -> {
                soundBoard.play(SoundType.BOTTOM_BAR_VIDEO)
                NavScreen.HOME_VIDEO.id
            }
        }

        binding.bottomNavigation.setSelectedItemId(screen)
        if (isSafe()) {
            // The overlay animation runs on the main dispatcher because it touches views.
            getViewLifecycleScope()?.launch(Dispatchers.Main) {
                bottomBarOverlayAnimation(v, this@MainHomeFragment, binding)
            }
        }
    }

    private fun trackBottomBarNavigation(event: PianoAnalytics.ParcelableValue) {
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                eventClick = ClickContext.NAVIGATION,
                click = event,
                generalPlacement = ClickArea.BODY,
                detailedPlacement = NavBar,
            ),
        )
    }

    /**
     * Example: moving from video to game animates the game view up to 1.28 and the video view back
     * to 1, both over 300 ms, then remembers the game view as selected.
     */
    private fun scaleBottomBarView(view: View) {
        view.animate().withLayer().scaleX(1.28f).scaleY(
            1.28f
        ).setDuration(300).start()
        selectedBottomView?.animate()?.withLayer()?.scaleX(1f)?.scaleY(1f)?.setDuration(300)?.start()
        selectedBottomView = view
    }

    /**
     * The home state collector is started before viewModel.init so that the view model's first
     * emissions have a collector.
     */
    override fun initFlow() {
        super.initFlow()
        getViewLifecycleScope()?.launch { homeStateCollector(this@MainHomeFragment) }
        viewModel.init()

        collectOnViewLifecycleScope(
            viewModel.tutorialState,
            ::handleTutorialScreen
        )

        // Consent still to collect opens the consent preferences.
        collectOnViewLifecycleScope(viewModel.shouldShowDidomi) {
            if (this) activity?.let { didomiManager.showPreference(it) }
        }
    }

    /**
     * Binding the callback to viewLifecycleOwner removes it automatically when the view is
     * destroyed.
     */
    override fun initListeners() {
        super.initListeners()
        if (!isSafe()) return
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun initUI(insets: Insets) {

        if (!isSafe()) return

        // Remove the game tab and chain the audio tab directly to the profile tab
        if (remoteConfig.isGameDisable) {
            if (isSafe()) {
                binding.bottomNavigation.menu.removeItem(NavScreen.HOME_GAME.id)
                binding.bottomGame.gone()
                val p = binding.bottomAudio.layoutParams as ConstraintLayout.LayoutParams
                p.endToStart = binding.bottomProfile.id
                binding.bottomAudio.layoutParams = p
                val p1 = binding.bottomProfile.layoutParams as ConstraintLayout.LayoutParams
                p1.startToEnd = binding.bottomAudio.id
                binding.bottomProfile.layoutParams = p1
            }
        }

        if (isSafe()) {

            // The profile item is added at runtime because its id depends on login state; it must
            // exist before the saved selection below is restored, since selecting an absent id has
            // no effect.
            currentHomeProfileScreen = if (sessionManager.isLoggedIn) {
                NavScreen.HOME_PROFILE_CONNECTED
            } else {
                NavScreen.HOME_PROFILE_NOT_CONNECTED
            }
            binding.bottomNavigation.getMenu()
                .add(Menu.NONE, currentHomeProfileScreen.id, Menu.NONE, "Profile")
        }
        // Restore the previously selected tab
        if (isSafe()) {
            // The saved value is null on a first launch, which falls through to the video tab.
            val viewId =
                viewModel.viewStates.firstOrNull { it.id == R.id.bottomNavigation }?.state as Int?

            when (viewId) {
                NavScreen.HOME_AUDIO.id -> {
                    // These selections run before the item-selected listener is attached below, so
                    // they only mark the menu item and do not reach onNavigationItemSelected.
                    binding.bottomNavigation.setSelectedItemId(viewId)
                    selectedBottomView = binding.bottomAudio
                }

                NavScreen.HOME_GAME.id -> {
                    binding.bottomNavigation.setSelectedItemId(viewId)
                    selectedBottomView = binding.bottomGame
                }

                NavScreen.HOME_PROFILE_CONNECTED.id, NavScreen.HOME_PROFILE_NOT_CONNECTED.id -> {
                    binding.bottomNavigation.setSelectedItemId(viewId)
                    selectedBottomView = binding.bottomProfile
                }

                else -> {
                    binding.bottomNavigation.setSelectedItemId(NavScreen.HOME_VIDEO.id)
                    selectedBottomView = binding.bottomVideo
                }
            }

            // A restored non-video tab is enlarged immediately, without animation, and the video
            // view is reset to normal size.
            if (selectedBottomView != binding.bottomVideo) {
                selectedBottomView?.apply {
                    scaleX = 1.28f
                    scaleY = 1.28f
                }
                binding.bottomVideo.scaleX = 1f
                binding.bottomVideo.scaleY = 1f
            }
        }

        binding.bottomVideo.setOnClickListener(bottomBarClickListener())
        binding.bottomAudio.setOnClickListener(bottomBarClickListener())
        binding.bottomGame.setOnClickListener(bottomBarClickListener())
        binding.bottomProfile.setOnClickListener(bottomBarClickListener())

        // setupWithNavController installs its own item-selected listener, which the two following
        // calls replace with this fragment's handlers; keeping this order is what lets those
        // handlers run.
        navHost =
            childFragmentManager.findFragmentById(R.id.home_host_fragment) as NavHostFragment
        navController = navHost.navController
        navController.addOnDestinationChangedListener(this)
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
        binding.bottomNavigation.setOnItemSelectedListener(this)
        binding.bottomNavigation.setOnItemReselectedListener(this)

        if (!isSafe()) return

        //Get bottom bar height for all edge to edge devices
        val bottomInset = if (insets.bottom == 0) 22.toPx else insets.bottom

        //Dynamic height for the bottom navigation bar overlay base
        binding.baseline.layoutParams.apply {
            height = (36.toPx + bottomInset)
        }.also { binding.baseline.layoutParams = it }
        binding.shadow.layoutParams.apply {
            height = (42.toPx + bottomInset)
        }.also { binding.shadow.layoutParams = it }

        //Dynamic bottom margin for all edge to edge devices
        (binding.bottomVideo.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = bottomInset
        }.also { binding.bottomVideo.layoutParams = it }

        (binding.bottomAudio.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = bottomInset
        }.also { binding.bottomAudio.layoutParams = it }

        (binding.bottomGame.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = bottomInset
        }.also { binding.bottomGame.layoutParams = it }

        (binding.bottomProfile.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = bottomInset
        }.also { binding.bottomProfile.layoutParams = it }

        // Once the avatar is drawn, the callback starts the enter transition that onViewCreated
        // postponed for logged-in users.
        binding.bottomProfile.setAvatar(
            this,
            sessionManager.currentAvatar,
            themeManager.bottomBarBackgroundDrawable,
            themeManager.bottomBarForegroundDrawable
        ) { startTransitionWhenDrawn(binding) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Do-not-disturb is turned off so Batch can display in-app messages, and a message queued
        // while it was on is shown right away.
        Batch.Messaging.setDoNotDisturbEnabled(false)
        deeplinkManager.addListener(this)
        val message = Batch.Messaging.popPendingMessage()
        if (message != null) {
            Batch.Messaging.show(requireContext(), message)
        }
    }

    override fun onDeeplinkReceived(deeplink: String) {
        // The deeplink string is ignored; the manager runs its own pending deeplink and reports a
        // result that handleDeeplinkResult turns into a tab selection.
        deeplinkManager.executePendingDeeplink(activity, ::handleDeeplinkResult)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Catches returns to the video destination that did not go through the bottom bar, such as
        // back navigation, and realigns the animation and currentMenuItemId; the animation runs
        // first so it still sees the old tab as current.
        if (destination.id == R.id.homeFragment && currentMenuItemId != R.id.homeFragment) {
            animateMenuItem(R.id.homeFragment)
            currentMenuItemId = R.id.homeFragment
        }
    }

    override fun onDestroy() {
        deeplinkManager.removeListener(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The selected tab is saved before super.onDestroyView, while the binding still refers to
        // the live view, so initUI can restore it later.
        viewModel.saveViewState(
            ViewStateViewModel.ViewState(
                R.id.bottomNavigation,
                binding.bottomNavigation.selectedItemId
            )
        )
        super.onDestroyView()
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        animateMenuItem(item.itemId)

        // Takes the first child of the nav host; an empty fragment list would throw here.
        val currentFragment =
            navHost.childFragmentManager.fragments[0]
        // Age-gated screens scroll back to the top on reselection, while any other screen pops
        // back to the tab's root destination.
        if (currentFragment is AgeGatedFragment<*, *>) currentFragment.scrollTop()
        else {
            navController.popBackStack(item.itemId, false, false)
        }

    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // Popping to the current tab's root first clears screens opened inside that tab before
        // moving to the new one.
        navController.popBackStack(currentMenuItemId, false, false)

        // Bookmark refresh runs off the main thread so tab switching is not blocked.
        getViewLifecycleScope()?.launch(Dispatchers.IO) {
            bookmarkRefreshHandler(item, this@MainHomeFragment)
        }

        NavigationUI.onNavDestinationSelected(item, navController)
        animateMenuItem(item.itemId)
        currentMenuItemId = item.itemId
        // Returning true keeps the item shown as selected in the menu.
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared element enter transition for logged-in users
        if (sessionManager.isLoggedIn) {
            // The overshoot interpolator gives the shared element a slight bounce over 500 ms.
            val interpolator = OvershootInterpolator(1.4f)
            val duration = 500L
            val transition = SequencedTransition(
                duration = duration,
                interpolator = interpolator,
            )
            transition.addListener(BottomProfilePivotListener(this))
            sharedElementEnterTransition = transition
            // Logged-in users keep the enter transition postponed until the avatar or the posted
            // runner starts it.
            postponeEnterTransition()
        }

        getViewLifecycleScope()?.launch { deeplinkExecutor(this@MainHomeFragment) }

        getViewLifecycleScope()?.launch(Dispatchers.Main) {
            bottomBarDelayedPoster(this@MainHomeFragment)
        }
    }

    /**
     * Restarts the postponed enter transition only for logged-in users, matching the condition
     * under which onViewCreated postponed it.
     */
    class PostponedTransitionRunner(val view: View, val fragment: MainHomeFragment) : Runnable {
        override fun run() {

            if (fragment.sessionManager.isLoggedIn) {
                fragment.startPostponedEnterTransition()
            }
        }
    }
}
