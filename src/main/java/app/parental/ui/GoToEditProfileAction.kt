/*
 * Describes a navigation to the profile editing screen: it holds an edit context, an optional
 * profile id and a source, and turns them into the action id and argument bundle that a
 * NavController reads. Equality and hashing cover all three values, so two actions with the same
 * fields are equal.
 */
package app.parental.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource
import java.io.Serializable

class GoToEditProfileAction(
    private val context: EditProfileContext,
    private val profileId: String?,
    private val source: EditProfileSource
) : NavDirections {
    override val actionId: Int
        get() = R.id.goToEditProfile

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Each enum value is stored under its own key as Parcelable or Serializable, chosen by
            // its declared type; if the type is neither, that key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
                result.putParcelable("context", this.context as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
                result.putSerializable("context", this.context as Serializable)
            }
            result.putString("profileId", this.profileId)
            if (Parcelable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        var result = context.hashCode()
        // A null profileId adds 0, and the factor 31 makes the order of the fields count in the
        // result.
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToEditProfileAction) return false
        if (context != other.context) return false
        if (profileId != other.profileId) return false
        if (source != other.source) return false
        return true
    }

    override fun toString(): String {
        return "GoToEditProfile(" + "context=" + context + ", " + "profileId=" + profileId + ", " + "source=" + source + ")"
    }
}
