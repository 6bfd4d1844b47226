/*
 * Reloads a WebView whose finished page has an empty title, and answers every override request
 * from the constructor url's .pdf suffix alone, not the request.
 */
package web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlFilterWebViewClient(val url: String) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        if (view?.title.equals("") && view != null) view.reload()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return !url.endsWith(".pdf")
    }
}
