package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.net.toUri

class LinkClickableSpan(
    private val onLinkClick: ((Uri) -> Unit)?,
    private val urlSpan: URLSpan,
    private val textView: TextView
) : ClickableSpan() {
    /**
     * A supplied callback replaces the default ACTION_VIEW intent; without a handler for the URL,
     * the click is ignored.
     */
    override fun onClick(view: View) {
        if (onLinkClick != null) {
            onLinkClick.invoke(urlSpan.url.toUri())
        } else try {
            textView.context.startActivity(Intent(Intent.ACTION_VIEW, urlSpan.url.toUri()))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
