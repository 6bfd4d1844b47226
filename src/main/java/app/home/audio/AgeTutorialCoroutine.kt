/*
 * After a 200 ms pause, records the age tutorial as shown, then displays it anchored to the age
 * button.
 */
package app.home.audio

import com.ldf.gulli.view.presentation.ui.home.audio.HomeAudioFragment
import kotlinx.coroutines.delay

internal suspend fun ageTutorialCoroutine(fragment: HomeAudioFragment) {
    delay(200)
    fragment.viewModel.onAgeTutorialShown()
    fragment.showAgeTutorial(fragment.binding.btnAge)
}
