/*
 * After a 200 ms pause, tells the view model the age tutorial is shown, then shows it on the age
 * button.
 */
package view.hilt

import com.ldf.gulli.view.presentation.ui.home.game.HomeGameFragment
import kotlinx.coroutines.delay

internal suspend fun showAgeTutorialJob(fragment: HomeGameFragment) {
    delay(200)
    with(fragment) {
        viewModel.onAgeTutorialShown()
        showAgeTutorial(binding.btnAge)
    }
}
