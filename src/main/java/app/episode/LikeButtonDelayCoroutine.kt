package app.episode

import app.solrevex.ui.ProgramTutorialState
import com.ldf.gulli.view.databinding.FragmentDetailsProgramBinding
import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment
import kotlinx.coroutines.delay

suspend fun LikeButtonDelayCoroutine(
    detailsActionType: ProgramTutorialState?,
    fragment: DetailsVideoFragment,
) {
    // Waits 400 ms before touching the fragment. Action types other than these two do nothing
    // after the wait.
    delay(400)
    when (detailsActionType) {
        // The cast throws if the fragment's binding is not a FragmentDetailsProgramBinding.
        // The favorite tutorial opens over the like button.
        ProgramTutorialState.FAVORITE -> (fragment.binding as FragmentDetailsProgramBinding).run {
            fragment.postBackgroundTask(
                btnLikeBg,
                btnLike,
            )
        }

        ProgramTutorialState.DOWNLOAD -> fragment.showOptionsSheet()
        // With no tutorial to show, the screen is tracked at once.
        ProgramTutorialState.NONE -> fragment.setPropertiesAndTrackScreen()
        else -> {}
    }
}
