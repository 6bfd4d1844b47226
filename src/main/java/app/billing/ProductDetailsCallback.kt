package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

/**
 * Answer of BillingManager.queryProductDetailsAndLaunch: starts the store's purchase flow for the
 * product that was found, with its first subscription offer. Without a product or an offer the
 * listeners get the billing service's error; the purchase itself arrives later in
 * BillingUpdateListener.
 */
class ProductDetailsCallback(
    private val activity: Activity,
    private val billingManager: BillingManager
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val productDetails = productDetailsList.firstOrNull()
        val offerToken = productDetails?.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetails == null || offerToken == null) {
            billingManager.dispatchErrorResId(R.string.error_default)
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()
        // The store UI must be started from the main thread.
        activity.runOnUiThread { billingManager.launchBillingFlow(activity, params) }
    }
}
