/*
 * Holds the home screen state and recomputes its profile data whenever the session notifies its
 * listeners. The listener is registered on creation and removed when the view model is cleared.
 */
package com.ldf.gulli.view.presentation.ui.home

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.home2.MainHomeState
import pd.SessionListener
import xc.BaseViewModel
import xe.Session

class MainHomeViewModel(
    private val session: Session
) : BaseViewModel() {

    private val state = MutableStateFlow(MainHomeState(true, null, null))
    val uiState = state.asStateFlow()

    private val sessionListener = SessionListener {
        state.update { it.copy(profileData = getProfileData()) }
    }

    init {
        session.listeners.register(sessionListener)
    }

    override fun onCleared() {
        // Unregistering stops the session from keeping and calling this listener after the view
        // model is gone.
        session.listeners.unregister(sessionListener)
        super.onCleared()
    }

}
