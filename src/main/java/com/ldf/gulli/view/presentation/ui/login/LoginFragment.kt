/*
 * Runs the login screen: the user types a login and password, taps login, and the view model's
 * result decides where to go. initFlow subscribes to three view-model flows: the login result, a
 * tutorial flag and a consent flag. initListeners pushes text edits to view-model callbacks and
 * sends four buttons to onClick. handleUIStateChange toggles the button's loading state, navigates
 * on success according to the user's profiles, and maps failures onto the inputs or a toast.
 * Clicks are tracked through pianoAnalytics before navigating, and updateSpacingWithInsets sizes a
 * fake bottom sheet against the bottom inset.
 */
package com.ldf.gulli.view.presentation.ui.login

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.Connection
import app.analytics4.Discover
import app.analytics4.ForgotPassword
import app.analytics4.LoginDestination
import app.analytics4.PianoSetProperties
import app.analytics4.PianoTrackClickEvent
import app.analytics4.PianoAnalytics
import app.analytics4.Connection2
import app.analytics4.IdentifyYourself
import app.billing.BatchManager
import app.billing.ConsentManager
import app.billing.LoginSuccessEvent
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getDimens
import app.ext2.isSafe
import app.ext2.navigate
import app.ext2.updateMargins
import app.ext2.getViewLifecycleScope
import app.login.showTutorialAfterDelay
import app.login.AuthDirections
import app.login.BaseAuthFragment
import app.login.LoginViewModel
import app.ui.hideKeyboard
import app.ui.toPx
import app.ui3.GradientUtils
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentLoginBinding
import com.ldf.gulli.view.domain.model.ApiError
import com.ldf.gulli.view.domain.model.EmptyLoginError
import com.ldf.gulli.view.domain.model.EmptyPasswordError
import com.ldf.solrevex.view.domain.model.User
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaContext
import com.ldf.gulli.view.presentation.ui.common.base.Configuration
import app.result.ListResult2 as UIState
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput
import androidx.core.graphics.Insets as SystemInsets
import javax.inject.Inject
import kotlinx.coroutines.launch
import toast.Toaster

class LoginFragment : BaseAuthFragment<FragmentLoginBinding, LoginViewModel>(), View.OnClickListener {
    @Inject
    lateinit var batchManager: BatchManager

    @Inject
    lateinit var toaster: Toaster

    @Inject
    lateinit var didomiManager: ConsentManager

    /**
     * Built on first access and reused after that.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(IdentifyYourself, Connection2) }

    /**
     * No arguments are passed, so every setting keeps the defaults that Configuration declares.
     */
    override val configuration = Configuration(
    )

    override fun initFlow() {
        super.initFlow()
        // Every emission of the login result goes to handleUIStateChange, and every emission of
        // the tutorial flag goes to handleTutorialScreen.
        collectOnViewLifecycleScope(viewModel.uiState, ::handleUIStateChange)
        collectOnViewLifecycleScope(viewModel.shouldShowTutorial, ::handleTutorialScreen)
        // A true emission (consent still to be collected) opens the consent preferences.
        collectOnViewLifecycleScope(viewModel.shouldShowDidomi) {
            if (this) didomiManager.showPreference(requireActivity())
        }
    }

    override fun initListeners() {
        if (isSafe()) {
            binding.let {
                it.btnLogin.setOnClickListener(this)
                it.btnRegister.setOnClickListener(this)
                it.btnDiscover.setOnClickListener(this)
                it.btnPasswordForgotten.setOnClickListener(this)
                // Each edit is pushed to the view model as it happens, which is why onLogin takes
                // no arguments and the fields are never read back here.
                it.inputPassword.onInputChange(viewModel.onPasswordChange)
                it.inputLogin.onInputChange(viewModel.onLoginChange)
            }
        }
    }

    override fun updateSpacingWithInsets(insets: SystemInsets) {
        // With a zero bottom inset, neither the sheet nor the title is changed, and both keep
        // their layout values.
        if (insets.bottom > 0) {
            // One of three height resources is picked by getDimens.
            val requestedHeight = getDimens(binding.root.context, R.dimen.login_bottom_sheet_height, R.dimen.login_bottom_sheet_height_small, R.dimen.login_bottom_sheet_height_tiny)
            with(binding.fakeBottomSheet) {
                val currentLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                // Height grows by the bottom inset, and the negative top margin pulls the sheet up
                // by requestedHeight. For example, requestedHeight 300 and inset 48 give height
                // 348 and top margin -300.
                currentLayoutParams.height = insets.bottom + requestedHeight
                currentLayoutParams.setMargins(
                    currentLayoutParams.leftMargin,
                    -requestedHeight,
                    currentLayoutParams.rightMargin,
                    currentLayoutParams.bottomMargin
                )
                // Setting the params back on the view applies them and requests a new layout.
                layoutParams = currentLayoutParams
            }
            // The title sits 17.toPx below the top inset.
            binding.tvTitle.updateMargins(top = insets.top + 17.toPx)
        }
    }

