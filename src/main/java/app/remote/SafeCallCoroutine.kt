/*
 * Runs a suspending request and turns its outcome into a Result. I/O failures become
 * NetworkFailure, HTTP errors keep their status code, and anything else is logged and becomes
 * error 400.
 */
package app.remote

import app.result.NetworkFailure
import app.result.Result
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

class SafeCallCoroutine(private val block: suspend () -> Any?, private val clazz: Class<*>?) {
    suspend fun call(): Result {
        return try {
            Result.Success(block())
        } catch (ex: Throwable) {
            when (ex) {
                is CancellationException -> throw ex
                is IOException -> NetworkFailure
                is HttpException -> {
                    // The HttpException and the optional class are handed to AnalyticsLifecycle to
                    // build the error payload.
                    val errors = AnalyticsLifecycle.toErrorResult(ex, clazz)
                    Result.Error(
                        ex.code(),
                        errors
                    )
                }
                else -> {
                    ex.printStackTrace()
                    Result.Error(400)
                }
            }
        }
    }
}
