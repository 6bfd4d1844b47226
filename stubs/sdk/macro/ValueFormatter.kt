// Stands in for the ad SDK's (Obleno) list value formatter, which no registry serves: each item of
// a list macro is URL-encoded.
package macro

import android.net.Uri

object ValueFormatter {
    fun format(value: Any?): CharSequence = value?.let { Uri.encode(it.toString()) } ?: ""
}
