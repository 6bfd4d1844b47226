package app.drabera

import androidx.lifecycle.viewModelScope
import app.profile3.ProfileSessionManager
import app.profile3.ProfileEvent
import app.result.ListResult2
import app.result.Result
import app.theme.Validate as ValidateProfileAction
import app.ui.viewmodel.ViewStateViewModel
import app.usecase.SetAgeView
import app.usecase.SetTousMode
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.solrevex.view.data.remote.bundle.AgeViewBundle
import com.ldf.solrevex.view.domain.model.Profile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ProfileSettingsViewModel(
    internal val session: ProfileSessionManager,
    private val setProfileTousMode: SetTousMode,
    private val setProfileAgeView: SetAgeView
) : ViewStateViewModel() {

    /**
     * No replay is configured, so a collector that subscribes after an emission never sees it.
     */
    private val _uiState = MutableSharedFlow<ListResult2<AgeView>>()
    val uiState: SharedFlow<ListResult2<AgeView>> = _uiState.asSharedFlow()

    override fun onEvent(event: ProfileEvent) {
        event as ValidateProfileAction
        var profile = event.profile
        val tousModeEnabled = event.isTousModeEnabled
        val selectedAgeView = event.selectedAgeView
        viewModelScope.launch {
            // A failure in either setter skips the session update, and every exception is caught
            // here; either way the caller gets a Failure.
            try {
                // Activer les modes si nécessaire (par interface)
                if (tousModeEnabled) {
                    // Only turns the mode on; a false flag never disables it here.
                    setProfileTousMode.execute(session.ticket ?: "", profile.id, true)
                }
                // Null leaves the age view untouched.
                if (selectedAgeView != null) {
                    val result = setProfileAgeView.execute(session.ticket ?: "", profile.id, AgeViewBundle(selectedAgeView.age))
                    // The server answers with the updated profile, which the session then holds.
                    if (result is Result.Success) profile = result.data as Profile else {
                        _uiState.emit(ListResult2.Failure())
                        return@launch
                    }
                }

                // Mettre à jour la session
                session.updateProfile(profile)
                // The screen closes on this emission.
                _uiState.emit(ListResult2.Success(selectedAgeView))
            } catch (e: Exception) {
                _uiState.emit(ListResult2.Failure())
            }
        }
    }
}
