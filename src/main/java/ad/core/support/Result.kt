/*
 * Outcome of an HTTP call: Success carries the payload, and Failure carries only the exception.
 */
package ad.core.support

sealed class Result(var success: Any?, var failure: Throwable?) {
    class Success @JvmOverloads constructor(success: Any?, failure: Throwable? = null) : Result(success, failure)
    class Failure(failure: Throwable) : Result(null, failure)
}
