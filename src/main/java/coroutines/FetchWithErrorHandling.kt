/*
 * Runs the request from an HttpRequest through Clock.synchronousApiCall on the IO dispatcher,
 * turns the reply or any thrown exception into a Result, and passes that Result with the request
 * to the optional callback. The request line and headers are logged at verbose level first, and
 * each caught exception type maps to its own AdError type.
 */
package coroutines

import ad.core.support.HttpRequest
import support.Result
import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.AdError
import api.Clock
import http.HttpErrorException

import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

suspend fun fetchWithErrorHandling(httpRequest: HttpRequest, performCallback: ((HttpRequest, Result) -> Unit)?) {

    AdLogger.log(
        LogLevel.v,
        "URLDataTask",
        "httpMethod: ${httpRequest.getHttpMethod()} , url: ${httpRequest.getUrlString()}"
    )

    // Skipped when headers are null; otherwise every key and value is logged with the URL.
    httpRequest.getHeaders()?.let {
        it.forEach { header ->
            AdLogger.log(
                LogLevel.v,
                "URLDataTask",
                "url: ${httpRequest.getUrlString()}, Header: ${header.key} -> ${header.value}"
            )
        }
    }

    val data: Result = try {
        // The call runs on the IO dispatcher; this function suspends until it returns, and the
        // callback later runs back on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            // result.first is cast with as String?, so a non-null value of another type throws
            // ClassCastException and ends in the final Exception branch.
            Clock.synchronousApiCall(
                httpRequest.getUrlString(),
                httpRequest.getHttpMethod(),
                httpRequest.getHeaders(),
                httpRequest.getBody(),
                httpRequest.getTimeout()
            )?.let { result ->
                val resultString = result.first as String?

                if (resultString != null) {
                    AdLogger.log(LogLevel.e, "URLDataTask", "SUCCESS url: ${httpRequest.getUrlString()}")
                    Result.Success(Pair(resultString, result.second))
                } else {
                    AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.BAD_DATA_FROM_REMOTE.toString())
                    Result.Failure(
                        AdError.buildSdkError(
                            type = AdError.AdErrorType.BAD_DATA_FROM_REMOTE
                        )
                    )
                }
            } ?: run {
                // A null reply from the call also ends as BAD_DATA_FROM_REMOTE.
                AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.BAD_DATA_FROM_REMOTE.toString())
                Result.Failure(
                    AdError.buildSdkError(
                        type = AdError.AdErrorType.BAD_DATA_FROM_REMOTE
                    )
                )
            }
        }
    } catch (e: MalformedURLException) {
        AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.MALFORMED_URL.toString())
        Result.Failure(
            AdError.buildSdkError(
                type = AdError.AdErrorType.MALFORMED_URL
            )
        )
    } catch (e: SocketTimeoutException) {
        // Must stay before the InterruptedIOException branch: SocketTimeoutException extends it,
        // so a timeout would otherwise report REQUEST_CANCELED.
        AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.REQUEST_TIMEOUT.toString())
        Result.Failure(
            AdError.buildSdkError(
                type = AdError.AdErrorType.REQUEST_TIMEOUT
            )
        )
    } catch (e: UnknownHostException) {
        AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.UNKNOWN_HOST.toString())
        Result.Failure(
            AdError.buildSdkError(
                type = AdError.AdErrorType.UNKNOWN_HOST
            )
        )
    } catch (e: InterruptedIOException) {
        AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.REQUEST_CANCELED.toString())
        Result.Failure(
            AdError.buildSdkError(
                type = AdError.AdErrorType.REQUEST_CANCELED
            )
        )
    } catch (e: CancellationException) {
        // On the JVM the coroutines CancellationException is this class, so cancelling the caller
        // during withContext ends here and the callback receives REQUEST_CANCELED rather than the
        // cancellation propagating.
        AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.REQUEST_CANCELED.toString())
        Result.Failure(
            AdError.buildSdkError(
                type = AdError.AdErrorType.REQUEST_CANCELED
            )
        )
    } catch (e: IOException) {
        // Catches every other IOException, so the IOException subclasses above must stay ahead of
        // it.
        AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.REQUEST_INTERRUPTED.toString())
        Result.Failure(
            AdError.buildSdkError(
                type = AdError.AdErrorType.REQUEST_INTERRUPTED
            )
        )
    } catch (e: HttpErrorException) {
        // Only 403 has its own error type; any other status, such as 404 or 500, maps to
        // RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED.
        if (e.statusCode == 403) {
            AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.RESPONSE_403_FORBIDDEN.toString())
            Result.Failure(
                AdError.buildSdkError(
                    type = AdError.AdErrorType.RESPONSE_403_FORBIDDEN
                )
            )
        } else {
            AdLogger.log(LogLevel.e, "URLDataTask", AdError.AdErrorType.RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED.toString())
            Result.Failure(
                AdError.buildSdkError(
                    type = AdError.AdErrorType.RESPONSE_HTTP_STATUS_CODE_NOT_HANDLED
                )
            )
        }
    } catch (e: Exception) {
        // Anything else, such as a failed cast of the reply, becomes BAD_DATA_FROM_REMOTE without
        // a log entry.
        Result.Failure(
            AdError.buildSdkError(
                type = AdError.AdErrorType.BAD_DATA_FROM_REMOTE
            )
        )
    }

    // Invoke the callback with the fetched data
    performCallback?.invoke(httpRequest, data)
}
