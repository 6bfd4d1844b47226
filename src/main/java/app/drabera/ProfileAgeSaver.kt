/*
 * Saves the chosen age for a profile and reports progress through the view model's uiStateFlow. It
 * first emits Loading, then runs the tous-mode setter, then sends the age to the repository. A
 * successful result updates the session profile and emits Success with the age; any other result
 * emits Failure.
 */
package app.drabera

import app.result.Result
import app.result.ListResult2 as ListResult
import app.result.ListResult2.Loading as LoadingState
import com.ldf.solrevex.view.data.remote.bundle.AgeViewBundle
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.solrevex.view.domain.model.Profile

internal class ProfileAgeSaver(
    private val viewModel: ProfileSettingsViewModel,
    private val profile: Profile,
    private val forceUpdate: Boolean,
    private val ageView: AgeView,
) {
    /**
     * The caller must collect uiStateFlow for Loading to be seen before the two network calls
     * start.
     */
    suspend fun save() {
        viewModel.uiStateFlow.emit(LoadingState)

        val session = viewModel.session.ticket ?: ""
        viewModel.tousModeSetter.execute(session, profile.id, forceUpdate)

        // The ticket is read a second time after the first call instead of reusing the earlier
        // value.
        val session1 = viewModel.session.ticket ?: ""
        val result = viewModel.ageViewSetter.repository.setAgeView(session1, profile.id, AgeViewBundle(ageView.age))
        if (result is Result.Success) {
            // The session is updated before Success is emitted, so collectors reacting to Success
            // see the new profile.
            viewModel.session.updateProfile(result.data, true)
            viewModel.uiStateFlow.emit(ListResult.Success(ageView))
        } else {
            viewModel.uiStateFlow.emit(ListResult.Failure())
        }
    }
}
