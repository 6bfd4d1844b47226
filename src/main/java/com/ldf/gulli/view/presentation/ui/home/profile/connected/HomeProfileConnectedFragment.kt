/*
 * Shows the signed-in child's profile home screen: a header with avatar, first name and a
 * theme-dependent gradient above a block list whose clicks turn into navigation. Setup runs
 * through base-class hooks: initFlow subscribes to the view model's profile, UI state and tutorial
 * streams, initListeners routes four header views to onClick, and initUI restores the saved root
 * progress and applies theme colors and wallpaper. onDestroyView stores view states in the view
 * model keyed by view id, which initUI reads back when the view is created again. Tutorial
 * emissions are handed to TutorialDelayCoroutine, and the show methods post tooltip runnables onto
 * their anchor views.
 */
package com.ldf.gulli.view.presentation.ui.home.profile.connected

import android.view.View
import app.billing.BatchManager
import app.billing.EventCategory
import app.billing.WallpaperType as ThemeKey
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PersonalizeDestination
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import app.analytics4.NoActionDetail as UnknownTarget
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.navigate
import app.ext2.getViewLifecycleScope
import app.home2.AgeNavigationFactory
import app.profile.BaseProfileFragment
import app.profile.ConstraintValueUpdater
import app.profile.MarginHeightUpdater
import app.analytics4.ChildProfile
import app.analytics4.Home
import app.profile.ProfileAction
import app.home.NavigationActions as ProfileCompanionHost
import app.profile.ProfileDismissCallback
import app.profile.ProfileLiveDataObserver
import app.profile.BinderStubBase as ProfileTutorialState
import app.profile.ProfileViewModel
import app.profile.TutorialDelayCoroutine
import app.profile.ProfileDialogLauncher as TutorialTooltipRunnable
import app.profile.DispatchingRunnable as ViewTutorialRunnable
import app.profile2.ChooseProfileFragmentArgs
import app.sound.SoundType
import app.ui.viewholder.BlockEvent
import app.ui.viewholder.ClickOnButton
import app.ui.viewholder.ClickOnDownloadedProgram
import app.ui.viewholder.ClickOnMore
import app.ui.viewholder.ClickOnProgram
import app.ui.viewholder.SettingsButtonAction
import app.blocks.PersonalizationItem as ThemeCustomizationItem
import app.ui.viewmodel.ViewStateViewModel.ViewState
import app.ui2.ClickThrottle
import app.ui3.ActionArguments
import app.ui.getToPx
import androidx.core.graphics.Insets as ScreenInsets
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentHomeProfileConnectedBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.solrevex.view.domain.model.isClassic
import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.pelnefen.PelneFenDestination
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Header clicks come in through the View.OnClickListener override, and block list clicks come in
 * through handleBlockEvent.
 */
class HomeProfileConnectedFragment : BaseProfileFragment<FragmentHomeProfileConnectedBinding, ProfileViewModel>(), View.OnClickListener {

    @Inject
    lateinit var batchManager: BatchManager

    /**
     * Built lazily on first access, then reused for the fragment's lifetime.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(Home, ChildProfile) }

    override val homeType = ContentType.OTHER

    /**
     * A settings button opens personalization. "More" opens the program list with the block's
     * content type, link and name. Program clicks open video or audio details by content type.
     * Other content types, other buttons and other events are ignored.
     */
    override fun handleBlockEvent(event: BlockEvent) {
        when (event) {
            is ClickOnButton -> {
                if (event.buttonClicked == SettingsButtonAction.INSTANCE) {
                    navigateToPersonalization()
                }
            }
            is ClickOnMore -> {
                navigate(ProfileCompanionHost.goToProgramList(event.contentType, event.linkMore, event.name))
            }
            is ClickOnProgram -> {
                when (event.contentType) {
                    ContentType.VIDEO -> {
                        navigate(ProfileCompanionHost.goToDetailsVideo(event.program))
                    }
                    ContentType.AUDIO -> {
                        navigate(ProfileCompanionHost.goToDetailsAudio(event.program))
                    }
                    else -> Unit
                }
            }
            is ClickOnDownloadedProgram -> {
                navigate(ProfileCompanionHost.goToDownloadedProgram(event.program))
            }
            else -> Unit
        }
    }

