/*
 * Keeps a list of profile items in step with the session's user and rebuilds it through the
 * profiles factory on each user change. The observer is registered with observeForever in init and
 * removed in onCleared. A forever observer stays registered until it is removed explicitly. The
 * locked flag starts as true.
 */
package com.ldf.solrevex.view.presentation.ui.parental

import androidx.lifecycle.Observer
import com.ldf.solrevex.view.domain.model.User
import common.BaseViewModel
import factory.UserProfilesFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.billing.ThemeManager
import managers.WatchedManager
import repository.ProfileRepository
import repository.Settings
import usersession.Session

class ParentalViewModel(
    private val userProfilesFactory: UserProfilesFactory,
    private val session: Session,
    private val profileRepository: ProfileRepository,
    private val themeManager: ThemeManager,
    private val settings: Settings,
    private val watchedManager: WatchedManager
) : BaseViewModel() {

    private val mutableProfiles = MutableStateFlow<List<Any>>(listOf())
    val profiles: StateFlow<List<Any>> = mutableProfiles

    private val mutableLocked = MutableStateFlow(true)
    val locked: StateFlow<Boolean> = mutableLocked

    /**
     * Runs on every user change, including a null user. observeForever delivers the current value
     * at once if one is set.
     */
    private val sessionListener = Observer<User?> { user -> mutableProfiles.value = userProfilesFactory.create(user) }

    init {
        session.userLiveData.observeForever(sessionListener)
    }

    override fun onCleared() {
        super.onCleared()
        session.userLiveData.removeObserver(sessionListener)
    }

}
