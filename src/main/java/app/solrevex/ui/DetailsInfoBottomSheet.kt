/*
 * Bottom sheet that shows a program's description and producer line. It is built through create,
 * which stores the program in the fragment arguments. On view creation it plays the info sound,
 * wires the underlined dismiss button, and reads the program back from the arguments to fill the
 * two text views.
 */
package app.solrevex.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.InfoDetailsPopUp
import app.analytics4.PianoSetProperties
import app.ext2.underlineTextButton
import app.extras.IntentExtras
import app.sound.SoundType
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.BottomSheetDetailsProgramBinding
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog

class DetailsInfoBottomSheet : InjectedBottomSheetDialog<BottomSheetDetailsProgramBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDetailsProgramBinding =
        BottomSheetDetailsProgramBinding::inflate
    override val applyTheme = true
    override val pianoSetProperties by lazy { PianoSetProperties(InfoDetailsPopUp) }
    override val type: SolrevexBottomSheetDialog.BottomSheetType = SolrevexBottomSheetDialog.BottomSheetType.INFO
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        soundBoard?.play(SoundType.INFO)
        binding.btnDismiss.underlineTextButton()
        binding.btnDismiss.setOnClickListener { dismiss() }

        // With no arguments nothing is read, and both text views keep their layout content.
        arguments?.let { args ->
            val program = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getProgramFromBundle(args) as Program?
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Program>("KEY_PROGRAM")
            }

            program?.let {
                binding.tvDescription.text = it.description
                binding.tvCopyright.text = getString(R.string.details_info_bottom_sheet_producer, it.name)
            }
        }
    }

    companion object {
        const val TAG = "DetailsInfoBottomSheet"
        fun create(program: Program): DetailsInfoBottomSheet {
            val instance = DetailsInfoBottomSheet()
            val args = Bundle()

            // The fragment system keeps arguments, so the program is still available after the
            // sheet is recreated.
            args.putParcelable(
                "KEY_PROGRAM",
                program
            )

            instance.arguments = args

            return instance
        }
    }
}
