/*
 * Represents the navigation action that opens profile creation, as a NavDirections value. actionId
 * names the destination, and arguments builds a new Bundle from source, profileId and context each
 * time it is read. Equality, hashing and the text form use the same three fields, so two actions
 * with equal arguments compare equal.
 */
package zennemex.navigation

import android.os.Bundle
import android.os.Parcelable
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource
import java.io.Serializable
import androidx.navigation.NavDirections

class GoToCreateProfileAction(
  val source: EditProfileSource,
  val profileId: String?,
  val context: EditProfileContext
) : NavDirections {
  override val actionId: Int
    get() = R.id.go_to_create_profile

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked before Serializable. If EditProfileSource were neither, no "source"
    // entry would be written to the Bundle.
    if (Parcelable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    }
    // A null profileId is still stored under "profileId", so the key is present even when its
    // value is null.
    result.putString("profileId", this.profileId)
    if (Parcelable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
      result.putParcelable("context", this.context as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
      result.putSerializable("context", this.context as Serializable)
    }
    return result
  }

  override fun hashCode(): Int {
    var result = source.hashCode()
    result = 31 * result + (profileId?.hashCode() ?: 0)
    result = 31 * result + context.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoToCreateProfileAction) return false
    if (source != other.source) return false
    if (profileId != other.profileId) return false
    if (context != other.context) return false
    return true
  }

  override fun toString(): String = "GoToCreateProfile(source=$source, profileId=$profileId, context=$context)"
}
