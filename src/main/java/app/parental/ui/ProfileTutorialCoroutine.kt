package app.parental.ui

import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
import kotlinx.coroutines.delay

/*
 * Waits 400 ms, then shows the profile management tutorial.
 */
internal suspend fun ParentalRootFragment.profileTutorialCoroutine() {
    // If the coroutine is cancelled during this wait, the tutorial never shows.
    delay(400)
    showProfileManagementTutorial()
}
