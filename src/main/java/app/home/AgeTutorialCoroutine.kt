/*
 * Waits 200 ms, records the age tutorial as shown, then shows it on btnAge.
 */
package app.home

import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment
import kotlinx.coroutines.delay

suspend fun HomeVideoFragment.showAgeTutorialAfterDelay() {
    delay(200L)
    viewModel.onAgeTutorialShown()
    showAgeTutorial(btnAge)
}
