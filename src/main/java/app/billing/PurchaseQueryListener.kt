package app.billing

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.N_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.didomi.sdk.lifecycle.`DidomiLifecycleHandler$createLifecycleObserver$lifecycleObserver$1`
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The meaning of kind, target and argument depends on which of the three interfaces is invoked;
 * each path casts them, so a mismatched type throws ClassCastException.
 */
class PurchaseQueryListener(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : PurchasesResponseListener, DidomiCallable, CallbackToFutureAdapter.Resolver<Any?> {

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
            CoroutineScope(Zd.m0_2.c).launch {
                repository.dispatchProcessing()
                val token = purchase.originalJson

                repository.handleApiResult(repository.subscribeUseCase.execute("google", token), true)
            }
            return
        }
        repository.dispatchErrorResId(R.string.error_purchase_not_found)
    }

    override fun call() {
        // Kind 1 expects a String argument; every other kind expects an N_2.
        when (kind) {
            1 -> Didomi.b(target as Didomi, argument as String)
            else -> `DidomiLifecycleHandler$createLifecycleObserver$lifecycleObserver$1`.b(target as Didomi, argument as N_2)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // The same flag is handed to both the cancellation listener and the task, so they share
        // one cancelled state.
        val cancelled = AtomicBoolean(false)
        completer.addCancellationListener(p1.v_2(1, cancelled), p1.n_2.INSTANCE)
        val task2 = p1.w_2(cancelled, completer, argument as () -> Any?, 1)
        (target as Executor).execute(task2)
        return Unit
    }
}
