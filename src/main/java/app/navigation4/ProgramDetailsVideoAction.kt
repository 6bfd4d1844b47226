/*
 * Sends an optional program and an optional program id to the video details action. The bundle
 * layout is identical to ProgramDetailsAudioAction; only the action id differs.
 */
package app.navigation4

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Program

import java.io.Serializable

data class ProgramDetailsVideoAction(
  val program: Program?,
  val programId: String?
) : NavDirections {
  override val actionId: Int
      get() = R.id.program_details_video

  override val arguments: Bundle
      get() {
          val result = Bundle()
          // A null program is still written, as a null entry, whenever Program supports one of the
          // two interfaces.
          if (Parcelable::class.java.isAssignableFrom(Program::class.java)) {
              result.putParcelable("program", this.program as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(Program::class.java)) {
              result.putSerializable("program", this.program as Serializable?)
          }
          // A null programId is stored as a null entry under the key.
          result.putString("programId", this.programId)
          return result
      }

  /**
   * The string names GoToDetailsVideo rather than this class.
   */
  override fun toString(): String = "GoToDetailsVideo(program=$program, programId=$programId)"
}