    override val configuration = BlockListConfiguration(
        blockListContentType = ContentType.OTHER,
        recyclerViewId = R.id.scrollingContent
    )

    /**
     * The edit button and the avatar share this instance, so their clicks reach ProfileAction
     * through one place.
     */
    internal val clickThrottle = ClickThrottle()

    /**
     * Created once per fragment and passed to observe again each time initFlow runs for a new
     * view.
     */
    private val liveDataObserver = ProfileLiveDataObserver(this, 0)

    override fun initFlow() {
        super.initFlow()
        // Bound to viewLifecycleOwner, so the observation ends when the view is destroyed, not
        // when the fragment is.
        viewModel.currentProfileLiveData.observe(viewLifecycleOwner, liveDataObserver)
        collectOnViewLifecycleScope(viewModel.uiState, ProfileDismissCallback(this, 4))
        // Each emitted tutorial state starts its own coroutine through handleTutorialScreen.
        collectOnViewLifecycleScope(viewModel.tutorialState, ::handleTutorialScreen)
    }

    override fun initListeners() {
        withBinding {
            btnEdit.setOnClickListener(this@HomeProfileConnectedFragment)
            avatarImage.setOnClickListener(this@HomeProfileConnectedFragment)
            btnChangeProfile.setOnClickListener(this@HomeProfileConnectedFragment)
            btnParent.setOnClickListener(this@HomeProfileConnectedFragment)
        }
    }

