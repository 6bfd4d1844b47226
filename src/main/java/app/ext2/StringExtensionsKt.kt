@file:JvmName("StringExtensionsKt")

package app.ext2

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Patterns
import androidx.core.content.res.ResourcesCompat
import app.ui.dimensInPx
import java.text.Normalizer
import java.util.regex.Pattern

/**
 * @param key the key of the parameter
 * @param value the value of the parameter
 */

fun String.appendAsParam(key: String, value: String): String =
    this + (if (isNotBlank()) "&" else "") + "$key=$value"

/**
 * Returns the receiver unchanged when condition is false.
 */
fun String.appendAsParamIf(condition: Boolean, key: String, value: String): String =
    if (condition) appendAsParam(key, value) else this

/**
 * A string of only whitespace counts as empty here, so the block is skipped for it too.
 */
fun String.ifNotEmpty(block: (String) -> Unit) {
    if (isNotBlank()) {
        block(this)
    }
}

/**
 * Throws NumberFormatException when the receiver is not an integer.
 */
fun String.twoDigits(): String = toInt().twoDigits()

fun Int.twoDigits(): String = "%02d".format(this)

/**
 * @receiver         Text, null gives 0
 * @param context    Context
 * @param textSize   Text Size dimen id
 * @param font       Font resource id
 * @param lineSpacing  Line spacing dimen id
 * @param width      (optional) Width. If null, the measured text width will be used
 * @param maxLines   (optional) -1, unlimited. number for limited
 * @param measure    (optional) If set null, text height will be used. Else callback with actual height and paint
*/

fun String?.getHeight(
    context: Context,
    textSize: Int,
    font: Int,
    lineSpacing: Int,
    width: Int? = null,
    maxLines: Int = -1,
    measure: ((height: Int, paint: TextPaint) -> Int)? = null
) = try {
    // A null receiver returns 0 without building a paint or layout.
    if (this == null) 0 else {
        val paint = TextPaint().apply {
            isAntiAlias = true
            this.textSize = context.resources.getDimension(textSize)
            typeface = ResourcesCompat.getFont(context, font)
            color = Color.BLACK
        }

        // With no width, the layout is as wide as the measured text, so the text usually fits on
        // one line.
        val staticLayout = StaticLayout.Builder.obtain(
            this,
            0,
            length,
            paint,
            width ?: paint.measureText(this).toInt()
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .setLineSpacing(context.dimensInPx(lineSpacing).toFloat(), 1f)
            .apply {
                // -1 means no line limit. Any other value caps the lines and ends the last shown
                // line with an ellipsis.
                if (maxLines != -1) {
                    setMaxLines(maxLines)
                    setEllipsize(TextUtils.TruncateAt.END)
                }
            }
            .build()

        if (measure == null) {
            staticLayout.height
        } else measure(staticLayout.height, paint)
    }
}catch (e: Exception) {
    // Any failure while building the layout gives a height of 0, such as a missing font or dimen
    // resource.
    0
}

/**
 * Strips accents and punctuation, joins words with single underscores,
 * drops a trailing underscore and lowercases the result.
 */
fun String.formatForTracking(): String = Normalizer.normalize(this, Normalizer.Form.NFD)
    .replace(Regex("\\p{Mn}+|[\u00B0.?!]"), "")
    .replace(Regex("[\\s',&\"+:]"), "_")
    .replace(Regex("_+"), "_")
    .removeSuffix("_")
    .lowercase()

/**
 * Empty strings are rejected before the email pattern runs.
 */
fun String.isValidEmail(): Boolean = !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.lowerCaseAndRemoveSpace(): String = lowercase().replace(" ","")

/**
 * Uses Char.isDigit, so non-ASCII digits also count.
 */
fun String.containsDigit(): Boolean {
    for (c in this) {
        if (c.isDigit()) {
            return true
        }
    }
    return false
}

fun String.containsUppercase(): Boolean {
    for (c in this) {
        if (c.isUpperCase()) {
            return true
        }
    }
    return false
}

fun String.containsSpecialChar(): Boolean {
    // Anything outside ASCII letters, digits and space counts. For example, "_" and "é" both
    // match.
    val pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(this)
    return matcher.find()
}
