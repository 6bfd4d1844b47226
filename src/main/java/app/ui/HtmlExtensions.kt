/*
 * Adds a character lookup that returns a string or a default, and HTML parsing that uses legacy
 * mode on API 24 and later and the deprecated call below that.
 */
package app.ui

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.getOrElse(
    index: Int,
    defaultValue: String
): String =
    getOrNull(index)?.toString() ?: defaultValue

fun String.toHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION") Html.fromHtml(this)
    }
