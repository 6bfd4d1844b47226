/*
 * Turns Play Billing callbacks into acknowledgements and follow-up calls on BillingManager.
 * onPurchasesUpdated stores each purchased, unacknowledged purchase as lastPurchase and asks the
 * manager to acknowledge it on an IO coroutine. When an acknowledgement response reports OK,
 * onAcknowledgePurchaseResponse starts processPurchase, also on IO. Failures reach the manager
 * through dispatchErrorResId or dispatchError.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingUpdateListener(
    val viewModel: BillingManager,
) :
    PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * Purchase processing starts only when the acknowledgement's response code is 0 (OK).
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            CoroutineScope(Dispatchers.IO).launch { viewModel.processPurchase() }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when {
            // Both an OK code and a non-null list are needed here, so an OK result with a null
            // list falls through to the else branch.
            billingResult.responseCode == 0 && purchases != null -> {
                for (purchase in purchases) {
                    // State 1 is PURCHASED, so pending and already acknowledged purchases are
                    // skipped. With several qualifying purchases, lastPurchase ends up as the last
                    // one.
                    if (purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                        viewModel.lastPurchase = purchase
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        // Each launch gets its own IO scope, so this callback returns without
                        // waiting for the acknowledgement.
                        CoroutineScope(Dispatchers.IO).launch {
                            viewModel.acknowledgePurchase(acknowledgePurchaseParams)
                        }
                    }
                }
            }

            // Code 1 is the user-cancelled response.
            billingResult.responseCode == 1 -> {
                viewModel.dispatchErrorResId(
                    R.string.purchase_error,
                )
            }

            else -> viewModel.dispatchError(
                viewModel.context.getString(
                    R.string.error_already_purchased,
                    billingResult.responseCode,
                ))
        }
    }
}
