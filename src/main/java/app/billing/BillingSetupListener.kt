/*
 * Turns billing client connection events into outcomes: a setup answering OK runs the optional
 * success callback, while any other answer or a dropped service connection reports the default
 * error, but only if a callback was given.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener(
    private val onSuccess: (() -> Unit)?,
    private val repository: BillingManager
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.getResponseCode()
        val invoker = onSuccess
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            invoker?.invoke()
        } else if (invoker != null) {
            repository.dispatchErrorResId(R.string.error_default)
        }
    }

    override fun onBillingServiceDisconnected() {
        if (onSuccess != null) {
            repository.dispatchErrorResId(R.string.error_default)
        }
    }
}
