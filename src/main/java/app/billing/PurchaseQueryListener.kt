package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Answer of BillingManager.queryExistingPurchases: target is the BillingManager and argument the
 * product id. (R8 had merged two library lambdas, of the Didomi SDK and of androidx.concurrent's
 * CallbackToFutureAdapter, into this class under other kinds; nothing builds those, and they are
 * left to their libraries.)
 */
class PurchaseQueryListener(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val code = billingResult.responseCode
        val repository = target as BillingManager
        // A non-zero response code and an empty purchase list are both reported as purchase not
        // found, and nothing is launched.
        if (code != 0 || purchases.isEmpty()) {
            repository.dispatchErrorResId(R.string.error_purchase_not_found)
            return
        }
        // argument must be a String here; the first purchase whose products contain it wins.
        val purchase = purchases.firstOrNull { it.products.contains(argument as String) }
        if (purchase != null) {
            CoroutineScope(Dispatchers.IO).launch {
                repository.dispatchProcessing()
                val token = purchase.originalJson

                repository.handleApiResult(repository.subscribeUseCase.execute("google", token), true)
            }
            return
        }
        repository.dispatchErrorResId(R.string.error_purchase_not_found)
    }
}
