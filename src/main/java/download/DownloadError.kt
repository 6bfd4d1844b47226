/*
 * A download result that carries a string resource id for the error message.
 */
package download

import androidx.annotation.StringRes

data class DownloadError(@StringRes val message: Int) : DownloadResult {
    override fun toString(): String = "ERROR(message=$message)"
}
