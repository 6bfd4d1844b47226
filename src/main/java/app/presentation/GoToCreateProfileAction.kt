/*
 * A navigation action to the create-profile destination that carries a source, an optional profile
 * id and a context. As NavDirections it exposes the goToCreateProfile action id and packs the
 * three values into a Bundle under the keys "source", "profileId" and "context". Equality and
 * hashing use the same three values, so two actions with equal arguments compare equal.
 */
package app.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileContext
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileSource
import java.io.Serializable

class GoToCreateProfileAction(
        val source: EditProfileSource,
        val profileId: String?,
        val context: EditProfileContext,
) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToCreateProfileAction) return false

        if (source != other.source) return false
        if (profileId != other.profileId) return false
        if (context != other.context) return false

        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null profileId adds 0 to the hash, which matches equals treating two null ids as
        // equal.
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + context.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoToCreateProfile(source=$source, profileId=$profileId, context=$context)"
    }

    override val actionId: Int
        get() = R.id.goToCreateProfile

    /**
     * Each read builds a new Bundle. Parcelable is tested before Serializable, and if a type is
     * neither, its key is left out.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test looks at the declared class, not the runtime value, so the same branch runs
            // for every instance.
            if (Parcelable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EditProfileSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            // profileId may be null, and in that case null is stored under the key.
            result.putString("profileId", this.profileId)
            if (Parcelable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
                result.putParcelable("context", this.context as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EditProfileContext::class.java)) {
                result.putSerializable("context", this.context as Serializable)
            }
            return result
        }

}
