package app.drabera

import androidx.lifecycle.viewModelScope
import app.profile3.ProfileSessionManager
import app.theme.ValidateProfileAction
import app.ui.viewmodel.ViewStateViewModel
import app.usecase.SetAgeView
import app.usecase.SetTousMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ProfileSettingsViewModel(
    internal val session: ProfileSessionManager,
    private val setProfileTousMode: SetTousMode,
    private val setProfileAgeView: SetAgeView
) : ViewStateViewModel<ValidateProfileAction>() {

    /**
     * No replay is configured, so a collector that subscribes after an emission never sees it.
     */
    private val _uiState = MutableSharedFlow<UpdateProfileState>()
    val uiState: SharedFlow<UpdateProfileState> = _uiState.asSharedFlow()

    override fun onEvent(event: ValidateProfileAction) {
        val profile = event.profile
        val tousModeEnabled = event.tousModeEnabled
        val selectedAgeView = event.selectedAgeView
        viewModelScope.launch {
            // A failure in either setter skips the session update, and every exception is caught
            // here, so the caller gets no error signal.
            try {
                // Activer les modes si nécessaire (par interface)
                if (tousModeEnabled) {
                    // Only turns the mode on; a false flag never disables it here.
                    setProfileTousMode.setTousModeEnabled(true, profile)
                }
                // Null leaves the age view untouched.
                if (selectedAgeView != null) {
                    setProfileAgeView.setActive(profile, selectedAgeView)
                }

                // Mettre à jour la session
                session.updateProfile(profile)
            } catch (e: Exception) {
                // Les erreurs sont ignorées
            }
        }
    }
}
