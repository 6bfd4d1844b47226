/*
 * Out-of-time bottom sheet built on OutOfTimeBaseSheet. Once its view exists, it plays the
 * OUT_OF_TIME sound and makes the validate button dismiss the sheet. Under a star theme it also
 * gives that button a background from the primary theme color's start and end colors.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.OutOfTimePopUp
import app.analytics4.PianoSetProperties
import app.sound.SoundType
import com.ldf.gulli.view.databinding.BottomSheetOutOfTimeBinding
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.solrevex.view.domain.model.isStar
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog

class OutOfTimeBottomSheet : OutOfTimeBaseSheet<BottomSheetOutOfTimeBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetOutOfTimeBinding =
        BottomSheetOutOfTimeBinding::inflate
    /**
     * Built on first access, not when the sheet is constructed.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(OutOfTimePopUp) }
    override val type = SolrevexBottomSheetDialog.BottomSheetType.OUT_OF_TIME
    override val applyTheme = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        soundBoard?.play(SoundType.OUT_OF_TIME)

        binding.btnValidate.setOnClickListener {
            dismiss()
        }

        // Because applyTheme is fixed to true here, only the star-theme test decides. The ?. calls
        // pass null on when themeManager is null.
        if (themeManager?.currentTheme.isStar() && applyTheme) {
            val btnValidate = binding.btnValidate
            val primaryThemeColor = themeManager?.primaryThemeColor
            btnValidate.setUpBackground(primaryThemeColor.resolvedStartColor,
                themeManager?.primaryThemeColor.resolvedEndColor
            )
        }
    }

    companion object {
        const val TAG = "OutOfTimeBottomSheet"
    }
}
