/*
 * Navigation action to the downloaded-program screen; reading arguments puts the required
 * DownloadedProgram into a fresh Bundle under "program".
 */
package app.navigation4

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.model.DownloadedProgram
import java.io.Serializable

data class GoToDownloadedProgram(
    val program: DownloadedProgram
) : NavDirections {
    override val actionId: Int = R.id.go_to_downloadedProgram

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a class implementing both interfaces is stored as
            // Parcelable; the class check is repeated on every read of arguments.
            if (Parcelable::class.java.isAssignableFrom(DownloadedProgram::class.java)) {
                result.putParcelable("program", this.program as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DownloadedProgram::class.java)) {
                result.putSerializable("program", this.program as Serializable)
            } else {
                // An unsupported type throws on reading arguments instead of being skipped.
                throw UnsupportedOperationException(DownloadedProgram::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
