package app.parental.ui

import com.ldf.gulli.view.presentation.ui.parental.ParentalRootFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/*
 * Resets the trigger counter after the configured delay if the scope is still active.
 */
internal suspend fun ParentalRootFragment.inactivityResetCoroutine(scope: CoroutineScope) {
    delay(backdoorIncrementLimit)
    // This checks the passed scope. Once that scope is cancelled, the counter keeps its value.
    if (scope.isActive) {
        backdoorTrigger = 0
    }
}
