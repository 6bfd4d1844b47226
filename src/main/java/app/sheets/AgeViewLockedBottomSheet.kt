/*
 * Shows a lock-type bottom sheet that plays the out-of-time sound when its view is created and
 * closes when its OK button is tapped. Under a star theme, the OK button is painted with the start
 * and end values of the primary theme colour. The base sheet supplies binding, soundBoard and
 * themeManager, so this class only provides the layout inflater, the analytics properties and the
 * sheet type.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.AgeViewLockedPopUp
import app.analytics4.PianoSetProperties
import app.sound.SoundType
import com.ldf.gulli.view.databinding.BottomSheetAgeViewLockedBinding
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.solrevex.view.domain.model.isStar
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog.BottomSheetType

class AgeViewLockedBottomSheet : AgeViewLockedBaseSheet<BottomSheetAgeViewLockedBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetAgeViewLockedBinding
        get() = BottomSheetAgeViewLockedBinding::inflate
    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(AgeViewLockedPopUp) }
    override val type: BottomSheetType = BottomSheetType.LOCK

    override val applyTheme: Boolean = true

    @Suppress("USELESS_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // soundBoard is nullable, so no sound plays when it is absent.
        super.soundBoard?.play(SoundType.OUT_OF_TIME)
        binding.btnOk.setOnClickListener {
            // dismissAllowingStateLoss still closes the sheet when the host's state has already
            // been saved.
            dismissAllowingStateLoss()
        }
        // applyTheme is fixed to true here, so only the star-theme check decides whether the
        // button is recoloured.
        if (themeManager?.currentTheme.isStar() && applyTheme) {
            binding.btnOk.setUpBackground(
                themeManager?.primaryThemeColor.resolvedStartColor,
                themeManager?.primaryThemeColor.resolvedEndColor
            )
        }
    }

    companion object {
        const val TAG = "AgeViewLockedBottomSheet"
    }
}
