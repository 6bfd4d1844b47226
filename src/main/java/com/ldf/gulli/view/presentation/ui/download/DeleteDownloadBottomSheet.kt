/*
 * Shows a warning bottom sheet that asks the user to confirm deleting a download. The wording is
 * for either a whole downloaded program or a single episode. A caller builds the sheet with one of
 * the two newInstance factories, which store the item in the fragment arguments. The caller may
 * chain onClickAgree to register the action to run on confirmation. When the view is created, the
 * item is read back from the arguments to fill the title and a description with the item's name in
 * bold. Cancel only dismisses, and validate dismisses and then runs the registered action.
 */
package com.ldf.gulli.view.presentation.ui.download

import app.analytics4.DownloadPopUp
import app.analytics4.PianoSetProperties
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.BottomSheetDeleteDownloadBinding
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.gulli.view.presentation.ui.common.base.SolrevexBottomSheetDialog
import app.download.dialog.HiltBottomSheetDialog

class DeleteDownloadBottomSheet : HiltBottomSheetDialog<BottomSheetDeleteDownloadBinding>() {

    companion object {
        /**
         * Stores the program under "ARG_PROGRAM". onViewCreated reads this same key, so the two
         * must stay in sync.
         */
        fun newInstance(program: DownloadedProgram): DeleteDownloadBottomSheet {
            val args = Bundle()
            args.putParcelable("ARG_PROGRAM", program)
            val fragment = DeleteDownloadBottomSheet()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores the episode under "ARG_EPISODE", the key onViewCreated reads for the episode
         * wording.
         */
        fun newInstance(episode: Episode): DeleteDownloadBottomSheet {
            val args = Bundle()
            args.putParcelable("ARG_EPISODE", episode)
            val fragment = DeleteDownloadBottomSheet()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "DeleteDownloadBottomSheet"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetDeleteDownloadBinding =
        BottomSheetDeleteDownloadBinding::inflate

    override val pianoSetProperties: PianoSetProperties by lazy { PianoSetProperties(DownloadPopUp) }

    override val type = SolrevexBottomSheetDialog.BottomSheetType.WARNING

    /**
     * Kept only as an in-memory field, not in the arguments. A new instance of this sheet starts
     * with null, and validating then only dismisses.
     */
    var agreeListener: (() -> Unit)? = null

    /**
     * Returns this sheet so the call can be chained between newInstance and show.
     */
    fun onClickAgree(listener: () -> Unit): DeleteDownloadBottomSheet {
        agreeListener = listener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The program branch runs only when "ARG_PROGRAM" holds a DownloadedProgram. With no
        // arguments or no such entry, the layout's own title and description stay.
        arguments?.let { args ->
            // The typed getParcelable overload is only available from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("ARG_PROGRAM", DownloadedProgram::class.java)
            } else {
                args.getParcelable<DownloadedProgram>("ARG_PROGRAM")
            }
        }?.let { program ->
            binding.tvTitle.text = getString(R.string.download_bottom_sheet_program_delete_title)
            // Builds text such as "<body text> <program name> ?" with only the name in bold. Here
            // the body is followed by a space, whereas the episode wording uses a line break.
            binding.tvDescription.text = SpannableStringBuilder()
                .append("${getString(R.string.download_bottom_sheet_program_delete_body)} ")
                .bold {
                    append(program.name)
                }
                .append(" ?")
        }

        // Checked after the program branch, so if both keys were set the episode wording would
        // overwrite the program wording.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("ARG_EPISODE", Episode::class.java)
            } else {
                args.getParcelable<Episode>("ARG_EPISODE")
            }
        }?.let { episode ->
            binding.tvTitle.text = getString(R.string.download_bottom_sheet_episode_delete_title)
            binding.tvDescription.text = SpannableStringBuilder()
                .append("${getString(R.string.download_bottom_sheet_episode_delete_body)}\n")
                .bold {
                    append(episode.title)
                }
                .append(" ?")
        }

        with(binding.btnCancel) {
            setOnClickListener {
                dismiss()
            }
        }
        with(binding.btnValidate) {
            setOnClickListener {
                // Dismisses before invoking, so the sheet is already closing when the callback
                // starts. A null listener makes this button behave like cancel.
                dismiss()
                agreeListener?.invoke()
            }
        }
    }

}
