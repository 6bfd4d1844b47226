package start

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf

/**
 * A tap on a link of [web]'s page. On a device the URL goes first to the WebView's client (shouldOverrideUrlLoading),
 * and the WebView loads it where the client doesn't take it; Robolectric's WebView does neither. True: the client took it.
 */
fun followLink(web: WebView, url: String): Boolean {
    val request = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    return (shadowOf(web).webViewClient?.shouldOverrideUrlLoading(web, request) == true).also { if (!it) web.loadUrl(url) }
}
