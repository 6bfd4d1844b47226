package app.result

import com.ldf.solrevex.view.domain.model.Error

/**
 * A screen's state: the data it shows, the errors it failed with, or loading. The screens
 * import it under their own names (UIState, UiState, ListResult; Loading, LoadingState, LoadingState2).
 */
sealed class ListResult2<out T> {
    data class Success<out T>(val data: T) : ListResult2<T>()
    /**
     * A failure may hold several errors, or null when none are given.
     */
    data class Failure(val errors: List<Error>? = null) : ListResult2<Nothing>()
    data object Loading : ListResult2<Nothing>()
}
