/*
 * Chooses which tutorial to show, in priority order: the favorite tutorial if its use case says
 * so, otherwise the download tutorial for the current program, otherwise none.
 */
package app.solrevex.ui

import com.ldf.solrevex.view.domain.model.Program

suspend fun toggleFavorite(viewModel: ProgramDetailsViewModel) {
    if (viewModel.shouldShowFavoriteTutorialUseCase.execute()) {
        viewModel._tutorialState.value = ProgramTutorialState.FAVORITE
    } else {
        val program = viewModel.currentProgram.value as Program?
        if (viewModel.shouldShowDownloadTutorialUseCase.execute(program)) {
            viewModel._tutorialState.value = ProgramTutorialState.DOWNLOAD
        } else {
            viewModel._tutorialState.value = ProgramTutorialState.NONE
        }
    }
}
