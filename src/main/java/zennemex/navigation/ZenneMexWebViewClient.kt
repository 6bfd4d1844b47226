/*
 * Routes links tapped in the ZenneMex web view. Restore and purchase links go to the fragment's
 * billing manager, with the fragment added as a listener before each call. Every other link is
 * handed to an external activity.
 */
package zennemex.navigation

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ldf.gulli.view.presentation.ui.zennemex.ZenneMexFragment

/**
 * Handles links tapped inside the ZenneMex web view; any non-null URL is handled here and never
 * loaded by the WebView.
 */
class ZenneMexWebViewClient(val fragment: ZenneMexFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        request.url?.let { _ ->
            val newUrl = request.url.toString()
            when {
                newUrl.startsWith("gullireplay://subscribe_restore") -> {
                    fragment.billingManager.addListener(fragment)
                    fragment.billingManager.restoreSubscription(newUrl.substringAfterLast("/"))
                }
                newUrl.startsWith("gullireplay://subscribe") -> {
                    fragment.pianoAnalytics.sendGenericEvent("add_payment_info")
                    fragment.billingManager.addListener(fragment)
                    // Without a parent activity, no purchase flow starts, even though the
                    // analytics event and the listener were already added.
                    fragment.parentActivity?.let {
                        fragment.billingManager.launchSubscriptionFlow(
                            it,
                            newUrl.substringAfterLast(
                                "/"
                            )
                        )
                    }
                }
                else -> {
                    // Any other link is opened outside the app
                    try {
                        val intent = Intent(Intent.CATEGORY_BROWSABLE, request.url)
                        intent.action = Intent.ACTION_VIEW
                        fragment.startActivity(intent)
                    } catch (e: Exception) {
                        // If the activity cannot be started, the exception is only printed, and
                        // the link is still reported as handled.
                        e.printStackTrace()
                    }
                }
            }
            return true
        }
        return false
    }
}
