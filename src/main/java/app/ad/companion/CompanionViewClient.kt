/*
 * Forwards content callbacks from the f_2 interface to the wrapped AdCompanionView and to its
 * optional listener. On a successful load, it sets the view's prepared flag before asking the view
 * to show content. On failure, it reports to the companion model first, then wraps the message in
 * an Error for the listener. If the render process goes away, it removes and nulls both web views
 * before telling the listener whether the process crashed.
 */
package app.ad.companion

import a3.f_2
import android.net.Uri
import com.ad.core.companion.AdCompanionView

/**
 * Companion content fetch result callback.
 */
class CompanionViewClient(
    /**
     * Parent Companion component.
     */
    @JvmField
    val companionView: AdCompanionView,
) : f_2 {

    override fun onContentLoaded() {
        // Mark the content as loaded, then let the view update itself.
        companionView.contentWasPrepared = true

        companionView.showContentIfVisible()
    }

    override fun onContentFailedToLoad(errorType: Int?, errorMessage: String?) {
        companionView.companionModel.onContentFailedToLoad(
            errorType,
            errorMessage,
        )

        // The listener is read once into a local, so the null check and the call use the same
        // reference.
        val listener = companionView.listener

        if (listener != null) {
            val error = Error(errorMessage)
            listener.didFailToDisplayAd(companionView, error)
        }
    }

    override fun onContentStartedLoading() {
        val listener = companionView.listener

        if (listener != null) {
            listener.willLoadAd(companionView)
        }
    }

    override fun onClick(url: Uri) {
        // The view handles the clicked URL.
        companionView.a(url)
    }

    override fun onRenderProcessGone(didCrash: Boolean) {
        companionView.removeView(companionView.frontWebView)
        companionView.frontWebView = null
        companionView.removeView(companionView.backWebView)
        companionView.backWebView = null

        val listener = companionView.listener

        if (listener != null) {
            listener.onRenderProcessGone(companionView, didCrash)
        }
    }
}
