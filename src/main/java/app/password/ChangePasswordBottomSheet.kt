/*
 * Shows a locked, always expanded bottom sheet where the user enters the current password, a new
 * one and its confirmation. Each field's edits go to ChangePasswordViewModel, and the validate
 * button asks it to check and submit them. The sheet observes the view model's password condition
 * live data with errorObserver. It collects the uiState flow with ValidationEventCollector, which
 * toggles the button's loading state, dismisses on success and calls back into handleError on
 * failure. All of this wiring happens in onViewCreated, because the binding must exist first.
 */
package app.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics4.PianoSetProperties
import app.profile.ProfileLiveDataObserver
import app.profile.SerializerSupplier
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.BottomSheetChangePasswordBinding
import com.ldf.gulli.view.domain.model.ApiError
import com.ldf.gulli.view.domain.model.EmptyPasswordError
import com.ldf.solrevex.view.domain.model.Error
import com.ldf.solrevex.view.domain.model.InvalidPasswordError
import com.ldf.gulli.view.domain.model.PasswordNotMatching
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog
import toast.Toaster
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChangePasswordBottomSheet : ChangePasswordBottomSheetBase<BottomSheetChangePasswordBinding>(), View.OnClickListener {
    companion object {
        const val TAG = "ChangePasswordBottomSheetFragment"
    }

    @Inject
    lateinit var toaster: Toaster

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> BottomSheetChangePasswordBinding = BottomSheetChangePasswordBinding::inflate

    override val pianoSetProperties: PianoSetProperties by lazy { SerializerSupplier(9).invoke() as PianoSetProperties }

    override val type: SolrevexBottomSheetDialog.BottomSheetType = SolrevexBottomSheetDialog.BottomSheetType.LOCK

    override val alwaysExpanded: Boolean = true

    private val viewModel: ChangePasswordViewModel by viewModels()

    private val errorObserver = ProfileLiveDataObserver(this, 3)

    /**
     * The collector keeps a reference to this sheet and reads its binding, toaster and
     * handleError, so it only starts collecting in onViewCreated.
     */
    private val validationEventCollector = ValidationEventCollector(this)

    /**
     * Internal so that ValidationEventCollector can call it. A null list does nothing, and each
     * error is shown on its own, so one pass can mark several fields.
     */
    internal fun handleError(errors: List<Error>?) {
        with(binding) {
            errors?.forEach { error ->

                when (error) {
                    is EmptyPasswordError -> {
                        inputOldPassword.displayError(error.message?.asString(context))
                    }
                    is InvalidPasswordError -> {
                        inputNewPassword.displayError(error.message?.asString(context))
                    }
                    is PasswordNotMatching -> {
                        // A mismatch puts the same message on both the new password field and its
                        // confirmation.
                        inputNewPassword.displayError(error.message?.asString(context))
                        inputValidateNewPassword.displayError(error.message?.asString(context))
                    }
                    is ApiError -> {
                        // An ApiError with any other key shows nothing, neither a field error nor
                        // a toast.
                        if (error.key == "la_user.profile.current_password.invalid") {
                            inputOldPassword.displayError(error.message?.asString(context))
                        }
                    }
                    else -> {
                        // Any other error type becomes a toast, falling back to the generic
                        // unexpected-error text when it has no message.
                        toaster.shortToast(error.message?.asString(context) ?: getString(R.string.error_unexpected))
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            inputNewPassword.onInputChange(viewModel.onPasswordChange)
            inputValidateNewPassword.onInputChange(viewModel.onPasswordValidationChange)
            inputOldPassword.onInputChange(viewModel.onOldPasswordChange)
            btnValidate.setOnClickListener(this@ChangePasswordBottomSheet)
            btnCancel.setOnClickListener(this@ChangePasswordBottomSheet)
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // if the fragment itself survives.
        viewModel.passwordConditionsLiveData.observe(viewLifecycleOwner, errorObserver)

        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect(validationEventCollector)
        }
    }

    /**
     * Both buttons share this listener and are told apart by view id; clicks from any other id are
     * ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_validate -> {
                viewModel.onValidate()
            }
            // Dismissing with state loss allowed avoids an exception if the click arrives after
            // the fragment's state has been saved.
            R.id.btn_cancel -> dismissAllowingStateLoss()
        }
    }

    /**
     * Marks a condition label: checked gives full opacity and a green check as the left drawable,
     * while unchecked gives 0.7 alpha and an error icon. With no context, the left drawable is
     * cleared.
     */
    fun AppCompatTextView.setVisibility(checked: Boolean) {
        alpha = if (checked) {
            1f
        } else {
            .7f
        }
        setCompoundDrawablesWithIntrinsicBounds(
            this@ChangePasswordBottomSheet.context?.getDrawable(if (checked) R.drawable.ic_green_check else R.drawable.ic_error_round),
            null,
            null,
            null
        )
    }
}
