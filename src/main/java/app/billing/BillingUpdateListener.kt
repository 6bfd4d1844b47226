package app.billing

import O4.T_2
import O4.b_2
import O4.d_2
import O4.t_2
import Zd.m0_2
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BillingUpdateListener(
    val viewModel: SubscriptionViewModel,
) :
    T_2, d_2 {

    /**
     * Purchase processing starts only when the acknowledgement result's a is 0.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: t_2) {
        if (billingResult.a == 0) {
            CoroutineScope(m0_2.c).launch(block = ProcessPurchaseCoroutine(viewModel))
        }
    }

    override fun onPurchasesUpdated(billingResult: t_2, purchases: List<Purchase>?) {
        when {
            billingResult.a == 0 && purchases != null -> {
                for (purchase in purchases) {
                    // State 1 is PURCHASED; pending and already acknowledged purchases are
                    // skipped. When several purchases match, lastPurchase ends up holding the last
                    // one.
                    if (purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                        viewModel.lastPurchase = purchase
                        val acknowledgePurchaseParams =
                            b_2()
                        acknowledgePurchaseParams.a =
                            purchase.purchaseToken
                        CoroutineScope(m0_2.c).launch(
                            block = NumberFormatUtils(
                                viewModel,
                                acknowledgePurchaseParams
                            )
                        )
                    }
                }
            }

            billingResult.a == 1 -> {
                viewModel.dispatchErrorResId(
                    R.string.purchase_error,
                )
            }

            else -> viewModel.dispatchError(
                viewModel.context.getString(
                    R.string.error_already_purchased,
                    billingResult.a,
                ))
        }
    }
}
