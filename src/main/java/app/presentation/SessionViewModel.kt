/*
 * Tracks logged-in state for the UI and handles logout. On ProfileEventObject it calls the logout
 * use case with the session ticket, clears the session and then publishes false on isLoggedIn.
 */
package app.presentation

import androidx.lifecycle.viewModelScope
import app.profile3.ProfileSessionManager
import app.profile3.ProfileEvent
import app.theme.ProfileEventObject
import app.ui.viewmodel.ViewStateViewModel
import app.usecase.LogoutUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SessionViewModel(
        private val session: ProfileSessionManager,
        private val logout: LogoutUseCase,
) : ViewStateViewModel() {

    /**
     * Starts as true; only the logout path sets it, and only ever to false.
     */
    private val _isLoggedIn: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn

    override fun onEvent(event: ProfileEvent) {
        when (event) {
            ProfileEventObject -> viewModelScope.launch {
                // With no ticket the coroutine returns early, so the session is not cleared and
                // isLoggedIn stays true.
                val ticket = session.ticket ?: return@launch
                logout.execute(ticket)
                // Runs only after execute returns; if execute throws, both the clear and the state
                // change are skipped.
                session.clear()
                _isLoggedIn.value = false
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
