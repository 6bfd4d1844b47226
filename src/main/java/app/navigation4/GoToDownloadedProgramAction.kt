/*
 * Wraps one required DownloadedProgram as the only argument of the go_to_downloaded_program
 * action. The Bundle is rebuilt on every read of arguments.
 */
package app.navigation4

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.model.DownloadedProgram

import java.io.Serializable

data class GoToDownloadedProgramAction(
  val program: DownloadedProgram
) : NavDirections {
  override val actionId: Int
      get() = R.id.go_to_downloaded_program

  override val arguments: Bundle
      get() {
          val result = Bundle()
          // If DownloadedProgram is neither Parcelable nor Serializable, the exception is thrown
          // when arguments is read, not when the object is built. Constructing the action
          // therefore always succeeds.
          if (Parcelable::class.java.isAssignableFrom(DownloadedProgram::class.java)) {
              result.putParcelable("program", this.program as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(DownloadedProgram::class.java)) {
              result.putSerializable("program", this.program as Serializable?)
          } else {
              throw UnsupportedOperationException(DownloadedProgram::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }

  override fun toString(): String = "GoToDownloadedProgram(program=$program)"
}
