/*
 * Wraps the given ButtonClick in a ClickOnButton event and emits it on blockEvents.
 */
package app.ui.viewholder

suspend fun ContentViewModel.emitInitialState(contentSource: ButtonClick){
  blockEvents.emit(ClickOnButton(contentSource))
}
