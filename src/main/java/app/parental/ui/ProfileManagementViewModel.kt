/*
 * Exposes a profile list and a tutorial flag for a profile management screen. The list is rebuilt
 * from ProfileItemProvider whenever the session's user LiveData emits. That observer is registered
 * in init and removed in onCleared. onResume bumps a launch counter and emits whether the tutorial
 * should show. onTutorialDismissed emits false and records the screen as shown.
 */
package app.parental.ui

import androidx.lifecycle.viewModelScope
import app.feed.ProfileItemProvider
import app.profile3.ProfileSessionManager
import app.albevel.ParentSpaceLaunchCounter
import app.profile3.ProfileEvent
import app.theme.ProfileEventObject
import app.billing.ThemeManager
import app.billing.WatchedRepository
import app.blocks.ContentItem
import app.ui.viewmodel.ViewStateViewModel
import app.usecase.DeleteAllDownloads
import app.usecase.LogoutUseCase
import com.ldf.solrevex.view.domain.model.User
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tutorial.usecase.MarkTutorialScreenShown
import tutorial.usecase.ShouldShowProfileManagementTutorial

class ProfileManagementViewModel(
    private val userProfilesFactory: ProfileItemProvider,
    internal val session: ProfileSessionManager,
    internal val logout: LogoutUseCase,
    internal val themeManager: ThemeManager,
    internal val deleteAllDownloadUseCase: DeleteAllDownloads,
    internal val watchedManager: WatchedRepository,
    private val shouldShowProfileManagementTutorialUseCase: ShouldShowProfileManagementTutorial,
    private val setTutorialShownUseCase: MarkTutorialScreenShown,
    private val incrementParentSpaceAlbeVelUseCase: ParentSpaceLaunchCounter
) : ViewStateViewModel() {

    private val profileItemViewsState = MutableStateFlow<List<ContentItem>>(emptyList())
    val profileItemViews: StateFlow<List<ContentItem>> = profileItemViewsState

    /**
     * Starts as true. Nothing in this class changes it; the internal visibility lets other code in
     * the module update it.
     */
    internal val loggedInState = MutableStateFlow<Boolean>(true)
    val isLoggedIn: StateFlow<Boolean> = loggedInState

    /**
     * A default MutableSharedFlow has no replay and no buffer. A value emitted while no collector
     * is subscribed is dropped, so the UI must be collecting before onResume runs.
     */
    private val showTutorialState = MutableSharedFlow<Boolean>()
    val showTutorial: SharedFlow<Boolean> = showTutorialState

    /**
     * The User value, including null, is ignored. Any change to the session reloads the whole
     * profile list.
     */
    private val sessionObserver =
        androidx.lifecycle.Observer<User?> {
            viewModelScope.launch { loadProfiles() }
        }

    /**
     * Runs synchronously and replaces the whole list. StateFlow skips the update if the new list
     * equals the old one.
     */
    internal fun loadProfiles() {
        profileItemViewsState.value = userProfilesFactory.getItemViews()
    }

    init {
        // observeForever is not tied to any lifecycle, so the matching removeObserver in onCleared
        // is required to stop the session from holding this ViewModel. If the LiveData already has
        // a value, it is delivered at once, which triggers the first load.
        session.userLiveData.observeForever(sessionObserver)
    }

    override fun onCleared() {
        super.onCleared()
        session.userLiveData.removeObserver(sessionObserver)
    }

    override fun onEvent(event: ProfileEvent) {
        // Only ProfileEventObject is handled; every other ProfileEvent is ignored.
        when (event) {
            ProfileEventObject -> viewModelScope.launch {
                clearParentalDataCoroutine()
            }
        }
    }

    fun onResume() {
        // Runs on every resume, not only the first one.
        incrementParentSpaceAlbeVelUseCase.execute()
        viewModelScope.launch {
            showTutorialState.emit(shouldShowProfileManagementTutorialUseCase.execute())
        }
    }

    fun onTutorialDismissed() {
        // The emit is launched, but the tutorial is marked as shown immediately, usually before
        // the false value reaches collectors.
        viewModelScope.launch { showTutorialState.emit(false) }
        setTutorialShownUseCase.execute(TutorialScreen.PROFILE_MANAGEMENT)
    }
}
