/*
 * Deletes a profile through the view model's deleteProfile use case, then reports the outcome on
 * uiStateFlow.
 */
package app.navigation2

import app.result.Result
import com.ldf.solrevex.view.domain.model.NetworkError
import app.result.ListResult2

suspend fun deleteProfileCoroutine(
  viewModel: ProfileViewModel,
  profileId: String,
) {
  val result: Result = viewModel.deleteProfile
    .execute(viewModel.session.ticket ?: "", profileId)
  // Only Success removes the profile from the session and emits Success(null); any other result
  // emits a single NetworkError.
  if (result is Result.Success) {
    viewModel.session.deleteProfile(profileId)
    viewModel.uiStateFlow.emit(ListResult2.Success(null))
  } else {
    viewModel.uiStateFlow.emit(ListResult2.Failure(listOf(NetworkError)))
  }
}
