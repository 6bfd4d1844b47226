/*
 * Builds one error message from a failed result: the first API error's text prefixed by the
 * bracketed code, or else the technical-error string formatted with the code.
 */
package app.billing

import app.result.Result

internal fun BillingManager.showError(result: Result) {
    val error = result as Result.Error
    val apiErrors = error.errors
    val mainError = apiErrors?.firstOrNull()
    val errorMessage = mainError?.message

    if (apiErrors != null && mainError != null && errorMessage != null) {
        dispatchError("[${error.code}] ${errorMessage.asString(context)}")
    } else {
        dispatchError(context.getString(R.string.error_technical, error.code))
    }
}
