/*
 * Shows the email from the navigation arguments in bold and offers to resend the reset request.
 * Validate and close both leave the screen by popping the back stack. Resend asks the view model
 * for another reset for the same email and opens the validation bottom sheet. That sheet's agree
 * callback shares the email, and its onDismiss block pops this screen.
 */
package com.ldf.gulli.view.presentation.ui.forgotpassword.validation

import androidx.core.graphics.Insets
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.text.bold
import androidx.navigation.fragment.navArgs
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.FragmentForgotPasswordValidationBinding
import com.ldf.gulli.view.presentation.ui.common.base.Configuration
import dagger.hilt.android.AndroidEntryPoint
import app.ext2.executeAfterDelay
import app.ext2.getSafeNavController
import app.ext2.isSafe
import app.ext2.share
import app.ext2.underlineTextButton
import forgotpassword.ForgotPasswordViewModel
import forgotpassword.injection.ForgotPasswordValidationArgs
import forgotpassword.injection.InjectableSolrevexFragment
import app.theme.StatusBarTheme
import app.ui3.GradientUtils

@AndroidEntryPoint
class ForgotPasswordValidationFragment : InjectableSolrevexFragment<FragmentForgotPasswordValidationBinding, ForgotPasswordViewModel>(),
    View.OnClickListener {
    /**
     * Read from the navigation arguments through navArgs, and every use below takes the email from
     * here.
     */
    private val args: ForgotPasswordValidationArgs by navArgs()

    override val configuration = Configuration(
        initStatusBarTheme = StatusBarTheme.DARK,
    )

    /**
     * All three buttons share onClick, which dispatches on view id.
     */
    override fun initListeners() {
        if (isSafe()) {
            binding.btnClose.setOnClickListener(this)
            binding.btnValidate.setOnClickListener(this)
            binding.btnResend.setOnClickListener(this)
        }
    }

    override fun initUI(insets: Insets) {
        binding.root.background = GradientUtils.getGradient(
            binding.root.context,
            startColor = R.color.gradient_pale_blue_start,
            endColor = R.color.gradient_pale_blue_end,
            orientation = GradientDrawable.Orientation.TR_BL
        )
        // Produces text such as "<validation text> <email>" with only the email in bold.
        binding.tvValidation.text = SpannableString.valueOf(
            SpannableStringBuilder()
                .append("${getString(R.string.forgot_password_validation_text)} ")
                .bold {
                    append(args.email)
                }
        )
        binding.btnResend.underlineTextButton()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnValidate -> {
                getSafeNavController()?.popBackStack()
            }

            R.id.btnResend -> {
                // Sends the reset request again before showing the sheet. The result of this call
                // is not observed on this screen.
                viewModel.onResetPassword(email = args.email)
                ForgotPasswordValidationBottomSheet.newInstance(args.email)
                    .onClickAgree {
                        // The sheet already waits 150 after its dismissal before calling this
                        // block, and this block waits another 200 before sharing. The share
                        // therefore comes after both delays.
                        executeAfterDelay(200) {
                            context.share(text = args.email)
                        }
                    }
                    .onDismiss {
                        // The block passed to onDismiss pops this screen off the back stack.
                        getSafeNavController()?.popBackStack()
                    }.show(parentFragmentManager, ForgotPasswordValidationBottomSheet.TAG)
            }

            R.id.btnClose -> {
                getSafeNavController()?.popBackStack()
            }
        }
    }
}
