package app.remote

import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs an API call on the given dispatcher and answers with its Result; an HTTP error's body is
 * read as errorDtoClass (an ErrorSource).
 */
object SafeApiCaller {
    suspend fun safeApiCall(
        dispatcher: CoroutineDispatcher,
        errorDtoClass: Class<*>?,
        apiCall: suspend () -> Any?
    ): Result = withContext(dispatcher) {
        SafeCallCoroutine(apiCall, errorDtoClass).call()
    }
}
