/*
 * Emits the use case's answer to whether the age tutorial should be shown.
 */
package app.home.audio

private suspend fun emitExecuteSuspend(viewModel: HomeViewModel) {
    viewModel.mutableShowTutorial.emit(value = viewModel.shouldShowAgeTutorialUseCase.execute())
}
