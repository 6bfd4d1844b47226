/*
 * Exposes the session's profile list as a state flow and turns a user's choice into a one-shot
 * event. An observer registered forever on the session's user LiveData reloads the profiles
 * whenever that LiveData emits. onCleared removes the observer so that the session no longer holds
 * this view model. choose stores the profile as the session's pending profile before emitting it,
 * so collectors already see it set.
 */
package app.profile2

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.billing.ThemeManager
import app.profile3.ProfileSessionManager
import app.ui.viewmodel.ViewStateViewModel
import com.ldf.solrevex.view.domain.model.Profile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChooseProfileViewModel(
    private val session: ProfileSessionManager,
    themeManager: ThemeManager,
) : ViewStateViewModel() {

    private val _profiles = MutableStateFlow(emptyList<Profile>())
    val profiles = _profiles.asStateFlow()

    /**
     * There is no replay: emit waits for the current subscribers, and a profile chosen while
     * nothing collects is never delivered later.
     */
    private val _profileToLaunch = MutableSharedFlow<Profile>()
    val profileToLaunch = _profileToLaunch.asSharedFlow()

    private val sessionObserver = Observer<Any?> {
        viewModelScope.launch { loadProfiles() }
    }

    internal fun loadProfiles() {
        // The state flow notifies collectors only when the new list differs by equality from the
        // old one.
        _profiles.value = session.profiles
    }

    init {
        session.userLiveData.observeForever(sessionObserver)
    }

    fun choose(
        profile: Profile,
    ) {
        viewModelScope.launch {
            session.pendingProfile = profile
            _profileToLaunch.emit(profile)
        }
    }

    override fun onCleared() {
        super.onCleared()
        session.userLiveData.removeObserver(sessionObserver)
    }
}
