/*
 * Collects startup state and builds the navigation graph once initialization is done, as long as
 * the activity flag still allows it.
 */
package app.startup

import com.ldf.gulli.view.presentation.ui.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

suspend fun MainActivity.observeViewModel() {
    viewModelLazy.value.state.collectLatest {
        if (it.initialized) {
            if (!shouldInitNavGraph) return@collectLatest
            // A null user, or null or empty profiles, passes false.
            initNavGraph(it.loggedInUser?.profiles?.isNotEmpty() == true, it.isMigration)
            delay(500)
            shouldInitNavGraph = false
        }
    }
}