    override fun initUI(insets: ScreenInsets) {
        withBinding {
            val rootId = root.id
            // Looks up the state that onDestroyView saved under the root's id. On a first creation
            // there is none, so progress falls back to 0.
            val savedState = viewModel.viewStates.firstOrNull { it.id == rootId }
            // The stored value is cast to Float? because onDestroyView saves root.progress, a
            // Float, under this id.
            root.progress = savedState?.state as Float? ?: 0f
            btnEdit.setBackgroundColor(themeManager.secondaryThemeColor.resolvedStartColor)
            btnChangeProfile.setThemeColors(themeManager.secondaryThemeColor)
            btnParent.setThemeColors(themeManager.secondaryThemeColor)
        }
        displayAvatar(sessionManager.currentAvatar)
        withBinding {
            themeManager.getWallpaper(ThemeKey.PROFILE)?.let {
                backgroundPattern.background = it
            }
        }
        // Runs on every initUI, so each recreation of the view sends one more ACCOUNT event.
        batchManager.trackEvent(BatchManager.BatchEvent.GamesTrackEvent(EventCategory.ACCOUNT))
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Edit and avatar share the throttled action. The other two buttons navigate directly,
            // and unknown ids do nothing.
            R.id.btnEdit, R.id.avatarImage -> clickThrottle.trigger(ProfileAction(this, 4))
            R.id.btnChangeProfile -> navigateToSwitchProfile()
            R.id.btnParent -> navigateToPelneFen()
        }
    }

    override fun onDestroyView() {
        saveVisibleItemStates()
        // Three entries keyed by view id: the root progress that initUI restores, the adapter's
        // nested list states, and a fixed 0 for the background pattern.
        viewModel.saveViewState(
            ViewState(binding.root.id, binding.root.progress),
            ViewState(recyclerView.id, adapter.nestedRecyclerStates),
            ViewState(binding.backgroundPattern.id, 0)
        )
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun scrollTop() {
        withBinding {
            // Resets the root progress to 0, the same value initUI uses when nothing was saved.
            recyclerView.smoothScrollToPosition(0)
            root.progress = 0f
        }
    }

    override fun updateSpacingWithInsets(insets: ScreenInsets) {
        // Each offset is the top inset plus a fixed amount through getToPx. For example, with
        // insets.top = 24 and getToPx(19) = 57, topOffset is 81.
        val topOffset = insets.top + getToPx(19)
        // Only fixedOffset is limited to the R.id.fixed constraint set; the other three offsets go
        // to every set. For example, with insets.top = 24 and getToPx(70) = 210, collapsedOffset
        // is 234.
        val expandedOffset = insets.top + getToPx(169)
        val collapsedOffset = insets.top + getToPx(70)
        val fixedOffset = insets.top + getToPx(149)
        binding.root.applyToAllConstrainSets(MarginHeightUpdater(topOffset, expandedOffset, collapsedOffset, 0))
        binding.root.applyToConstraintSet(R.id.fixed, ConstraintValueUpdater(fixedOffset, 0))
    }

    internal fun displayAvatar(avatar: Avatar) {
        withBinding {
            // The title is blank when there is no current profile or it has no first name.
            tvTitle.text = sessionManager.currentProfile?.firstName.orEmpty()
            // The image is drawn from sessionManager.currentAvatar, while the gradient colors
            // below come from the avatar argument.
            avatarImage.setAvatar(
                this@HomeProfileConnectedFragment,
                sessionManager.currentAvatar,
                themeManager.bottomBarBackgroundDrawable,
                themeManager.bottomBarForegroundDrawable
            )
            // With the classic theme both gradient ends come from the avatar; otherwise they come
            // from the primary theme color. The same start/end pair is then applied to both
            // gradient views.
            val colorStart = if (themeManager.currentTheme.isClassic()) {
                avatar.getStartColor(headerBackground.context)
            } else {
                themeManager.primaryThemeColor.resolvedStartColor
            }
            val colorEnd = if (themeManager.currentTheme.isClassic()) {
                avatar.getEndColor(headerBackground.context)
            } else {
                themeManager.primaryThemeColor.resolvedEndColor
            }
            bgTopGradient.setGradientColors(
                colorStart,
                colorEnd
            )
            headerBackground.setGradientColors(
                colorStart,
                colorEnd
            )
        }
    }

    internal fun handleTutorialScreen(tutorialState: ProfileTutorialState) {
        // If getViewLifecycleScope returns null, nothing is launched and that tutorial state is
        // dropped.
        getViewLifecycleScope()?.launch { TutorialDelayCoroutine(tutorialState, this@HomeProfileConnectedFragment).invoke() }
    }

    internal fun showChangeAvatarTutorial() {
        withBinding {
            // Posted to the anchor view's queue, so the runnable runs on a later main-thread pass
            // rather than inside this call. The three tutorials differ only in anchor view and the
            // last constructor argument.
            avatarImage.post(TutorialTooltipRunnable(this, this@HomeProfileConnectedFragment, 1))
        }
    }

    internal fun showChangeProfileTutorial() {
        withBinding {
            btnChangeProfile.post(TutorialTooltipRunnable(this, this@HomeProfileConnectedFragment, 0))
        }
    }

    internal fun showParentSpaceTutorial() {
        withBinding {
            btnParent.post(TutorialTooltipRunnable(this, this@HomeProfileConnectedFragment, 2))
        }
    }

    internal fun showThemeCustomizationTutorial() {
        // The tooltip is anchored to the list child at the theme customization item's position
        val index = adapter.currentList.indexOfFirst { it is ThemeCustomizationItem }
        // A tooltip appears only if the item is in the list and its view holder is currently
        // bound. For example, an item at index 5 that is scrolled off screen gives a null holder
        // and no tooltip.
        if (index != -1) {
            val child = recyclerView.findViewHolderForAdapterPosition(index)?.itemView
            child?.post(ViewTutorialRunnable(0, child, this))
        }
    }

    internal fun navigateToSwitchProfile() {
        (activity as? MainActivity)?.navigateTo(ActionArguments(R.id.chooseProfileFragment, ChooseProfileFragmentArgs(true).toBundle()))
        soundBoard.play(SoundType.SWITCH_PROFILE)
    }

    internal fun navigateToPelneFen() {
        (activity as? MainActivity)?.navigateTo(AgeNavigationFactory.goToPelneFen(withBackButton = true, withDestination = PelneFenDestination.PARENTAL))
    }

    internal fun navigateToPersonalization() {
        // The click is tracked before the activity check, so it is recorded even when no
        // navigation happens.
        pianoAnalytics.trackClickEvent(PianoTrackClickEvent(ClickContext.NAVIGATION, PersonalizeDestination, ClickArea.BODY, UnknownTarget))
        (activity as? MainActivity)?.navigateTo(AgeNavigationFactory.goToPersonalization())
        soundBoard.play(SoundType.PERSONALIZATION)
    }
}
