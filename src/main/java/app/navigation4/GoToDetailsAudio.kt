/*
 * Navigation action to the audio details screen; each read of arguments builds a new Bundle with
 * the optional program under "program" and its id under "programId".
 */
package app.navigation4

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Program
import java.io.Serializable

data class GoToDetailsAudio(
    val program: Program?,
    val programId: String?
) : NavDirections {
    override val actionId: Int = R.id.go_to_details_audio

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends on the Program class, not the value, so a null program is stored
            // as null; if neither interface matched, "program" would be left out without any
            // error.
            if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
                result.putParcelable("program", this.program as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
                result.putSerializable("program", this.program as Serializable?)
            }
            result.putString("programId", this.programId)
            return result
        }
}
