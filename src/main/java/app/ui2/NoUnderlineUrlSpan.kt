/*
 * Link span that uses the paint's link colour and draws no underline; variant is ignored.
 */
package app.ui2

import android.text.TextPaint
import android.text.style.URLSpan

class NoUnderlineUrlSpan(url: String) : URLSpan(url) {

    constructor(url: String, variant: Int) : this(url)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }

}
