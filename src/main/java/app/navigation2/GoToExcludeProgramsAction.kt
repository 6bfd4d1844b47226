/*
 * Navigation directions for the goToExcludePrograms action, carrying one optional Profile under
 * the key "selectedProfile" and compared by that profile's value.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ldf.solrevex.view.domain.model.Profile
import java.io.Serializable

public class GoToExcludeProgramsAction(
  public val selectedProfile: Profile?
) : NavDirections {
public override val actionId: Int = R.id.goToExcludePrograms

public override val arguments: Bundle
get() {
val result = Bundle()
// The nullable cast lets a null profile through, so the key is still put, holding null; Parcelable
// is preferred over Serializable when Profile is both.
if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
result.putParcelable("selectedProfile", this.selectedProfile as Parcelable?)
} else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
result.putSerializable("selectedProfile", this.selectedProfile as Serializable?)
}
return result
}

public override fun equals(other: Any?): Boolean {
if (this === other) return true
if (other !is GoToExcludeProgramsAction) return false
if (this.selectedProfile != other.selectedProfile) return false
return true
}

/**
 * A null profile hashes to 0, matching equals, which treats two null profiles as equal.
 */
public override fun hashCode(): Int = selectedProfile?.hashCode() ?: 0

public override fun toString(): String = "GoToExcludePrograms(selectedProfile=${selectedProfile})"
}
