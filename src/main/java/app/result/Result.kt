package app.result

import com.ldf.solrevex.view.domain.model.Error

/**
 * Outcome of an operation: an untyped payload, or a single Error.
 */
sealed class Result {
    data class Success(val data : Any?) : Result()
    data class Exception(val error: Error) : Result()
}
