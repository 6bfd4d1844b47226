/*
 * Submits the stored purchase's JSON for subscription, then clears it; with no purchase or JSON,
 * only the processing state is dispatched.
 */
package app.billing

internal suspend fun BillingManager.processPurchase() {
    dispatchProcessing()
    
    val purchase = lastPurchase ?: return
    
    val token = purchase.originalJson ?: return

    val result = subscribeUseCase.execute("google", token)
    handleApiResult(result, parsePlan = false)
    lastPurchase = null
}
