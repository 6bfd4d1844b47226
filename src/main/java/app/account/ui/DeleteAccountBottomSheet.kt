/*
 * Shows a warning-style bottom sheet that asks the user to confirm account deletion and puts the
 * account email into its description. Callers build it with newInstance, which stores the email in
 * the fragment arguments, then register a callback with onClickAgree and show it. The confirm
 * button runs that callback and then dismisses the sheet, while cancel only dismisses it.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.PianoSetProperties
import app.profile.SerializerSupplier
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.BottomSheetDeleteAccountBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog

/**
 * DeleteAccountBottomSheet
 *
 * Modal to confirm account deletion.
 */

class DeleteAccountBottomSheet : HiltBottomSheetDialog<BottomSheetDeleteAccountBinding>() {

    /**
     * This callback is not saved in the arguments bundle, so a sheet recreated from its arguments
     * has no callback, and confirming then only dismisses.
     */
    @JvmField internal var onAgree: (() -> Unit)? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDeleteAccountBinding =
        BottomSheetDeleteAccountBinding::inflate

    override val type: SolrevexBottomSheetDialog.BottomSheetType
        get() = SolrevexBottomSheetDialog.BottomSheetType.WARNING

    override val pianoSetProperties: PianoSetProperties by lazy {
        // Built on first read; the cast throws ClassCastException if the supplier returns any
        // other type.
        SerializerSupplier(10).invoke() as PianoSetProperties
    }

    /**
     * Returns this sheet so the call can chain after newInstance; a second call replaces the
     * earlier callback.
     */
    fun onClickAgree(onAgree: () -> Unit) = apply {
        this.onAgree = onAgree
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing email key falls back to the given default, and a null arguments bundle passes
        // null to the format string.
        binding.let { binding ->
            binding.tvDescription.text =
                getString(R.string.bottom_sheet_delete_account_content, arguments?.getString(ARG_EMAIL, ""))
            // The callback runs before dismiss, while the sheet is still attached.
            binding.btnValidate.setOnClickListener {
                onAgree?.invoke()
                dismiss()
            }
            binding.btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_EMAIL = "ARG_EMAIL"
        const val TAG = "DeleteAccountBottomSheet"

        /**
         * This is the only place ARG_EMAIL is written, so a sheet built with the plain constructor
         * has no email for its description.
         */
        fun newInstance(email: String): DeleteAccountBottomSheet {
            return DeleteAccountBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_EMAIL, email)
                }
            }
        }
    }
}
