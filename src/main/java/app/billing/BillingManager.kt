/*
 * Wraps a Play Billing client for subscription products and passes outcomes to registered
 * PurchaseListener objects. The client is built and starts connecting on construction.
 * restoreSubscription and launchSubscriptionFlow check the connection state and either run their
 * query at once or reconnect with a BillingSetupListener that carries the follow-up action. Query
 * answers arrive at callback objects that receive this manager. handleApiResult turns a server
 * Result into a stored user plus a listener notification on the main thread, and every dispatch
 * method walks the same listener list synchronously.
 */
package app.billing

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import app.personalization.DispatchingAction
import app.result.NetworkFailure
import app.result.Result
import app.profile3.ProfileSessionManager
import app.usecase.SubscribeUser
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.ldf.solrevex.view.domain.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The three dispatch methods share one listener list, so callers must register with addListener
 * before starting a flow or the outcome reaches no one.
 */
class BillingManager(
    val context: Context,
    private val sessionManager: ProfileSessionManager,
    internal val subscribeUseCase: SubscribeUser
) {
    internal var lastPurchase: Purchase? = null
    private val billingClient: BillingClient

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * before the acknowledgePurchaseResponseListener and listeners initializers below.
     */
    init {
        val builder = BillingClient.newBuilder(context)
        builder.setListener(BillingUpdateListener(this))
        builder.enablePendingPurchases()
        this.billingClient = builder.build()
        // The first connection attempt has no follow-up action; later flows pass their own in a
        // fresh BillingSetupListener.
        this.billingClient.startConnection(
            BillingSetupListener(onSuccess = null, repository = this)
        )
    }

    private val acknowledgePurchaseResponseListener: AcknowledgePurchaseResponseListener =
        BillingUpdateListener(this)

    private val listeners: ArrayList<PurchaseListener> = ArrayList<PurchaseListener>()

    fun queryExistingPurchases(productId: String) {
        val builder = QueryPurchasesParams.newBuilder()
        builder.setProductType(BillingClient.ProductType.SUBS)
        val params = builder.build()
        // Only SUBS purchases are requested, and results arrive asynchronously at
        // PurchaseQueryListener, which receives this manager and the product id.
        val purchasesResponseListener = PurchaseQueryListener(0, this, productId)
        this.billingClient.queryPurchasesAsync(params, purchasesResponseListener)
    }

    /** Connects first when needed, then looks up the existing subscription purchases. **/
    fun restoreSubscription(productId: String) {
        if (this.billingClient.connectionState == BillingClient.ConnectionState.CONNECTED) {
            this.queryExistingPurchases(productId)
        } else {
            this.billingClient.startConnection(
                BillingSetupListener(
                    onSuccess = DispatchingAction(
                        billingManager = this,
                        productId = productId
                    ),
                    repository = this
                )
            )
        }
    }

    /** Stores the returned user on success, then notifies on the main thread. **/
    internal suspend fun handleApiResult(result: Result, parsePlan: Boolean) {
        when (result) {
            is Result.Success -> {
                // The cast is to the nullable type, so a null data value stores a null user.
                sessionManager.setUser(result.data as User?)
                // Listener callbacks run on the main thread, so each branch switches there before
                // dispatching; the user is stored on the caller's dispatcher first.
                withContext(Dispatchers.Main) {
                    // For example, parsePlan true picks billing_restore_success and false picks
                    // billing_purchase_success.
                    dispatchSuccess(if (parsePlan) R.string.billing_restore_success else R.string.billing_purchase_success)
                }
            }
            is Result.Error -> {
                withContext(Dispatchers.Main) { showError(result) }
            }
            // This branch matches by equality with the subject rather than by a type check.
            NetworkFailure -> {
                withContext(Dispatchers.Main) { dispatchErrorResId(R.string.error_check_network) }
            }
            is Result.Exception -> {
                withContext(Dispatchers.Main) { dispatchErrorResId(R.string.error_default) }
            }
        }
    }

    /** The answer reaches acknowledgePurchaseResponseListener, which then submits the purchase. */
    internal fun acknowledgePurchase(params: AcknowledgePurchaseParams) {
        this.billingClient.acknowledgePurchase(params, acknowledgePurchaseResponseListener)
    }

    internal fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        this.billingClient.launchBillingFlow(activity, params)
    }

    fun queryProductDetailsAndLaunch(activity: Activity, productId: String) {
        // Builds a one-item list holding only the requested subscription product.
        val paramsBL = QueryProductDetailsParams.newBuilder().setProductList(
            ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()))

        // Details are delivered to ProductDetailsCallback along with the activity and this
        // manager; this method returns before any details arrive.
        this.billingClient.queryProductDetailsAsync(paramsBL.build(),
            ProductDetailsCallback(
                activity = activity,
                billingManager = this
            )
        )
    }

    /** Connects first when needed, then queries the product and starts the purchase flow. **/
    fun launchSubscriptionFlow(activity: Activity, productId: String) {
        when {
            billingClient.connectionState == BillingClient.ConnectionState.CONNECTED -> queryProductDetailsAndLaunch(activity, productId)
            else -> billingClient.startConnection(
                BillingSetupListener(
                    onSuccess = WorkerActionRunner(this, activity, productId, 0) as () -> Unit,
                    repository = this
                )
            )
        }
    }

    internal fun dispatchError(message: String) {
        // Calls each listener in the order it was added; with an empty list nothing happens.
        for (listener in this.listeners) {
            listener.onPurchaseError(message)
        }
    }

    internal fun dispatchErrorResId(@StringRes resId: Int) {
        // Resolves the string resource through the stored context before dispatching.
        this.dispatchError(this.context.getString(resId))
    }

    internal fun dispatchProcessing() {
        for (listener in this.listeners) {
            listener.onPurchaseProcessing()
        }
    }

    internal fun dispatchSuccess(@StringRes resId: Int) {
        for (listener in this.listeners) {
            // The string is looked up again for each listener.
            listener.onPurchaseSuccess(this.context.getString(resId))
        }
    }

    fun addListener(listener: PurchaseListener): Boolean {
        // ArrayList.add always returns true and allows duplicates, so a listener added twice is
        // notified twice.
        return this.listeners.add(listener)
    }

    fun removeListener(listener: PurchaseListener): Boolean {
        // Removes only the first matching entry and returns false when the listener was not
        // registered.
        return this.listeners.remove(listener)
    }
}
