/*
 * Shows an info-style bottom sheet with agree and cancel buttons. Callers register callbacks
 * through the chainable onClickAgree and onClickCancel before showing it. Each button runs its
 * callback, if one is set, and then dismisses the sheet.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import app.analytics4.EditProfilePopUp
import app.analytics4.PianoSetProperties
import app.parental.ui.BottomSheetInflater
import app.ext2.underlineTextButton
import com.ldf.gulli.view.databinding.BottomSheetEditProfileBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog

internal class CreateProfileWarningBottomSheet : InjectableWarningBottomSheetDialog<BottomSheetEditProfileBinding>() {

    private var agreeListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    override val pianoSetProperties: PianoSetProperties by lazy {
        // The age is used only when a session manager exists and the user is logged in, so a
        // current age of 6 gives "6"; every other case gives "default".
        val age = sessionManager?.let { if (it.isLoggedIn) it.currentAgeView.age.toString() else null } ?: "default"
        PianoSetProperties(EditProfilePopUp, typeVision = age)
    }
    override val type: SolrevexBottomSheetDialog.BottomSheetType
        get() = SolrevexBottomSheetDialog.BottomSheetType.INFO
    override val bindingInflater = BottomSheetInflater<BottomSheetEditProfileBinding>(5)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.underlineTextButton()

        // The callback runs before dismiss(), so it can still reach the sheet.
        binding.btnAgree.setOnClickListener {
            agreeListener?.invoke()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
    }

    /**
     * Returns this sheet so the calls can be chained; calling it again replaces the earlier
     * listener.
     */
    fun onClickAgree(listener: () -> Unit) = apply {
        agreeListener = listener
    }

    fun onClickCancel(listener: () -> Unit) = apply {
        cancelListener = listener
    }

    companion object {
        const val TAG = "CreateProfileWarningBottomSheet"
    }
}
