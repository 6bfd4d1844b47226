/*
 * Waits 750 ms for logged-in users and not at all otherwise, then runs any pending deeplink with
 * handleDeeplinkResult, and only after that calls initBatch.
 */
package app.home2

import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import kotlinx.coroutines.delay

internal suspend fun deeplinkExecutor(fragment: MainHomeFragment) {
    val delayMillis = if(fragment.sessionManager.isLoggedIn) 750L else 0L
    delay(delayMillis)
    fragment.deeplinkManager.executePendingDeeplink(fragment.activity, fragment::handleDeeplinkResult)
    fragment.initBatch()
}
