/*
 * Drives a screen that either creates a new profile or edits an existing one, depending on whether
 * onCreate finds a profile in sessionManager.profiles matching the profile id passed in the
 * navigation arguments. In edit mode onViewCreated fills the form, menu, watch-time switches and
 * sliders from that profile. In create mode it sets up the onboarding carousel and back handling
 * instead. User input reaches the view model through throttled click actions, input callbacks,
 * slider listeners and switch callbacks, and results come back as uiState, collected in initFlow
 * and turned into navigation, toasts or field errors by handleUIStateChange. The two watch-time
 * limit fields are shared between onViewCreated, the switch handler and the sliders, and the
 * motion layout progress is saved in onDestroyView and restored in initUI.
 */
package com.ldf.gulli.view.presentation.ui.profile.edit

import app.navigation2.SubmitAction
import app.navigation2.EditProfileCallback
import app.navigation2.EditProfileCompanionHolder as EditProfileDirections
import app.theme.StatusBarTheme
import app.analytics4.DrabeRaOrigin
import app.analytics4.Connection2 as Connection
import app.analytics4.CreateProfile
import app.analytics4.EditProfile
import app.analytics4.EventName
import app.analytics4.ParentArea
import app.analytics4.PianoSetProperties
import app.analytics4.EventClick as TrackGoalType
import app.animation.CarouselPageTransformer
import app.profile.ConstraintValueUpdater
import app.profile.MarginHeightUpdater
import app.profile.ProfileLiveDataObserver
import app.ui2.ClickThrottle
import app.ext2.applyToAllConstrainSets
import app.ext2.applyToConstraintSet
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.navigate
import app.ext2.navigateTo
import app.ext2.observeBackstack
import app.ext2.onTransitionProgress
import app.navigation2.EditProfileAction
import app.navigation2.EditProfileFragmentArgs as EditProfileArgs
import app.navigation2.EditProfileMode
import app.navigation2.GoToExcludeProgramsAction
import app.navigation2.GoToValbeTixAction
import app.navigation2.GodModeMenuItem
import app.navigation2.InjectableEditProfileFragment
import app.navigation2.ProfileMenuItemPrimary
import app.navigation2.ProfileMenuItemSecondary
import app.navigation2.ProfileViewModel
import app.navigation2.SliderValueListener
import app.navigation3.CarouselInfoAdapter
import app.navigation3.SpacingItemDecoration
import app.profile2.MarginsApplier
import navigation.AppDestination
import androidx.core.graphics.Insets as ScreenInsets
import app.result.ListResult2.Loading as LoadingState
import app.result.ListResult2 as UIState
import app.ui.getToPx
import app.ui.gone
import app.ui.visible
import app.ui.viewmodel.ViewStateViewModel
import app.ui4.SwitchState
import app.ui4.SwitchStateChangeListener
import toast.Toaster
import com.google.android.material.slider.Slider
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentEditProfileBinding
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.domain.model.Avatar
import com.ldf.gulli.view.domain.model.EmptyBirthdateError
import com.ldf.gulli.view.domain.model.EmptyFirstnameError
import com.ldf.solrevex.view.domain.model.Error
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.ageView
import com.ldf.solrevex.view.domain.model.avatarOrPlaceholder
import com.ldf.solrevex.view.domain.model.godModeEnabled
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.solrevex.view.presentation.ui.customviews.SolrevexMenuListener
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditProfileFragment : InjectableEditProfileFragment<FragmentEditProfileBinding, ProfileViewModel>(),
    View.OnClickListener,
    SwitchStateChangeListener,
    SolrevexMenuListener {

    @Inject
    lateinit var toaster: Toaster

    /**
     * Navigation arguments for this screen, despite the name: they supply the profile id, the
     * context (ONBOARDING or PARENTAL) and the source used for analytics.
     */
    private val viewModelDelegate by navArgs<EditProfileArgs>()
    /**
     * Every button action except back is routed through this one dispatcher rather than run
     * straight from onClick.
     */
    private val actionDispatcher = ClickThrottle()

    /**
     * Set once in onCreate; null means the screen is creating a profile, and several branches
     * below test this to choose create or edit behaviour.
     */
    internal var profile: Profile? = null
    /**
     * Records in onCreate whether the session had a current profile, so a later null success
     * result can tell whether that current profile has since disappeared.
     */
    private var hasCurrentProfile = false
    private val profileObserver = ProfileLiveDataObserver(this, 6)

    /**
     * Limits are in minutes, with -1 for unlimited and 360 as the default; onViewCreated converts
     * the stored seconds, for example 5400 becomes 90f.
     */
    internal var watchTimeLimit = 360f
    internal var watchTimeWeekendLimit = 360f

    /**
     * Splits a minute count into hours and leftover minutes: 360f gives 6 and 0, so the two-number
     * string is used, while 45f gives 0 hours and falls through to the plural string with 45 as
     * both count and argument.
     */
    internal fun formatWatchTime(tvCounter: TextView, value: Float) {
        val watchTime = value.toInt()
        val counter = watchTime / 60
        val minutes = watchTime % 60
        tvCounter.text = if (counter > 0) {
            getString(2132017955, counter, minutes)
        } else {
            tvCounter.resources.getQuantityString(2131886083, minutes, minutes)
        }
    }

    /**
     * Each margin is the top system inset plus a fixed dp converted to pixels, so with a 24 px
     * inset margin19dp is 24 plus the pixel value of 19 dp; the first updater goes to every
     * constraint set and the other two only to the set with the given id.
     */
    override fun updateSpacingWithInsets(insets: ScreenInsets) {
        val margin19dp = insets.top + getToPx(19)
        val margin149dp = insets.top + getToPx(149)
        val margin169dp = insets.top + getToPx(169)
        val margin70dp = insets.top + getToPx(70)
        binding.root.apply {
            applyToAllConstrainSets(
                MarginHeightUpdater(
                    margin19dp,
                    margin169dp,
                    margin70dp,
                    1
                )
            )
            applyToConstraintSet(
                2131362986,
                ConstraintValueUpdater(margin149dp, 11)
            )
            applyToConstraintSet(
                2131362292,
                MarginsApplier(1, insets)
            )
        }
    }

    /**
     * The isSafe guard returns before any binding access when the view is not usable.
     */
    override fun initUI(insets: ScreenInsets) {
        if (!isSafe()) return
        binding.apply {
            //init watch time
            formatWatchTime(tvWatchTimeCounter, 360f)
            formatWatchTime(tvWatchTimeWeekendCounter, 360f)


            root.apply {
                // Restores the motion layout progress saved in onDestroyView, matched by the root
                // view id, and starts from 0 when nothing was saved or the state is not a Float.
                val startState =
                    viewModel.viewStates.find { it.id == id }
                progress = startState?.state as? Float ?: 0f
            }
        }
        // The back button stays hidden unless the screen was opened from the parental context.
        if (viewModelDelegate.context == EditProfileContext.PARENTAL) {
            with(binding) {
                btnBack.visible()
                btnBack.setOnClickListener(this@EditProfileFragment)
            }
        }
    }

    override fun initFlow() {
        viewModel.run {
            // Every UI state emitted by the view model while the view exists ends up in
            // handleUIStateChange.
            collectOnViewLifecycleScope(uiState, this@EditProfileFragment::handleUIStateChange)
            selectedAvatarLiveData.observe(viewLifecycleOwner, profileObserver)
            // Results left on the back stack by other screens are read under these three keys,
            // each with its own callback index.
            getSafeNavController()?.observeBackstack(
                viewLifecycleOwner,
                "STATE_SELECTED_AVATAR",
                block = EditProfileCallback(0, this@EditProfileFragment)
            )
            getSafeNavController()?.observeBackstack(
                viewLifecycleOwner,
                "STATE_EXCLUDED_PROGRAMS",
                block = EditProfileCallback(1, this@EditProfileFragment)
            )
            getSafeNavController()?.observeBackstack(
                viewLifecycleOwner,
                "STATE_AGE_SELECTOR",
                block = EditProfileCallback(2, this@EditProfileFragment)
            )
        }
    }

    internal fun updateAgeCard() {
        // Falls back to AgeView.THREE when there is no profile or its age view is null, so
        // creation mode still shows a card.
        val ageView = profile?.ageView ?: AgeView.THREE
        if (isSafe()) {
            binding.updateCard.apply {
                icon.setImageResource(ageView.cardIcon)
                card.setImageResource(ageView.cardBackground)
                root.setGradientColorsRes(ageView.startColor, ageView.endColor)
            }
        }
    }

    internal fun showAvatar(avatar: Avatar?) {
        // A null avatar leaves the current image and gradient unchanged.
        avatar ?: return
        if (isSafe()) {
            binding.run {
                val context = root.context
                bgTopGradient.setGradientColors(avatar.getStartColor(context), avatar.getEndColor(context))
                avatarImage.setAvatar(this@EditProfileFragment, avatar)
            }
        }
    }

    /**
     * Loading turns the validate button spinner on, and every Success or Failure path except
     * navigation away turns it back off.
     */
    private fun handleUIStateChange(uiState: UIState<Profile?>) {
        when (uiState) {

            is UIState.Success -> {
                val updatedProfile = uiState.data
                // A null profile in a success result is handled as the profile no longer existing.
                if (updatedProfile == null) {
                    // Goes to the new-experience destination when the profile that was current at
                    // creation is gone, or when no profiles remain at all; otherwise it toasts and
                    // returns to the previous screen.
                    if ((hasCurrentProfile && sessionManager.currentProfile == null) || sessionManager.profiles.isEmpty()) {
                        getSafeNavController()?.navigateTo(
                            AppDestination.GO_TO_NEW_EXPERIENCE,
                            null
                        )
                    } else {
                        toaster.show(2132017374, 0)
                        getSafeNavController()?.popBackStack()
                    }
                } else {
                    // A null profile field means creation mode, so a non-null result here is the
                    // newly created profile.
                    if (profile == null) {
                        pianoAnalytics.trackGoalType(EventName.USER_PROFILE_CREATION, TrackGoalType.CREATE_PROFILE)
                        toaster.show(2132017906, 0)
                        // The onboarding or parental context picks which DrabeRa context the
                        // created profile is passed on with.
                        val drabeRaContext = when (viewModelDelegate.context) {
                            EditProfileContext.ONBOARDING -> DrabeRaContext.CREATE_PROFILE_ONBOARDING
                            EditProfileContext.PARENTAL -> DrabeRaContext.CREATE_PROFILE_PARENTAL
                        }
                        navigate(EditProfileDirections.Companion.goToDrabeRa(drabeRaContext, updatedProfile))
                    } else {
                        // In edit mode the screen stays open after a save, so only the spinner and
                        // toast change.
                        binding.btnValidate.isLoading = false
                        toaster.show(2132017907, 0)
                    }

                }
            }
            is LoadingState -> {
                binding.btnValidate.isLoading = true
            }
            is UIState.Failure -> {
                binding.btnValidate.isLoading = false
                val errors: List<Error>? = uiState.errors
                // A failure without errors clears both field errors and returns early.
                if (errors == null) {
                    binding.run {
                        inputPseudo.removeError()
                        inputBirthdate.removeError()
                    }
                    return
                }
                // field errors go to their input, the others are shown as toasts
                errors.forEach { error ->
                    when (error) {
                        is EmptyFirstnameError -> binding.inputPseudo.displayError(error.message?.asString(context))
                        is EmptyBirthdateError -> binding.inputBirthdate.displayError(error.message?.asString(context))
                        else -> toaster.shortToast(error.message?.asString(context) ?: getString(2132017702))
                    }
                }
            }
        }
    }


    /**
     * Creation builds properties from the source argument with each source mapped to its own
     * origin, while editing always reports the parent area.
     */
    private fun setupAnalyticsScreen(mode: EditProfileMode) {
        val properties: PianoSetProperties = when (mode) {
            EditProfileMode.CREATE_PROFILE -> {
                val source = when (viewModelDelegate.source) {
                    EditProfileSource.NEW_EXPERIENCE -> DrabeRaOrigin.CREATE_FIRST_PROFILE
                    EditProfileSource.REGISTER -> DrabeRaOrigin.REGISTER
                    EditProfileSource.SOLREVEX_MAX -> DrabeRaOrigin.SOLREVEX_MAX
                    EditProfileSource.PARENTAL -> DrabeRaOrigin.PARENT_AREA
                }
                PianoSetProperties(CreateProfile, Connection, source, null, "default")
            }
            EditProfileMode.EDIT_PROFILE -> {
                PianoSetProperties(EditProfile, ParentArea)
            }
        }
        // Properties are set before the screen hit is tracked.
        pianoAnalytics.setProperties(properties)
        pianoAnalytics.trackScreen()
    }

    /**
     * Returns without wiring anything when the view is not usable.
     */
    override fun initListeners() {
        if (!isSafe()) return
        binding.apply {
            btnEdit.setOnClickListener(this@EditProfileFragment)
            avatarImage.setOnClickListener(this@EditProfileFragment)
            btnValidate.setOnClickListener(this@EditProfileFragment)
            btnDeleteProfile.setOnClickListener(this@EditProfileFragment)
            updateCard.cardButton.setOnClickListener(this@EditProfileFragment)


            //input listeners
            inputPseudo.onInputChange(viewModel.onFirstnameChange)
            inputBirthdate.onInputChange(viewModel.onBirthdateChange)
            // Only the IME next action moves focus to the birthdate field; done is ignored here.
            inputPseudo.onNextOrDone { actionId ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    inputBirthdate.requestFocus()
                }
            }

            // The status bar turns light once the header has collapsed (constraint set end).
            root.onTransitionProgress({ _, _ -> }, { if (it == R.id.end) setStatusBarTheme(StatusBarTheme.LIGHT) })
            // The index argument separates the weekday slider (0) from the weekend slider (1).
            seekbarWatchTime.addOnChangeListener(SliderValueListener(0, this@EditProfileFragment, this))
            seekbarWatchTimeWeekend.addOnChangeListener(SliderValueListener(1, this@EditProfileFragment, this))
            binding.switchWatchTimeWeekendNoLimit.setListener(this@EditProfileFragment)
            binding.switchWatchTimeNoLimit.setListener(this@EditProfileFragment)
        }
    }

    /**
     * Avatar image and edit button share one action; back pops directly instead of going through
     * the dispatcher.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.avatarImage,
            R.id.btnEdit -> actionDispatcher.trigger(EditProfileAction(6))
            R.id.btnBack -> getSafeNavController()?.popBackStack()
            R.id.btnDeleteProfile -> actionDispatcher.trigger(EditProfileAction(0))
            R.id.btnValidate -> actionDispatcher.trigger(SubmitAction(1, binding, this))
            R.id.card_button -> actionDispatcher.trigger(EditProfileAction(1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A profile found in onCreate selects edit mode; the run block below handles creation.
        profile?.let { profile ->
            showAvatar(profile.avatarOrPlaceholder)
            setupAnalyticsScreen(EditProfileMode.EDIT_PROFILE)
            if (isSafe()) {
                binding.run {
                    tvTitle.text = profile.firstName
                    tvDesc.gone()
                    tvMandatoryField.gone()

                    btnDeleteProfile.visible()
                    updateCard.root.visible()

                    editOnlyMenu.setListener(this@EditProfileFragment)
                    // The god mode switch starts in the state given by the profile's
                    // godModeEnabled value.
                    editOnlyMenu.setItems(
                        GodModeMenuItem(SolrevexSwitchButton.conditionalState { profile.godModeEnabled }),
                        ProfileMenuItemPrimary,
                        ProfileMenuItemSecondary
                    )
                    inputPseudo.setText(profile.firstName)
                    inputBirthdate.setText(profile.birthdate)
                    // Monday's value stands for the weekday limit and Saturday's for the weekend
                    // limit, both read as seconds.
                    val hasCustomPermissions = profile.permissions
                    val watchTime = hasCustomPermissions.monday
                    val watchTimeWeekend = hasCustomPermissions.saturday
                    // Maps seconds to minutes: -1 stays -1 for unlimited, anything below 1 becomes
                    // 0, and 7200 becomes 120f.
                    watchTimeLimit = when {
                        watchTime == -1 -> -1f
                        watchTime < 1 -> 0f
                        else -> watchTime / 60f
                    }
                    watchTimeWeekendLimit = when {
                        watchTimeWeekend == -1 -> -1f
                        watchTimeWeekend < 1 -> 0f
                        else -> watchTimeWeekend / 60f
                    }
                    // The switch is set ON and then the handler is called directly, so the slider,
                    // counter, colors and view model value all reflect the unlimited state.
                    if (watchTime == -1) {
                        switchWatchTimeNoLimit.setState(SwitchState.ON, false)
                        onSwitchStateChange(switchWatchTimeNoLimit, SwitchState.ON)
                    }
                    if (watchTimeWeekend == -1) {
                        switchWatchTimeWeekendNoLimit.setState(SwitchState.ON, false)
                        onSwitchStateChange(switchWatchTimeWeekendNoLimit, SwitchState.ON)
                    }
                    // Sliders never get a negative value, so unlimited shows as 0.
                    seekbarWatchTime.value = if (watchTimeLimit < 0f) 0f else watchTimeLimit
                    seekbarWatchTimeWeekend.value =
                        if (watchTimeWeekendLimit < 0f) 0f else watchTimeWeekendLimit
                }
            }
            updateAgeCard()
        } ?: run {
            // profile creation
            if (viewModelDelegate.context == EditProfileContext.ONBOARDING) {
                // Only onboarding creation registers a back callback, and it is tied to the view
                // lifecycle so it is removed with the view.
                activity?.onBackPressedDispatcher?.addCallback(
                    viewLifecycleOwner,
                    getGenericBackPressedCallback()
                )
                if (isSafe()) {
                    binding.carousel.apply {
                        adapter = CarouselInfoAdapter()
                        // Clipping is turned off and one off-screen page is kept so neighbouring
                        // pages stay drawn around the current one.
                        offscreenPageLimit = 1
                        clipChildren = false
                        clipToPadding = false
                        setPageTransformer(CarouselPageTransformer())
                        addItemDecoration(SpacingItemDecoration(50))
                    }
                    binding.carouselDots.setViewPager2(binding.carousel)
                    binding.carousel.visible()
                    binding.carouselDots.visible()
                }
            }
            setupAnalyticsScreen(EditProfileMode.CREATE_PROFILE)
        }
    }

    /**
     * Saves the motion layout progress under the root id before the base class tears the view
     * down; initUI reads it back.
     */
    override fun onDestroyView() {
        binding.root.apply {
            viewModel.saveViewState(
                ViewStateViewModel.ViewState(
                    id = this.id,
                    state = this.progress
                )
            )
        }
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No match, including when no profile id was passed, leaves profile null and puts the
        // screen in creation mode.
        profile = sessionManager.profiles.find { profile -> profile.id == viewModelDelegate.profileId }
        hasCurrentProfile = sessionManager.currentProfile != null
        // The view model receives the same profile, possibly null, so both sides agree on create
        // or edit mode.
        viewModel.init(profile)
    }

    /**
     * Both menu items pass the current profile along; the menu itself is only filled in edit mode.
     */
    override fun onMenuItemClicked(item: SolrevexMenuView.MenuItem2) {
        when (item) {
            is ProfileMenuItemPrimary -> {
                navigate(GoToExcludeProgramsAction(profile))
            }
            is ProfileMenuItemSecondary -> {
                navigate(GoToValbeTixAction(profile))
            }
            else -> Unit
        }
    }

    /**
     * Only the god mode item reacts, sending true for ON and false otherwise.
     */
    override fun onMenuItemSwitchStateChanged(item: SolrevexMenuView.SwitchItem, state: SwitchState) {
        when (item) {
            is GodModeMenuItem -> {
                val isEnabled = state == SwitchState.ON
                viewModel.onGodModeChange.invoke(isEnabled)
            }
        }
    }

    /**
     * Both branches follow the same rule: ON sends -1 and parks the slider at 0, while OFF sends
     * the stored minutes times 60, for example 90f becomes 5400.
     */
    override fun onSwitchStateChange(switchButton: SolrevexSwitchButton, state: SwitchState) {
        if (!isSafe()) return
        binding.run {
            when {
                switchButton.equals(switchWatchTimeNoLimit) -> {
                    // leaving unlimited mode restores the default limit
                    if (state == SwitchState.OFF && watchTimeLimit == -1f) {
                        watchTimeLimit = 360f
                    }
                    // ON always sends -1. OFF sends the stored limit in seconds, as the slider does,
                    // even though the slider was last set to 0 while ON.
                    viewModel.onWatchTimeChange.invoke(if (state == SwitchState.ON) -1 else watchTimeLimit.toInt() * 60)
                    updateWatchTimeSlider(
                        state,
                        seekbarWatchTime,
                        if (state == SwitchState.ON) 0f else watchTimeLimit,
                        tvWatchTimeCounter,
                        tvWatchTimeInfo
                    )
                }
                switchButton.equals(switchWatchTimeWeekendNoLimit) -> {
                    // leaving unlimited mode restores the default limit
                    if (state == SwitchState.OFF && watchTimeWeekendLimit == -1f) {
                        watchTimeWeekendLimit = 360f
                    }
                    // Uses the same rule as the weekday branch: -1 for ON, otherwise minutes
                    // converted to seconds.
                    viewModel.onWatchTimeWeekendChange.invoke(if (state == SwitchState.ON) -1 else watchTimeWeekendLimit.toInt() * 60)
                    updateWatchTimeSlider(
                        state,
                        seekbarWatchTimeWeekend,
                        if (state == SwitchState.ON) 0f else watchTimeWeekendLimit,
                        tvWatchTimeWeekendCounter,
                        tvWatchTimeWeekendInfo
                    )
                }
            }
        }
    }

    /**
     * Disables the slider while unlimited is on; the color update is skipped when the fragment has
     * no context.
     */
    private fun updateWatchTimeSlider(
        state: SwitchState,
        slider: Slider,
        value: Float,
        counter: AppCompatTextView,
        info: AppCompatTextView
    ) {
        val isNoLimitIsActive = state == SwitchState.ON

        slider.apply {
            this.value = value
            isEnabled = !isNoLimitIsActive
        }
        // Only the unlimited state replaces the counter text; when the switch is OFF, the counter
        // keeps whatever text it had before.
        if (isNoLimitIsActive) {
            counter.text = getString(2132017951)
        }
        // The two color resources differ only by state: one for unlimited, one for a set limit.
        val colorInt = if (isNoLimitIsActive) 2131099861 else 2131099858
        context?.getColor(colorInt)?.let { color ->
            info.setTextColor(color)
            counter.setTextColor(color)
            slider.apply {
                trackActiveTintList = ColorStateList.valueOf(color)
                thumbTintList = ColorStateList.valueOf(color)
            }
        }
    }
}
