/*
 * Presents an allow-access prompt whose main button runs a callback supplied by the caller and
 * whose later button dismisses the sheet. Callers set the callback through onClickAllowAccess,
 * which returns the sheet so calls can be chained. The click handler reads the field at tap time,
 * so the callback must be set before the user taps, or the tap does nothing.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.AllowAccessPopUp
import app.analytics4.PianoSetProperties
import com.ldf.gulli.view.databinding.BottomSheetAllowAccessBinding
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog.BottomSheetType

class AllowAccessBottomSheet : AllowAccessBaseSheet<BottomSheetAllowAccessBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetAllowAccessBinding
        get() = BottomSheetAllowAccessBinding::inflate
    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(AllowAccessPopUp) }
    override val type: BottomSheetType = BottomSheetType.ALLOW_ACCESS

    /**
     * Stays null until onClickAllowAccess is called.
     */
    private var allowAccessListener: (() -> Unit)? = null

    @Suppress("USELESS_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This tap does not dismiss the sheet on its own.
        binding.btnAllowAccess.setOnClickListener { allowAccessListener?.invoke() }
        binding.btnLater.setOnClickListener { dismiss() }
    }

    fun onClickAllowAccess(listener: (() -> Unit)): AllowAccessBottomSheet {
        this.allowAccessListener = listener
        return this
    }

    companion object {
        const val TAG = "AllowAccessBottomSheet"
    }
}
