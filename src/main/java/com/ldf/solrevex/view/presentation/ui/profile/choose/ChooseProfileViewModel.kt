/*
 * Keeps the choose-profile screen's list of profiles in a state flow and exposes an untyped event
 * flow. It also ties one session observer to the session's profile list for as long as the view
 * model lives. The observer is attached when the view model is built and detached in onCleared.
 */
package com.ldf.solrevex.view.presentation.ui.profile.choose

import base.BaseViewModel
import com.ldf.solrevex.view.domain.model.Profile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.billing.ThemeManager
import observer.SessionObserver
import session.UserSession

class ChooseProfileViewModel(
    private val session: UserSession,
    themeManager: ThemeManager
): BaseViewModel() {
    val profileListFlow = MutableStateFlow<List<Profile>>(emptyList())
    val profileList = profileListFlow.asStateFlow()

    private val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel.asSharedFlow()

    /**
     * The arguments are passed to SessionObserver as they stand, and the same instance must be
     * used for both observing and removing.
     */
    private val profileObserver = SessionObserver(4, this)

    init {
        // observeForever does not follow any lifecycle, so this registration stays active until
        // the matching removeObserver call in onCleared.
        session.profileList.observeForever(profileObserver)
    }

    override fun onCleared() {
        super.onCleared()
        session.profileList.removeObserver(profileObserver)
    }
}
