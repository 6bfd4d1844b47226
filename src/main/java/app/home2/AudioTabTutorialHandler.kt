/*
 * Waits 400 ms, marks the audio tab tutorial as shown, then posts action 4 on the audio button
 * only if the fragment passes isSafe.
 */
package app.home2

import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import app.ext2.isSafe
import kotlinx.coroutines.delay

internal suspend fun audioTabTutorialHandler(fragment: MainHomeFragment) {
    delay(400)
    fragment.viewModel.onAudioTabTutorialShown()
    if (fragment.isSafe()) {
        val binding = fragment.binding
        binding.bottomAudio.post(BottomBarPostAction(4, binding, fragment))
    }
}
