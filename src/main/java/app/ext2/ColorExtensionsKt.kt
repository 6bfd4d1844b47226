/*
 * Parses a color string, adding "#" when it is missing, so "ff0000" becomes "#ff0000".
 */
package app.ext2

import android.graphics.Color
import androidx.annotation.ColorInt

@ColorInt
fun String.parseColor(): Int = Color.parseColor(
    if (!startsWith("#")) {
        "#" + this
    } else this
)
