/*
 * Shows a warning bottom sheet whose description is filled with the email given to newInstance.
 * The caller can register a callback with onClickAgree. That callback is not tied to the button
 * itself but scheduled from onDismiss, so it runs after the sheet closes, with a delay.
 */
package com.ldf.gulli.view.presentation.ui.forgotpassword.validation

import app.analytics4.PianoSetProperties
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.BottomSheetForgotPasswordValidationBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog
import app.ext2.executeAfterDelay
import forgotpassword.injection.InjectableBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import app.analytics4.ForgotPasswordPopUpDestination

class ForgotPasswordValidationBottomSheet : InjectableBottomSheetDialog<BottomSheetForgotPasswordValidationBinding>() {
    companion object {
        fun newInstance(email: String): ForgotPasswordValidationBottomSheet {
            val args = Bundle()
            args.putString("ARG_EMAIL", email)
            val fragment = ForgotPasswordValidationBottomSheet()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "ForgotPasswordValidationBottomSheet"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetForgotPasswordValidationBinding =
        BottomSheetForgotPasswordValidationBinding::inflate

    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(ForgotPasswordPopUpDestination) }

    override val type = SolrevexBottomSheetDialog.BottomSheetType.WARNING

    /**
     * Private and only set through onClickAgree, which returns this sheet for chaining.
     */
    private var agreeListener: (() -> Unit)? = null

    fun onClickAgree(listener: () -> Unit): ForgotPasswordValidationBottomSheet {
        agreeListener = listener
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the agree callback shortly after the sheet is dismissed
        agreeListener?.let { listener ->
            executeAfterDelay(150, coroutineDispatcher = Dispatchers.Main) {
                listener.invoke()
            }
        }
        // The callback is scheduled before the base dismissal handling runs. It then runs on the
        // main dispatcher after the delay of 150.
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The email fills the format argument of the body string. Without an "ARG_EMAIL" entry,
        // the layout's default text stays.
        arguments?.getString("ARG_EMAIL")?.let { email ->
            binding.tvDescription.text = getString(R.string.forgot_password_validation_bottom_sheet_body, email)
        }

        // Only dismisses, and any registered callback is then triggered by onDismiss.
        binding.btnAgree.setOnClickListener {
            dismiss()
        }
    }
}
