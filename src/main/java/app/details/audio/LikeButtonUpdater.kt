package app.details.audio

import app.solrevex.ui.DetailsActionType
import com.ldf.gulli.view.databinding.FragmentDetailsProgramBinding
import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment
import kotlinx.coroutines.delay

suspend fun updateLikeButton(state: DetailsActionType, fragment: DetailsAudioFragment) {
    // Waits 400 ms before touching views; if the calling coroutine is cancelled during the wait,
    // no update happens.
    delay(400)
    when (state) {
        DetailsActionType.DISABLED -> Unit
        DetailsActionType.DEFAULT -> {
            // Both views come from the binding cast to FragmentDetailsProgramBinding; any other
            // binding type throws ClassCastException.
            val btnLikeBg = (fragment.binding as FragmentDetailsProgramBinding).btnLikeBg
            val btnLike = (fragment.binding as FragmentDetailsProgramBinding).btnLike
            fragment.updateLikeButtons(btnLikeBg, btnLike)
        }
        DetailsActionType.PIANO -> {
            fragment.pianoSetProperties()
        }
    }
}
