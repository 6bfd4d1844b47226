/*
 * Loads every program for a profile screen, marks which ones that profile already excludes, and
 * sends a new exclusion list back to the server. init must run first: it stores the profile that
 * excludePrograms later reads. Each action runs in viewModelScope and emits Loading on its own
 * flow, then either Success or Failure. Error, Exception and NetworkFailure results are all turned
 * into Failure.
 */
package app.exclude

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile3.ProfileSessionManager
import app.result.NetworkFailure
import app.result.Result
import app.result.ListResult2 as ListResult
import app.result.ListResult2.Loading as LoadingState
import app.result.ListResult2 as UiState
import app.usecase.ExcludePrograms
import app.usecase.GetProgramsUseCase
import com.ldf.solrevex.view.domain.model.MotherProgram
import com.ldf.solrevex.view.domain.model.NetworkError
import com.ldf.solrevex.view.domain.model.Profile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val session: ProfileSessionManager,
    private val getAllProgram: GetProgramsUseCase,
    private val excludePrograms: ExcludePrograms
): ViewModel() {

    /**
     * Set only by init; if init has not run, the exclusion request is sent with an empty profile
     * id.
     */
    private var currentProfile: Profile? = null

    /**
     * No replay buffer, so anything emitted while nothing collects is dropped; subscribe before
     * calling init.
     */
    private val _uiState = MutableSharedFlow<UiState<*>>()
    val uiState: SharedFlow<UiState<*>> = _uiState.asSharedFlow()

    private val _validationState = MutableSharedFlow<UiState<*>>()
    val validationState: SharedFlow<UiState<*>> = _validationState.asSharedFlow()

    fun excludePrograms(idsToExclude: List<String>) {
        viewModelScope.launch {
            _validationState.emit(LoadingState)
            val result = excludePrograms.execute(
                session.ticket ?: "",
                currentProfile?.id ?: "",
                idsToExclude
            )
            _validationState.emit(when (result) {
                is Result.Success -> {
                    // On success the session is updated with the returned profile before the UI
                    // sees the result.
                    session.updateProfile(result.data as Profile)
                    ListResult.Success(result.data)
                }
                is Result.Error -> ListResult.Failure(result.errors)
                is Result.Exception -> ListResult.Failure(result.error.errors)
                is NetworkFailure -> ListResult.Failure(
                    listOf(
                        NetworkError))
            })
        }
    }

    fun init(profile: Profile) {
        currentProfile = profile
        viewModelScope.launch {
            _uiState.emit(LoadingState)
            val result = getAllProgram.execute()
            val excluded = profile.customisation.excluded
            _uiState.emit(when (result) {
                is Result.Success -> ListResult.Success((result.data as List<*>).map {
                    it as MotherProgram
                    // Flags whether the program's id is in the excluded list; with excluded ["a"],
                    // program "a" gets true and program "b" gets false.
                    ExcludeProgramItemView(it, excluded.contains(it.id))
                })
                is Result.Error -> ListResult.Failure(result.errors)
                is Result.Exception -> ListResult.Failure(result.error.errors)
                is NetworkFailure -> ListResult.Failure(
                    listOf(
                        NetworkError))
            })
        }
    }
}
