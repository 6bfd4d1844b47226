package app.details.audio

import app.solrevex.ui.ProgramTutorialState
import com.ldf.gulli.view.databinding.FragmentDetailsProgramBinding
import com.ldf.gulli.view.presentation.ui.details.audio.details.DetailsAudioFragment
import kotlinx.coroutines.delay

suspend fun updateLikeButton(state: ProgramTutorialState?, fragment: DetailsAudioFragment) {
    // Waits 400 ms before touching views; if the calling coroutine is cancelled during the wait,
    // no update happens.
    delay(400)
    when (state) {
        ProgramTutorialState.FAVORITE -> {
            // Both views come from the binding cast to FragmentDetailsProgramBinding; any other
            // binding type throws ClassCastException. The favorite tutorial opens over them.
            val btnLikeBg = (fragment.binding as FragmentDetailsProgramBinding).btnLikeBg
            val btnLike = (fragment.binding as FragmentDetailsProgramBinding).btnLike
            fragment.postBackgroundTask(btnLikeBg, btnLike)
        }
        ProgramTutorialState.DOWNLOAD -> fragment.showOptionsSheet()
        // With no tutorial to show, the screen is tracked at once.
        ProgramTutorialState.NONE -> fragment.setPropertiesAndTrackScreen()
        null -> Unit
    }
}
