/*
 * Text view helpers: one appends a string in a single color resource, the other adds the underline
 * paint flag.
 */
package app.ext2

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes

fun TextView.append(s: String?, @ColorRes color: Int) {
    if (s.isNullOrEmpty()) return
    val ss = SpannableString(s)
    // The span covers the whole appended piece. Its exclusive ends keep the color from spreading
    // to text inserted at either edge.
    ss.setSpan(ForegroundColorSpan(context.getColor(color)), 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(ss)
}

fun TextView.underlineTextButton() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
