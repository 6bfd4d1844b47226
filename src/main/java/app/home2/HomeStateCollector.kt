/*
 * Collects the main state and, whenever a state reports logged out, asks MainActivity to go to
 * login; collectLatest cancels handling of a state once a newer one arrives.
 */
package app.home2

import com.ldf.gulli.view.presentation.ui.MainActivity
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import navigation.AppDestination
import kotlinx.coroutines.flow.collectLatest

internal suspend fun homeStateCollector(fragment: MainHomeFragment) {
    fragment.viewModel.mainState.collectLatest { state ->
        if (! state.loggedIn) {
            (fragment.activity as? MainActivity)?.navigateTo(AppDestination.GO_TO_LOGIN_FROM_APP)
        }
    }
}
