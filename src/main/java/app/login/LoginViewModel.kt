/*
 * Drives the login screen. It collects the typed login and password into formState, then onLogin
 * validates them, submits them through loginUseCase and reports Loading, Success or Failure on
 * uiState. A successful login stores the User in the session before Success is emitted. It also
 * reports whether the discover tutorial should show, checked on each onResume, and a consent flag
 * that is set only at construction.
 */
package app.login

import app.profile3.ProfileSessionManager
import app.usecase.LoginUseCase
import app.result.Result as DataResult
import app.result.ListResult2.Loading
import app.result.ListResult2 as UiState
import tutorial.usecase.MarkTutorialScreenShown as SetTutorialShownUseCase
import tutorial.usecase.ShouldShowDiscoverTutorial as ShouldShowDiscoverTutorialUseCase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ldf.gulli.view.domain.model.EmptyLoginError
import com.ldf.gulli.view.domain.model.EmptyPasswordError
import com.ldf.solrevex.view.domain.model.Error
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.User
import com.ldf.solrevex.view.domain.model.tutorial.TutorialScreen

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * [ViewModel] in charge of all the logic used by the login screen.
 *
 */
class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val session: ProfileSessionManager,
    private val shouldShowDiscoverTutorialUseCase: ShouldShowDiscoverTutorialUseCase,
    private val setTutorialShownUseCase: SetTutorialShownUseCase
) : ViewModel() {

    internal var formState: LoginFormState = LoginFormState()

    /**
     * Created without replay, so values emitted while nobody collects are lost. shouldShowDidomi
     * differs because it is a StateFlow and keeps its latest value.
     */
    private val _uiState = MutableSharedFlow<UiState<User>>()
    val uiState = _uiState.asSharedFlow()

    private val _shouldShowTutorial = MutableSharedFlow<Boolean>()
    val shouldShowTutorial: SharedFlow<Boolean> = _shouldShowTutorial

    private val _shouldShowDidomi = MutableStateFlow(false)
    val shouldShowDidomi = _shouldShowDidomi.asStateFlow()

    init {
        if (session.didomiManager.shouldConsentBeCollected()) {
            viewModelScope.launch { _shouldShowDidomi.value = true }
        }
    }

    val onLoginChange: (String) -> Unit = {
        formState = formState.copy(login = it)
    }

    val onPasswordChange: (String) -> Unit = {
        formState = formState.copy(password = it)
    }

    /**
     * Gathers every blank-field error so both can be reported in one Failure. It emits that
     * Failure itself and returns false, so the caller only has to stop.
     */
    private suspend fun isFormValid(): Boolean {
        val errors = mutableListOf<Error>()
        if (formState.login.isBlank()) {
            errors += EmptyLoginError
        }
        if (formState.password.isBlank()) {
            errors += EmptyPasswordError
        }

        return if (errors.isNotEmpty()) {
            _uiState.emit(UiState.Failure(errors))
            false
        } else true
    }

    fun onLogin() = viewModelScope.launch {
        if (!isFormValid()) return@launch

        _uiState.emit(Loading)

        // The trimmed values are sent while formState keeps the raw text. Any result other than
        // Success or Error is reported as a NetworkError failure.
        when (val authResult = loginUseCase.execute(formState.login.trim(), formState.password.trim())) {
            is DataResult.Success -> {
                val auth = authResult.data as User
                // The session is updated before Success is emitted, so observers reacting to
                // Success find the user already set.
                session.setUser(auth)
                _uiState.emit(UiState.Success(auth))
            }
            is DataResult.Error -> _uiState.emit(UiState.Failure(authResult.errors))
            else -> _uiState.emit(UiState.Failure(listOf(NetworkError)))
        }
    }


    fun onResume() {
        viewModelScope.launch {
            shouldShowDiscoverTutorialUseCase.execute().let {
                _shouldShowTutorial.emit(it)
            }
        }
    }

    fun onTutorialShown() {
        setTutorialShownUseCase.execute(TutorialScreen.DISCOVER)
    }

}
