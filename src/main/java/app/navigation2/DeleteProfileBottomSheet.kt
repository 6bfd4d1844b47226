/*
 * Shows a warning-style bottom sheet for deleting a profile. The validate button runs the
 * registered agree callback and then dismisses. The cancel button only dismisses, because no
 * cancel callback exists here.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import app.analytics4.PianoSetProperties
import app.parental.ui.BottomSheetInflater
import app.profile.SerializerSupplier
import com.ldf.gulli.view.databinding.BottomSheetDeleteProfileBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog

internal class DeleteProfileBottomSheet : InjectableBottomSheetDialog<BottomSheetDeleteProfileBinding>() {

    private var agreeListener: (() -> Unit)? = null

    /**
     * The supplied value is cast, so anything other than PianoSetProperties throws
     * ClassCastException on first access.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { SerializerSupplier(13).invoke() as PianoSetProperties }
    override val type: SolrevexBottomSheetDialog.BottomSheetType
        get() = SolrevexBottomSheetDialog.BottomSheetType.WARNING
    override val bindingInflater = BottomSheetInflater<BottomSheetDeleteProfileBinding>(4)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnValidate.setOnClickListener {
            agreeListener?.invoke()
            dismiss()
        }

        // Cancelling runs no caller code here; whatever the dismiss handling does still applies.
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns this sheet for chaining; a later call replaces the stored callback.
     */
    fun onClickAgree(onAgree: () -> Unit) = apply {
        agreeListener = onAgree
    }

    companion object {
        const val TAG = "DeleteProfileBottomSheet"
    }
}
