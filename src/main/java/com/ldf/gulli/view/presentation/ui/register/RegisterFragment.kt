/*
 * Drives the account-registration screen: it wires the form's inputs, switches and buttons to
 * RegisterViewModel and renders what the view model emits. Typed values go to the view model
 * through its change handlers. It answers through passwordConditions and uiState, which initFlow
 * collects and routes to handlePasswordConditions and handleUiState. The parent switch gates the
 * form: unless it is ON, the fields stay locked and the terms switches disabled. Validating calls
 * onRegister; success tracks the signup and opens profile creation, while failure maps each error
 * to a field, a switch or a toast.
 */
package com.ldf.gulli.view.presentation.ui.register

import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.ButtonBottomScreen as DefaultClickType
import app.analytics4.EventClick as GoalName
import app.analytics4.EventName as GoalType
import app.analytics4.PianoAnalytics
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.navArgs
import app.animation.CarouselPageTransformer
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentRegisterBinding
import com.ldf.gulli.view.domain.model.ApiError
import com.ldf.gulli.view.domain.model.ConfirmedPasswordNotMatching
import com.ldf.solrevex.view.domain.model.DataTermsError
import com.ldf.gulli.view.domain.model.EmptyUsernameError
import com.ldf.solrevex.view.domain.model.InvalidEmailError
import com.ldf.solrevex.view.domain.model.InvalidPasswordError
import com.ldf.solrevex.view.domain.model.NotParentError
import com.ldf.solrevex.view.domain.model.TermsError
import com.ldf.solrevex.view.domain.model.WebViewParams
import app.result.ListResult2.Loading
import app.result.ListResult2 as UIState
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexSwitchButton
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource
import app.billing.AppConfig
import app.billing.BatchManager
import app.billing.CompleteAccountCreation
import app.profile.SerializerSupplier
import app.billing.StartedAccountCreation
import dagger.hilt.android.AndroidEntryPoint
import app.ext2.collectOnViewLifecycleScope
import app.ext2.isSafe
import app.ext2.navigate
import app.ext2.onTransitionProgress
import app.ext2.shake
import androidx.core.graphics.Insets as ScreenInsets
import javax.inject.Inject
import toast.Toaster
import app.navigation3.BackPressCallback
import app.navigation3.BaseFragment
import app.navigation3.CarouselInfoAdapter
import app.navigation3.RegisterActionCallback
import app.navigation3.RegisterFragmentArgs as RegisterArgs
import app.navigation3.RegisterBottomSheet
import app.navigation3.RegisterConstants
import app.navigation3.RegisterUriCallback
import app.navigation3.RegisterViewModel
import app.navigation3.SpacingItemDecoration
import app.navigation3.SwitchStateListener
import app.theme.StatusBarTheme
import app.ui4.SwitchState
import app.ui4.SwitchStateChangeListener
import app.ui.hideKeyboard
import app.ui.setClickableHtml

/**
 * Hilt injects batchManager and toaster here. The fragment is also the click listener for its
 * buttons and the state listener for its three switches.
 */
