/*
 * Base ViewModel that keeps a list of view states tagged with ids and forwards profile events to
 * an overridable onEvent.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.profile3.ProfileEvent

abstract class ViewStateViewModel : ViewModel() {
    data class ViewState<T>(var id: Int, var state: T)

     fun dispatchEvent(event: ProfileEvent) {
        return onEvent(event)
    }
    open fun onEvent(event: ProfileEvent) {}
    open fun retry() {}

     val viewStates = mutableListOf<ViewState<*>>()

    /**
     * Replaces the list instead of appending, so earlier states are dropped.
     */
    fun saveViewState(vararg viewStates: ViewState<*>) {
        clearViewState()
        this.viewStates.addAll(viewStates)
    }

    fun clearViewState() {
        viewStates.clear()
    }

    val globalUiState: List<ViewState<*>>
        get() = viewStates

    /**
     * The cast checks only for ViewState, not for T. When ids repeat, find returns the first
     * match.
     */
    inline fun <reified T> getViewState(id: Int): ViewState<T>? {
        return viewStates.find { it.id == id } as? ViewState<T>
    }

    /**
     * Returns 0 when no state has this id.
     */
    fun getInt(id: Int): Int {
        var state = getViewState<Int>(id)?.state ?: 0
        return state
    }
    fun getFloat(id: Int): Float {
        var state = getViewState<Float>(id)?.state ?: 0.0f
        return state
    }
}
