/*
 * Runs one of two actions for a DownloadedProgramFragment, chosen by index. Index 0 plays the
 * delete sound, sends a DeleteProgram event for the fragment's downloaded program to its view
 * model, leaves the screen and returns Unit. Every other index returns a BlockListConfiguration
 * for the details screen.
 */
package app.download.dialog

import app.animation.ProgramItemAnimator
import app.ext2.getSafeNavController
import com.ldf.gulli.view.R
import kotlin.jvm.functions.Function0
import app.sound.SoundType
import app.theme.DeleteProgram
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.enums.toContentType
import com.ldf.gulli.view.presentation.ui.common.base.BlockListConfiguration
import com.ldf.gulli.view.presentation.ui.download.DownloadedProgramFragment

/**
 * The index is fixed at construction, so each instance always takes the same branch whenever it is
 * invoked.
 */
class DownloadedProgramAction(
    val fragment: DownloadedProgramFragment,
    val index: Int
) : Function0<Any?> {

    override fun invoke(): Any {
        return when (index) {
            // Deletes the downloaded program and leaves the screen
            0 -> {
                fragment.soundBoard.play(SoundType.DELETE_ITEM)
                val viewModel = fragment.viewModel
                val downloadedProgram = fragment.downloadedProgram
                val action = DeleteProgram(downloadedProgram)
                // The event is sent before popping the back stack, so the delete request is issued
                // while the fragment still holds its view model; if no nav controller is found,
                // the screen simply stays open.
                viewModel.onEvent(action)
                fragment.getSafeNavController()?.popBackStack()
                Unit
            }
            // Block list configuration for the program details
            else -> {
                val program = fragment.downloadedProgram
                BlockListConfiguration(
                    backPressedSound = SoundType.DETAILS,
                    blockListContentType = program.type.toContentType(),
                    contextType = ContextType.DETAILS,
                    recyclerViewId = R.id.scrollingContent,
                    itemAnimator = ProgramItemAnimator()
                )
            }
        }
    }
}
