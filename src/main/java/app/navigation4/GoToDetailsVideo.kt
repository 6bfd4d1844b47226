/*
 * Navigation action to the video details screen; reading arguments returns a fresh Bundle holding
 * the optional program under "program" and its optional id under "programId".
 */
package app.navigation4

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Program
import java.io.Serializable

data class GoToDetailsVideo(
    val program: Program?,
    val programId: String?
) : NavDirections {
    override val actionId: Int = R.id.go_to_details_video

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test runs on the declared Program class, so a null program still takes this
            // branch and is put as null; when neither branch matches, only "programId" is written.
            if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
                result.putParcelable("program", this.program as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
                result.putSerializable("program", this.program as Serializable?)
            }
            result.putString("programId", this.programId)
            return result
        }
}
