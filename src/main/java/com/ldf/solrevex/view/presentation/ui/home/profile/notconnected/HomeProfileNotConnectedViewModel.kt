/*
 * Publishes a not-connected profile state that is present only while the session has no user.
 */
package com.ldf.solrevex.view.presentation.ui.home.profile.notconnected

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import core.BaseViewModel
import kotlinx.coroutines.launch
import usersession.Session

class HomeProfileNotConnectedViewModel(
    private val session: Session
) : BaseViewModel() {

    private val mutableState = MutableLiveData<HomeProfileState.NotConnected?>()
    val state: LiveData<HomeProfileState.NotConnected?> = mutableState

    init {
        viewModelScope.launch {
            // Each session update replaces the state: a null user posts a new NotConnected and any
            // user posts null. postValue lets the callback run off the main thread.
            session.observeSession { user ->
                mutableState.postValue(if (user == null) HomeProfileState.NotConnected() else null)
            }
        }
    }

}
