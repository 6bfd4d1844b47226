/*
 * Holds the guest profile tab's state in two flows and, from the moment the view model is created,
 * passes the session's profile events to a collector bound to this view model. The UI state starts
 * as Idle and the age view starts as null.
 */
package app.animation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.playback.StateFlowCollector
import app.profile3.ProfileEvent
import app.profile3.ProfileSessionManager
import com.ldf.gulli.view.domain.enums.AgeView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * View model of the guest profile tab (HomeProfileNotConnectedFragment, Hilt case 23). It follows
 * the session's profile events: an age-view change is kept in [ageViewState].
 */
class HomeProfileViewModel(
    private val session: ProfileSessionManager,
) : ViewModel() {

    sealed class UIState {
        object Idle : UIState()
        class ParentalControlActivatedState(val isParentalControlActivated: Boolean) : UIState()
    }

    /**
     * Only this class writes the UI state; callers get the read-only StateFlow, which gives each
     * new collector the latest value.
     */
    private val _uiStateFlow = MutableStateFlow<UIState>(UIState.Idle)
    val uiStateFlow: StateFlow<UIState> = _uiStateFlow.asStateFlow()

    /**
     * Null until an age view is set; unlike the UI state this flow is public and mutable.
     */
    val ageViewState = MutableStateFlow<AgeView?>(null)

    init {
        viewModelScope.launch {
            // The collection runs in viewModelScope, so it ends when the view model is cleared;
            // filterIsInstance drops any value that is not a ProfileEvent before the collector
            // sees it.
            session.updateEvent.filterIsInstance<ProfileEvent>().collect(StateFlowCollector(1, this@HomeProfileViewModel))
        }
    }
}
