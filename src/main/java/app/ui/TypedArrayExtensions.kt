/*
 * Returns null when the attribute is missing or literally equals -1.
 */
package app.ui

import android.content.res.TypedArray
import androidx.annotation.StyleableRes

fun TypedArray.getDimensionOrNull(@StyleableRes index: Int) =
    getDimension(index, -1f).takeIf { it != -1f }