@AndroidEntryPoint
class RegisterFragment :
    BaseFragment<FragmentRegisterBinding, RegisterViewModel>(),
    View.OnClickListener,
    SwitchStateChangeListener {
    /**
     * Gets StartedAccountCreation when the UI is set up and CompleteAccountCreation when
     * registration succeeds.
     */
    @Inject
    lateinit var batchManager: BatchManager

    /**
     * Shows errors that have no field of their own to appear under.
     */
    @Inject
    lateinit var toaster: Toaster

    /**
     * Built on first access only; the result of SerializerSupplier is cast with as, so a value of
     * another type throws ClassCastException at that point.
     */
    override val pianoSetProperties: PianoSetProperties by lazy {
        SerializerSupplier(17).invoke() as PianoSetProperties
    }

    /**
     * Navigation arguments for this destination, read lazily from the fragment's arguments by
     * navArgs.
     */
    internal val args: RegisterArgs by navArgs()

    /**
     * Both flows are collected on the view lifecycle, so collection stops when the view is
     * destroyed. The back-press callback is registered against viewLifecycleOwner, so it is
     * removed together with the view.
     */
    override fun initFlow() {
        super.initFlow()
        collectOnViewLifecycleScope(viewModel.passwordConditions, ::handlePasswordConditions)
        collectOnViewLifecycleScope(viewModel.uiState, ::handleUiState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressCallback(this)
        )
    }

    override fun initListeners() {
        // Every listener below is attached only when isSafe() holds; if it fails, the screen gets
        // no click, switch or input handling at all.
        if (isSafe()) {
            with(binding) {
                btnBack.setOnClickListener(this@RegisterFragment)
                btnValidate.setOnClickListener(this@RegisterFragment)
                switchDataTermsDesc.setOnClickListener(this@RegisterFragment)
                switchTermsDesc.setOnClickListener(this@RegisterFragment)
                // A tap on a locked field or switch (parent switch OFF) points at the parent switch.
                inputUsername.onClick(RegisterUriCallback(this@RegisterFragment, 0))
                inputPassword.onClick(RegisterUriCallback(this@RegisterFragment, 1))
                inputConfirmedPassword.onClick(RegisterUriCallback(this@RegisterFragment, 2))
                inputEmail.onClick(RegisterUriCallback(this@RegisterFragment, 3))
                // onClick handles the tap-while-locked case described above, while setListener
                // below sends each state change to onSwitchStateChange.
                switchTerms.onClick { SwitchStateListener(this, this@RegisterFragment, 0).invoke(it) }
                switchDataTerms.onClick { SwitchStateListener(this, this@RegisterFragment, 1).invoke(it) }
                // All three switches report to the same onSwitchStateChange, which tells them
                // apart by identity.
                switchParent.setListener(this@RegisterFragment)
                switchTerms.setListener(this@RegisterFragment)
                switchDataTerms.setListener(this@RegisterFragment)
                // Field contents reach the view model only through these handlers; the fragment
                // keeps no copy of the typed values.
                inputPassword.onInputChange(viewModel.onPasswordChange)
                inputConfirmedPassword.onInputChange(viewModel.onConfirmedPasswordChange)
                inputEmail.onInputChange(viewModel.onEmailChange)
                inputUsername.onInputChange(viewModel.onUsernameChange)
                // Transition progress of the root goes to a RegisterUriCallback; the first lambda
                // does nothing.
                root.onTransitionProgress({ _, _ -> }, RegisterUriCallback(this@RegisterFragment, 4))
            }
        }
    }

    override fun initUI(insets: ScreenInsets) {
        // URL_REGISTER_DATA_TERMS in the string resource is replaced by AppConfig.urlCC. When that
        // URL is null, orEmpty substitutes an empty string, so the placeholder never stays in the
        // shown text.
        binding.tvInfo.setClickableHtml(
            getString(R.string.register_terms_desc)
                .replace(
                    "URL_REGISTER_DATA_TERMS",
                    AppConfig.urlCC.orEmpty()
                ),
            true,
            onLinkClick = RegisterUriCallback(this, 5)
        )
        // Only the carousel setup depends on isSafe(); the terms text above and the tracking call
        // below run either way.
        if (isSafe()) {
            binding.carousel.apply {
                adapter = CarouselInfoAdapter()
                // One page kept off screen on each side and clipping turned off let neighbouring
                // pages draw at the edges. The transformer and the 50-unit spacing then shape
                // them.
                offscreenPageLimit = 1
                clipChildren = false
                clipToPadding = false
                setPageTransformer(CarouselPageTransformer())
                addItemDecoration(SpacingItemDecoration(50))
            }
            binding.carouselDots.setViewPager2(binding.carousel)
        }
        // Fires on every call of initUI.
        batchManager.trackEvent(StartedAccountCreation)
    }

    override fun onClick(view: View) {
        // Dispatches on view id for the four views that got this fragment as click listener; any
        // other id is ignored.
        when (view.id) {
            R.id.btnBack -> showBottomSheet()
            R.id.btnValidate -> {
                binding.root.hideKeyboard()
                // Clear focus from every form field before submitting
                val root = binding.root
                // Only direct children of the root are checked, so a FormInput nested deeper in
                // the layout is not reached by this loop.
                for (i in 0 until root.childCount) {
                    val child = root.getChildAt(i)
                    if (child is FormInput) {
                        child.removeFocus()
                    }
                }
                // The outcome arrives later through uiState, not as a return value.
                viewModel.onRegister()
            }
            // Both description texts open a web view: the terms text with CGU, the data terms text
            // with CONFIDENTIALITY.
            R.id.switch_terms_desc -> navigate(
                RegisterConstants.Companion.goToWebview(WebViewParams.CGU)
            )
            R.id.switch_data_terms_desc ->
                navigate(
                    RegisterConstants.Companion.goToWebview(
                        WebViewParams.CONFIDENTIALITY
                    )
                )
        }
    }

    @Suppress("ComplexMethod")
    private fun handleUiState(state: UIState<*>) {
        if (isSafe()) {
            when (state) {
                is Loading -> {
                    // force removing errors
                    with(binding) {
                        // Starting a request clears field errors, so errors from an earlier
                        // attempt don't stay next to new values. The validate button stays loading
                        // until Success or Failure.
                        inputEmail.removeError()
                        inputPassword.removeError()
                        inputConfirmedPassword.removeError()
                        inputUsername.removeError()
                        btnValidate.isLoading = true
                    }
                }
                is UIState.Success ->
                    with(binding) {
                        // Both analytics events are sent before navigating to profile creation
                        // with the REGISTER source.
                        pianoAnalytics.trackGoalType(GoalType.USER_SIGNUP, GoalName.CREATE_ACCOUNT)
                        btnValidate.isLoading = false
                        batchManager.trackEvent(CompleteAccountCreation)
                        navigate(RegisterConstants.Companion.goToCreateProfile(EditProfileSource.REGISTER))
                    }
                is UIState.Failure -> {
                    // The loading state ends before the errors are inspected, so it also ends when
                    // errors is null or empty.
                    binding.btnValidate.isLoading = false
                    val errors = state.errors
                    // A second isSafe() check: if it fails, the button is still reset but no error
                    // is shown.
                    if (isSafe()) {
                        // Errors are handled one by one, so several can show at once. For example,
                        // TermsError plus InvalidEmailError shakes switchTerms and puts a message
                        // under inputEmail. A null message is passed to displayError as null,
                        // while toasts fall back to generic_error.
                        errors?.forEach { error ->
                            when (error) {
                                is NotParentError ->
                                    showNotParentError()
                                is TermsError -> binding.switchTerms.shake()
                                is DataTermsError -> binding.switchDataTerms.shake()
                                is InvalidPasswordError ->
                                    binding.inputPassword.displayError(
                                        error.message?.asString(
                                            context
                                        )
                                    )
                                is ConfirmedPasswordNotMatching ->
                                    binding.inputConfirmedPassword.displayError(
                                        error.message?.asString(
                                            context
                                        )
                                    )
                                is InvalidEmailError ->
                                    binding.inputEmail.displayError(
                                        error.message?.asString(
                                            context
                                        )
                                    )
                                is EmptyUsernameError ->
                                    binding.inputUsername.displayError(
                                        error.message?.asString(
                                            context
                                        )
                                    )
                                is ApiError ->
                                    with(binding) {
                                        // Keys must match exactly. An ApiError with any other key
                                        // shows the same toast as the outer else.
                                        when (error.key) {
                                            "la_user.registration.email.invalid",
                                            "la_user.registration.email.already_used",
                                            "la_email_checker.email.disposable_host" ->
                                                inputEmail.displayError(
                                                    error.message?.asString(
                                                        context
                                                    )
                                                )
                                            "la_user.registration.username.already_used",
                                            "la_user.registration.username.forbidden",
                                            "la_user.registration.username.short" ->
                                                inputUsername.displayError(
                                                    error.message?.asString(
                                                        context
                                                    )
                                                )
                                            "la_user.registration.password.special_char" ->
                                                inputPassword.displayError(
                                                    error.message?.asString(
                                                        context
                                                    )
                                                )
                                            else ->
                                                toaster.shortToast(error.message?.asString(context) ?: getString(R.string.generic_error))
                                        }
                                    }
                                else ->
                                    toaster.shortToast(error.message?.asString(context) ?: getString(R.string.generic_error))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects at least four flags, one for each of tvPasswordCondition1 to 4; a shorter list
     * throws IndexOutOfBoundsException at the first missing index. The password error is only
     * cleared here, once every flag is true, and never set. For example, [true, false, true, true]
     * keeps the error and dims condition 2 with a cross.
     */
    private fun handlePasswordConditions(validationList: List<Boolean>) {
        if (validationList.all { it }) {
            binding.inputPassword.removeError()
        }
        with(binding) {
            tvPasswordCondition1.setConditionState(validationList[0])
            tvPasswordCondition2.setConditionState(validationList[1])
            tvPasswordCondition3.setConditionState(validationList[2])
            tvPasswordCondition4.setConditionState(validationList[3])
        }
    }

    /** A back press asks, as the back button does, before leaving the form. */
    fun handleBackPressed() = showBottomSheet()

    /**
     * Builds a new sheet on each call and shows it on parentFragmentManager under a fixed tag.
     * Each listener and the onDismiss callback gets its own RegisterActionCallback index, so this
     * fragment can tell which one fired.
     */
    private fun showBottomSheet() {
        RegisterBottomSheet()
            .apply {
                discoverListener = RegisterActionCallback(this@RegisterFragment, 0)
                loginListener = RegisterActionCallback(this@RegisterFragment, 1)
                dismissListener = RegisterActionCallback(this@RegisterFragment, 2)
            }.onDismiss(
                RegisterActionCallback(this@RegisterFragment, 3)
            ).show(parentFragmentManager, "RegisterBottomSheetFragment")
    }

    override fun onSwitchStateChange(
        switchButton: SolrevexSwitchButton,
        state: SwitchState
    ) {
        // Switches are matched by identity against the binding; a switch that is none of the three
        // is ignored.
        if (isSafe()) {
            with(binding) {
                when (switchButton) {
                    switchParent -> {
                        // The view model gets the parent flag first, then the view mirrors it by
                        // locking or unlocking every field and both terms switches.
                        viewModel.onParentChecked(state == SwitchState.ON)
                        // Any state other than ON, not only OFF, takes the locking branch.
                        if (state == SwitchState.ON) {
                            if (isSafe()) {
                                with(binding) {
                                    switchDataTerms.enable()
                                    switchTerms.enable()
                                    inputEmail.unlock()
                                    inputPassword.unlock()
                                    inputConfirmedPassword.unlock()
                                    inputUsername.unlock()
                                    // The description texts return to full alpha here. In the else
                                    // branch they drop to 0.7, the same dimming setConditionState
                                    // uses for an unmet password rule.
                                    switchTermsDesc.alpha = 1f
                                    switchDataTermsDesc.alpha = 1f
                                }
                            }
                        } else {
                            if (isSafe()) {
                                with(binding) {
                                    switchDataTerms.disable()
                                    switchTerms.disable()
                                    inputEmail.lock()
                                    inputPassword.lock()
                                    inputConfirmedPassword.lock()
                                    inputUsername.lock()
                                    switchTermsDesc.alpha = .7f
                                    switchDataTermsDesc.alpha = .7f
                                }
                            }
                        }
                    }
                    // The terms switches only report to the view model. Whether they are enabled
                    // depends only on the parent switch.
                    switchTerms -> viewModel.onTermsChecked(state == SwitchState.ON)
                    switchDataTerms -> viewModel.onDataTermsChecked(state == SwitchState.ON)
                }
            }
        }
    }

    /**
     * Records a click in the pop-up area with NAVIGATION context and the given destination.
     */
    fun trackPopUpClick(buttonNumber: PianoAnalytics.Destination) {
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                ClickContext.NAVIGATION,
                buttonNumber,
                ClickArea.POP_UP,
                DefaultClickType
            )
        )
    }

    /**
     * Marks a rule as met (alpha 1 with a check icon) or unmet (alpha 0.7 with a cross icon), with
     * the icon at the start. When the fragment has no context, the icon is null, so the start
     * drawable is removed.
     */
    private fun AppCompatTextView.setConditionState(valid: Boolean) {
        alpha = if (valid) 1f else 0.7f
        val icon = if (valid) R.drawable.baseline_check_24 else R.drawable.baseline_close_24
        setCompoundDrawablesWithIntrinsicBounds(this@RegisterFragment.context?.getDrawable(icon), null, null, null)
    }

    /**
     * Points the user to the parent switch: the status bar turns dark, the root's progress is
     * reset to 0f, the scroll view returns to the top and the switch shakes.
     */
    fun showNotParentError() {
        setStatusBarTheme(StatusBarTheme.DARK)
        binding.root.setProgress(0f)
        binding.scrollView.smoothScrollTo(0, 0)
        binding.switchParent.shake()
    }
}
