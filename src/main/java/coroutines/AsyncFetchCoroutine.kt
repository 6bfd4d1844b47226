/*
 * Sends the request through Clock.apiCall and maps the reply to a Result: a Success wrapping the
 * whole response when its body is non-null, otherwise a BAD_DATA_FROM_REMOTE Failure.
 */
package coroutines

import ad.core.support.HttpRequest
import support.Result
import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import api.AdError
import api.Clock

fun asyncFetch(httpRequest: HttpRequest): Result {
    return Clock
        .apiCall(
            httpRequest.getUrlString(),
            httpRequest.getHttpMethod(),
            httpRequest.getHeaders(),
            httpRequest.getBody(),
            httpRequest.getTimeout()
        )
        ?.takeIf { it.body != null }
        ?.let {
            AdLogger.log(LogLevel.e, "URLDataTask", "SUCCESS url: ${httpRequest.getUrlString()}")
            Result.Success(it)
        } ?: run {
            // Reached for a null response and for a null body alike; exceptions from apiCall are
            // not caught here.
            AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.BAD_DATA_FROM_REMOTE.toString())
            Result.Failure(
                AdError.buildSdkError(
                    type = AdError.AdErrorType.BAD_DATA_FROM_REMOTE
                )
            )
        }
}
