/*
 * NavDirections for the create-profile action, whose arguments property builds a fresh Bundle from
 * the three constructor values on every read.
 */
package app.navigation3

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource
import java.io.Serializable

data class GoToCreateProfile(
    val source: EditProfileSource,
    val profileId: String?,
    val context: EditProfileContext
) : NavDirections {
    override val actionId: Int
        get() = R.id.goToCreateProfile

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
        val result = Bundle()
        // profileId is written even when it is null, so the key is always present.
        result.putString("profileId", this.profileId)
        // These checks run at runtime and prefer Parcelable over Serializable, so an enum that
        // does not implement Parcelable still goes through putSerializable. If EditProfileContext
        // fits neither type, no context entry is added.
        if (Parcelable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
            result.putParcelable("context", this.context as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
            result.putSerializable("context", this.context as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            // Unlike context, a source type that fits neither branch stops the bundle build with
            // this exception.
            throw UnsupportedOperationException(EditProfileSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
