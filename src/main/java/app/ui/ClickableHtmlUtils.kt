/*
 * Renders an HTML string into a TextView and replaces each parsed URLSpan with a LinkClickableSpan
 * that receives the click callback. When underlines are off, a NoUnderlineUrlSpan is added over
 * the same range. An optional callback may post-process the builder before it is shown.
 */
package app.ui

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import app.ui2.NoUnderlineUrlSpan

fun TextView.setClickableHtml(
    html: String,
    isUnderlined: Boolean = true,
    onSpannableStringBuilderProcessed: ((SpannableStringBuilder) -> SpannableStringBuilder?)? = null,
    onLinkClick: ((Uri) -> Unit)? = null
) {
    val sequence = html.toHtml()
    val strBuilder = SpannableStringBuilder(sequence)
    val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)

    urls.forEach { urlSpan ->
        val start = strBuilder.getSpanStart(urlSpan)
        val end = strBuilder.getSpanEnd(urlSpan)
        val flags = strBuilder.getSpanFlags(urlSpan)

        val clickableSpan = LinkClickableSpan(onLinkClick, urlSpan, this)
        strBuilder.setSpan(clickableSpan, start, end, flags)

        // The original URLSpan is removed so that only the replacement span reacts to taps; its
        // range and flags were captured beforehand.
        strBuilder.removeSpan(urlSpan)
        if (!isUnderlined) {
            strBuilder.setSpan(
                NoUnderlineUrlSpan(urlSpan.url),
                start,
                end,
                flags
            )
        }
    }

    // If the post-processing callback returns null, the unprocessed builder is shown instead.
    setText(onSpannableStringBuilderProcessed?.invoke(strBuilder) ?: strBuilder)
    // Without a LinkMovementMethod the TextView does not pass taps to its clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
}
