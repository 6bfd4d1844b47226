/*
 * Registers a user and then logs in with the same credentials, reporting progress through uiState:
 * Loading first, then one Success or Failure. Login runs only after registration returns Success
 * with a RequestResult whose success flag is true. The session user is stored before Success is
 * emitted.
 */
package app.navigation3

import app.result.NetworkFailure
import com.ldf.solrevex.view.domain.model.RequestResult
import com.ldf.solrevex.view.domain.model.User
import app.result.Result
import app.result.ListResult2
import app.result.ListResult2.Loading as LoadingState2

internal suspend fun RegisterViewModel.submitRegistration() {
  // An invalid form returns before anything is emitted, so not even Loading is sent.
  if (!isFormValid()) return

  uiState.emit(LoadingState2)

  val registerResult =
    registerUser.execute(
      formState.email.trim(),
      formState.password.trim(),
      formState.username.trim(),
    )

  when (registerResult) {
    is Result.Success -> {
      val requestResult = registerResult.data as RequestResult
      if (!requestResult.success) {
        uiState.emit(ListResult2.Failure())
        return
      }

      val loginResult =
        loginUseCase.execute(
          formState.email.trim(),
          formState.password.trim(),
        )

      when (loginResult) {
        is Result.Success -> {
          sessionManager.setUser(loginResult.data as User)
          uiState.emit(ListResult2.Success(loginResult.data))
        }
        is Result.Error -> uiState.emit(ListResult2.Failure(loginResult.errors))
        is Result.Exception -> uiState.emit(ListResult2.Failure(loginResult.error.errors))
        is NetworkFailure -> uiState.emit(ListResult2.Failure())
      }
    }
    is Result.Error -> uiState.emit(ListResult2.Failure(registerResult.errors))
    is Result.Exception -> uiState.emit(ListResult2.Failure(registerResult.error.errors))
    is NetworkFailure -> uiState.emit(ListResult2.Failure())
  }
}
