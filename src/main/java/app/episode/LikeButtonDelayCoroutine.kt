package app.episode

import app.solrevex.ui.DetailsActionType
import com.ldf.gulli.view.databinding.FragmentDetailsProgramBinding
import com.ldf.gulli.view.presentation.ui.details.video.details.DetailsVideoFragment
import kotlinx.coroutines.delay

suspend fun LikeButtonDelayCoroutine(
    detailsActionType: DetailsActionType,
    fragment: DetailsVideoFragment,
) {
    // Waits 400 ms before touching the fragment. Action types other than these two do nothing
    // after the wait.
    delay(400)
    when (detailsActionType) {
        // The cast throws if the fragment's binding is not a FragmentDetailsProgramBinding.
        DetailsActionType.SET_LIKE_BUTTON_COLOR -> (fragment.binding as FragmentDetailsProgramBinding).run {
            fragment.setLikeButtonColor(
                btnLikeBg,
                btnLike,
            )
        }

        DetailsActionType.SET_PIANO_PROPERTIES -> fragment.setPianoProperties()
        else -> {}
    }
}
