/*
 * Holds the avatar screen's two arguments. Each read of arguments writes them into a new Bundle
 * under keys that match the property names.
 */
package app.navigation4

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext

import java.io.Serializable

data class GoToAvatarsAction(
  val contextType: AvatarsContext,
  val selectedAvatarId: String?
) : NavDirections {
  override val actionId: Int
      get() = R.id.go_to_avatars

  override val arguments: Bundle
      get() {
          val result = Bundle()
          // The branch depends on the declared class, not on the value. A Parcelable type goes
          // through putParcelable and a Serializable one through putSerializable. If the class is
          // neither, contextType is left out and no error is raised.
          if (Parcelable::class.java.isAssignableFrom(AvatarsContext::class.java)) {
              result.putParcelable("contextType", this.contextType as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(AvatarsContext::class.java)) {
              result.putSerializable("contextType", this.contextType as Serializable?)
          }
          // putString accepts null, so a missing id is stored as a null entry under the key rather
          // than being omitted.
          result.putString("selectedAvatarId", this.selectedAvatarId)
          return result
      }

  override fun toString(): String = "GoToAvatars(contextType=$contextType, selectedAvatarId=$selectedAvatarId)"
}
