/*
 * Shows a bottom sheet form for changing the account email. Its three inputs send every edit to
 * ChangeEmailViewModel, and the validate button asks the view model to check and submit the form.
 * The sheet collects uiState while its view is alive. On a Success state it passes the new address
 * to the listener set through withListener and closes; this class ignores every other state.
 */
package changeemail

import app.profile.SerializerSupplier
import app.changeemail.ChangeEmailBaseSheet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics4.PianoSetProperties
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.BottomSheetChangeEmailBinding
import com.ldf.solrevex.view.domain.model.User
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog
import toast.Toaster
import dagger.hilt.android.AndroidEntryPoint
import app.ext2.collectOnViewLifecycleScope
import javax.inject.Inject
import app.result.ListResult2 as ListResult

@AndroidEntryPoint
internal class ChangeEmailBottomSheet: ChangeEmailBaseSheet<BottomSheetChangeEmailBinding>(), View.OnClickListener {

    companion object {
        const val TAG = "ChangeEmailBottomSheetFragment"
    }

    @Inject
    lateinit var toaster: Toaster

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetChangeEmailBinding =
        BottomSheetChangeEmailBinding::inflate

    override val pianoSetProperties: PianoSetProperties by lazy { SerializerSupplier(8).invoke() as PianoSetProperties }

    override val type: SolrevexBottomSheetDialog.BottomSheetType
        get() = SolrevexBottomSheetDialog.BottomSheetType.MAIL

    override val alwaysExpanded: Boolean
        get() = true

    internal val viewModel: ChangeEmailViewModel by viewModels()

    /**
     * Set by withListener before the sheet is shown; if no caller sets it, a success only
     * dismisses the sheet.
     */
    internal var emailListener: ((String) -> Unit)? = null

    // Hands the updated address back to the caller once the change succeeded
    private val stateCollector: (ListResult<*>) -> Unit = { state ->
        if (state is ListResult.Success) {
            // The cast holds because the view model only emits Success carrying a non-null User.
            emailListener?.invoke((state.data as User).email)
            dismiss()
        }
    }

    /**
     * Returns the same sheet so the call can be chained where the sheet is created.
     */
    fun withListener(newEmailListener: (String) -> Unit): ChangeEmailBottomSheet {
        emailListener = newEmailListener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            inputNewEmail.onInputChange(viewModel.onEmailChange)
            inputValidateNewEmail.onInputChange(viewModel.onEmailValidationChange)
            inputOldEmail.onInputChange(viewModel.onOldEmailChange)
            btnValidate.setOnClickListener(this@ChangeEmailBottomSheet)
            btnCancel.setOnClickListener(this@ChangeEmailBottomSheet)
        }

        // Collection follows the view lifecycle, and uiState has no replay, so states emitted
        // while no view exists are never seen here.
        collectOnViewLifecycleScope(viewModel.uiState, stateCollector::invoke)
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btn_validate -> viewModel.onValidate()
            // Cancel closes at once without notifying the view model.
            R.id.btn_cancel -> dismissAllowingStateLoss()
        }
    }
}
