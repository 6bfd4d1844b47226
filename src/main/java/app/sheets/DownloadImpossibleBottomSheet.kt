/*
 * Shows a warning-type bottom sheet whose validate button closes it. Under a star theme, that
 * button takes the start and end values of the primary theme colour. The base sheet owns binding
 * and themeManager, so this class only supplies the layout inflater, the analytics properties and
 * the sheet type. Unlike the age-lock sheet, it plays no sound on creation.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.DownloadImpossible
import app.analytics4.PianoSetProperties
import com.ldf.gulli.view.databinding.BottomSheetDownloadImpossibleBinding
import com.ldf.solrevex.view.domain.model.resolvedEndColor
import com.ldf.solrevex.view.domain.model.resolvedStartColor
import com.ldf.solrevex.view.domain.model.isStar
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog.BottomSheetType

class DownloadImpossibleBottomSheet : DownloadImpossibleBaseSheet<BottomSheetDownloadImpossibleBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDownloadImpossibleBinding
        get() = BottomSheetDownloadImpossibleBinding::inflate
    /**
     * Built on first access from the DownloadImpossible analytics entry.
     */
    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(DownloadImpossible) }
    override val type: BottomSheetType = BottomSheetType.WARNING

    override val applyTheme: Boolean = true

    @Suppress("USELESS_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss also works after the host's state has been saved.
        binding.btnValidate.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // applyTheme is always true here, so the star-theme check alone decides whether the button
        // is recoloured.
        if (themeManager?.currentTheme.isStar() && applyTheme) {
            binding.btnValidate.setUpBackground(
                themeManager?.primaryThemeColor.resolvedStartColor,
                themeManager?.primaryThemeColor.resolvedEndColor
            )
        }
    }

    companion object {
        const val TAG = "DownloadImpossibleBottomSheet"
    }
}
