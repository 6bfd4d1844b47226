package com.ldf.gulli.view.presentation.ui.forgotpassword

import androidx.core.graphics.Insets
import app.analytics4.PianoSetProperties
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.forEach
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentForgotPasswordBinding
import com.ldf.gulli.view.domain.model.ApiError
import com.ldf.solrevex.view.domain.model.InvalidEmailError
import com.ldf.gulli.view.presentation.ui.common.base.Configuration
import com.ldf.gulli.view.presentation.ui.customviews.form.FormInput
import dagger.hilt.android.AndroidEntryPoint
import app.ext2.collectOnViewLifecycleScope
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.navigate
import forgotpassword.BaseViewModelFragment
import forgotpassword.AppNavigator as ForgotPasswordDirections
import forgotpassword.ForgotPasswordUiState
import forgotpassword.ForgotPasswordViewModel
import javax.inject.Inject
import toast.Toaster
import app.analytics4.Connection2
import app.analytics4.ForgotPasswordDestination
import app.theme.StatusBarTheme
import app.ui.hideKeyboard
import app.ui3.GradientUtils

/**
 * Asks the view model to send a reset for the entered email. On success, it opens the validation
 * screen with that address.
 */
@AndroidEntryPoint
class ForgotPasswordFragment: BaseViewModelFragment<FragmentForgotPasswordBinding, ForgotPasswordViewModel>(),
    View.OnClickListener {

    @Inject
    lateinit var toaster: Toaster

    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(ForgotPasswordDestination, Connection2) }

    override val configuration = Configuration(
        initStatusBarTheme = StatusBarTheme.DARK,
    )

    override fun initFlow() {
        collectOnViewLifecycleScope(
            viewModel.uiState,
            ::handleUIStateChange
        )
    }

    override fun initListeners() {
        if (isSafe()) {
            binding.btnBack.setOnClickListener(this)
            binding.btnValidate.setOnClickListener(this)
        }
    }

    override fun initUI(insets: Insets) {
        binding.root.background = GradientUtils.getGradient(
            binding.root.context,
            R.color.gradient_pale_blue_start,
            R.color.gradient_pale_blue_end,
            GradientDrawable.Orientation.TR_BL
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                getSafeNavController()?.popBackStack()
            }

            R.id.btnValidate -> {
                binding.root.hideKeyboard()
                // Clear the focus of every form field before submitting
                binding.root.forEach { child ->
                    if (child is FormInput) {
                        child.removeFocus()
                    }
                }
                // Reads the field value at click time. The state handler reads it again separately
                // on success.
                viewModel.onResetPassword(email = binding.inputEmail.getValue())
            }
        }
    }

    /**
     * The button's loading state follows every emission. Each error is routed either to the email
     * field or to a toast.
     */
    private fun handleUIStateChange(uiState: ForgotPasswordUiState) {
        if (isSafe()) {
            binding.btnValidate.isLoading = uiState.isLoading

            // Only a null list clears the field error. An empty, non-null list leaves any earlier
            // error displayed.
            if (uiState.errors != null) {
                if (isSafe()) {
                    for (error in uiState.errors) {
                        when (error) {
                            is InvalidEmailError -> {
                                // A missing message shows an empty error rather than a generic
                                // one.
                                binding.inputEmail.displayError(error.message?.asString(context).orEmpty())
                            }

                            is ApiError -> {
                                // "invalid_user" concerns the typed address, so it is shown
                                // inline. Other API errors go to a toast, which falls back to the
                                // common error text.
                                if (error.key == "invalid_user") {
                                    binding.inputEmail.displayError(error.message?.asString(context).orEmpty())
                                } else {
                                    val message = error.message?.asString(context)
                                        ?: getString(R.string.error_common)
                                    toaster.shortToast(message)
                                }
                            }

                            else -> {
                                val message = error.message?.asString(context)
                                    ?: getString(R.string.error_common)
                                toaster.shortToast(message)
                            }
                        }


                    }
                }

            } else {
                binding.inputEmail.removeError()
            }

            // The email passed on is the field's current value. If it was edited while loading, it
            // can differ from the address submitted.
            if (uiState.success) {
                val email = binding.inputEmail.getValue()
                navigate(
                    ForgotPasswordDirections().goToForgotPasswordValidation(email)
                )

            }
        }
    }

}