    override fun initUI(insets: SystemInsets) {
        binding.root.apply {
            // The gradient runs from login_bg_top to login_bg_bottom along the top-right to
            // bottom-left diagonal.
            background = GradientUtils.getGradient(context, R.color.login_bg_top, R.color.login_bg_bottom, GradientDrawable.Orientation.TR_BL)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnLogin -> {
                // The click is tracked before the login request starts.
                trackClick(LoginDestination)
                viewModel.onLogin()
                binding.root.hideKeyboard()
                // forEach visits only the root's direct children, so a FormInput nested in an
                // inner group keeps its focus.
                binding.root.forEach { child ->
                    if (child is FormInput) {
                        child.removeFocus()
                    }
                }
            }
            R.id.btnRegister -> {
                // Registering sends a generic named event instead of going through trackClick like
                // the other buttons.
                pianoAnalytics.sendGenericEvent("login_register_start")
                navigate(AuthDirections.goToRegister())
            }
            R.id.btnPasswordForgotten -> {
                trackClick(ForgotPassword)
                navigate(AuthDirections.goToForgotPassword())
            }
            R.id.btnDiscover -> {
                onDiscoverButtonClicked()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is told each time the fragment resumes.
        viewModel.onResume()
    }

    private fun handleUIStateChange(state: UIState<User>) {
        if (isSafe()) {
            when (state) {
                is UIState.Loading -> binding.btnLogin.isLoading = true
                is UIState.Success -> {
                    binding.btnLogin.isLoading = false
                    // A user with no profiles goes to the new-experience flow; one or more
                    // profiles lead to profile selection.
                    val action = if (state.data.profiles.isEmpty()) {
                        AuthDirections.goToNewExperience()
                    } else {
                        AuthDirections.goToChooseProfile()
                    }
                    navigate(action)
                    // The success event is sent after navigation is requested.
                    batchManager.trackEvent(LoginSuccessEvent)
                }
                is UIState.Failure -> {
                    binding.btnLogin.isLoading = false
                    val errors = state.errors
                    if (errors != null) {
                        if (isSafe()) {
                            // Each error is handled in turn, so an empty login and an empty
                            // password can both show at once.
                            errors.forEach { apiError ->
                                when (apiError) {
                                    is ApiError -> {
                                        when {
                                            "invalid_credentialstoo_many_attempts".contains(apiError.key) -> {
                                                binding.inputLogin.displayError(apiError.message?.asString(context))
                                                binding.inputPassword.displayError(apiError.message?.asString(context))
                                            }
                                            // A disabled account gives a toast only when the error
                                            // carries a message.
                                            apiError.key == "user_account_disabled" -> apiError.message?.let { toaster.shortToast(it.asString(context)) }
                                            else -> Unit
                                        }
                                    }
                                    is EmptyLoginError -> binding.inputLogin.displayError(apiError.message?.asString(context))
                                    is EmptyPasswordError -> binding.inputPassword.displayError(apiError.message?.asString(context))
                                    else -> toaster.shortToast(apiError.message?.asString(context) ?: getString(R.string.error_generic))
                                }
                            }
                        }
                    } else {
                        // A failure without an error list clears any error shown on both inputs.
                        binding.inputLogin.removeError()
                        binding.inputPassword.removeError()
                    }
                }
            }
        }
    }

    private fun handleTutorialScreen(shouldShowTutorial: Boolean) {
        // A false flag does nothing. The tutorial runs in the view lifecycle scope, and nothing is
        // launched when that scope is null.
        if (shouldShowTutorial) getViewLifecycleScope()?.launch { showTutorialAfterDelay(this@LoginFragment) }
    }

    /**
     * Every tracked click here shares the NAVIGATION context, the BODY area and Connection; only
     * the destination changes.
     */
    private fun trackClick(destination: PianoAnalytics.Destination) {
        pianoAnalytics.trackClickEvent(
            PianoTrackClickEvent(
                ClickContext.NAVIGATION,
                destination,
                ClickArea.BODY,
                Connection,
            )
        )
    }

    private fun onDiscoverButtonClicked() {
        trackClick(Discover)
        // Opens DrabeRa with the DISCOVER context.
        navigate(AuthDirections.goToDrabeRa(DrabeRaContext.DISCOVER))
    }
}
