package app.result

import com.ldf.solrevex.view.domain.model.Error

/**
 * Outcome of an operation: an untyped payload, a single Error, the errors an API call answered
 * with (and its HTTP code), or a failure to reach the network.
 */
sealed class Result {
    data class Success(val data : Any?) : Result()
    data class Exception(val error: Error) : Result()
    data class Error(val code: Int, val errors: List<com.ldf.solrevex.view.domain.model.Error>? = null) : Result()
}

/**
 * The call never reached the server (an IOException).
 */
object NetworkFailure : Result()
