/*
 * Builds a SpannableString from this text with a drawable set as an ImageSpan over start..end,
 * optionally tinted and optionally preceded by text inserted at start.
 */
package app.ext2

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

fun String.toSpannableWithIcon(
    context: Context,
    @DrawableRes iconRes: Int,
    @ColorRes tintColorRes: Int? = null,
    start: Int = 0,
    end: Int = 1,
    flags: Int = 0,
    insertTextWithIcon: String? = null
): SpannableString {

    // mutate keeps the tint off other users of the same drawable; both bounds use intrinsicWidth,
    // so the icon is square.
    val drawable = context.getDrawable(iconRes)?.mutate()
        ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicWidth) }

    drawable?.let {
        tintColorRes?.let { res ->
            it.setTint(context.getColor(res))
        }
    }

    val span = drawable?.let {
        // ALIGN_CENTER exists only from API 29, so older versions use baseline alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER)
        } else {
            ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
        }
    }

    return SpannableStringBuilder(this).apply {
        // Insertion comes before setSpan, so with the defaults start 0 and end 1 the icon covers
        // the first inserted character.
        insertTextWithIcon?.let { insert(start, it) }
        setSpan(span, start, end, flags)
    }.run {
        SpannableString.valueOf(this)
    }
}
