package app.solrevex.ui

import com.ldf.solrevex.view.domain.model.Program

suspend fun toggleFavorite(viewModel: ProgramDetailsViewModel) {
    // The favorite tutorial wins; the download tutorial is checked only when it is not due,
    // otherwise NONE.
    if (viewModel.shouldShowFavoriteTutorial.execute()) {
        viewModel.tutorialStateFlow.value = ProgramTutorialState.FAVORITE
    } else {
        val program = viewModel.currentProgram.value as Program?
        if (viewModel.shouldShowDownloadTutorial.execute(program)) {
            viewModel.tutorialStateFlow.value = ProgramTutorialState.DOWNLOAD
        } else {
            viewModel.tutorialStateFlow.value = ProgramTutorialState.NONE
        }
    }
}
