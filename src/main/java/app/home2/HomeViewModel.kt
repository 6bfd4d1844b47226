/*
 * Holds the home screen's state: mainState tracks login and age view, tutorialState names the
 * bottom-navigation tab whose tutorial is due, and shouldShowDidomi flags consent collection. init
 * must be called to seed mainState and to start collecting profile events. mainState is seeded
 * either straight from the session's temporary age view or, when there is none, through an
 * observer on session.user, which onCleared detaches. onResume checks the tutorials in priority
 * order, and each Shown call marks a screen as seen so that the next check moves on.
 */
package app.home2

import androidx.lifecycle.viewModelScope
import app.playback.StateFlowCollector
import app.profile.ProfileLiveDataObserver
import app.profile3.ProfileEvent
import app.profile3.ProfileSessionManager
import app.ui.viewmodel.ViewStateViewModel
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tutorial.usecase.MarkTutorialScreenShown
import tutorial.usecase.ShouldShowBottomNavAudioTutorial
import tutorial.usecase.ShouldShowBottomNavGameTutorial
import tutorial.usecase.ShouldShowBottomNavProfileTutorial

class HomeViewModel(
    private val session: ProfileSessionManager,
    private val shouldShowBottomAudioTutorialUseCase: ShouldShowBottomNavAudioTutorial,
    private val shouldShowBottomGameTutorialUseCase: ShouldShowBottomNavGameTutorial,
    private val shouldShowBottomProfileTutorialUseCase: ShouldShowBottomNavProfileTutorial,
    private val setTutorialShownUseCase: MarkTutorialScreenShown
) : ViewStateViewModel() {
    /**
     * This is internal rather than private, so other code in the module can write it, while
     * outside readers get mainState.
     */
    internal val mutableMainState = MutableStateFlow(MainHomeState())
    val mainState = mutableMainState.asStateFlow()

    private val userObserver = ProfileLiveDataObserver(this, 8)

    fun init() {
        viewModelScope.launch {

            // When a temporary age view exists, session.user is never observed; the state is
            // simply marked logged in with that age view.
            session.tmpAgeView?.let{
                mutableMainState.update {
                    it.copy(
                        loggedIn = true,
                        ageView = session.tmpAgeView
                    )
                }
            }
                ?: session.user.observeForever(userObserver)
        }

        viewModelScope.launch {
            session.updateEvent.filterIsInstance<ProfileEvent>().collect(StateFlowCollector(7, this@HomeViewModel))
        }
    }

    /**
     * observeForever binds the observer to no lifecycle, so without this removal it would outlive
     * the ViewModel.
     */
    override fun onCleared() {
        session.user.removeObserver(userObserver)
        super.onCleared()
    }

    private val _tutorialState = MutableStateFlow<HomeTab>(HomeTab.NONE)
    val tutorialState: StateFlow<HomeTab> = _tutorialState

    fun onResume() {
        viewModelScope.launch {
            // The branch order sets the priority: if the audio and game tutorials are both
            // pending, TAB_AUDIO wins until the audio screen is marked shown.
            _tutorialState.value = when {
                shouldShowBottomAudioTutorialUseCase.execute() -> HomeTab.TAB_AUDIO
                shouldShowBottomGameTutorialUseCase.execute() -> HomeTab.TAB_GAME
                shouldShowBottomProfileTutorialUseCase.execute() -> HomeTab.TAB_PROFILE
                else -> HomeTab.NONE
            }
        }
    }

    /**
     * Running the check again lets the next pending tab's tutorial appear right after one is
     * dismissed.
     */
    fun onTabTutorialDismissed() {
        onResume()
    }

    fun onAudioTabTutorialShown() {
        setTutorialShownUseCase.execute(TutorialScreen.BOTTOM_NAV_AUDIO)
    }

    fun onGameTabTutorialShown() {
        setTutorialShownUseCase.execute(TutorialScreen.BOTTOM_NAV_GAME)
    }

    fun onProfileTabTutorialShown() {
        setTutorialShownUseCase.execute(TutorialScreen.BOTTOM_NAV_PROFILE)
    }

    private val _shouldShowDidomi = MutableStateFlow(false)
    val shouldShowDidomi = _shouldShowDidomi.asStateFlow()

    init {
        if (session.shouldConsentBeCollected) {
            viewModelScope.launch { _shouldShowDidomi.value = true }
        }
    }
}
