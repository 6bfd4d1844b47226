/*
 * Emits false on the tutorial flow, so the age tutorial is not shown.
 */
package app.home.audio

private suspend fun hideLoadingSuspend(viewModel: HomeViewModel) {
    viewModel.mutableShowTutorial.emit(value = false)
}
