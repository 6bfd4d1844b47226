/*
 * Navigation directions for the goToAvatars action that carry an avatars context and an optional
 * avatar id, with value equality over both.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ldf.gulli.view.presentation.ui.avatars.AvatarsContext
import java.io.Serializable

public class GoToAvatarsAction(
  public val contextType: AvatarsContext,
  public val selectedAvatarId: String?
) : NavDirections {
public override val actionId: Int = R.id.goToAvatars

/**
 * A new Bundle is built on every read; selectedAvatarId is written even when null, so its key is
 * always present.
 */
public override val arguments: Bundle
get() {
val result = Bundle()
if (Parcelable::class.java.isAssignableFrom(AvatarsContext::class.java)) {
result.putParcelable("contextType", this.contextType as Parcelable)
} else if (Serializable::class.java.isAssignableFrom(AvatarsContext::class.java)) {
result.putSerializable("contextType", this.contextType as Serializable)
}
result.putString("selectedAvatarId", this.selectedAvatarId)
return result
}

public override fun equals(other: Any?): Boolean {
if (this === other) return true
if (other !is GoToAvatarsAction) return false
if (this.contextType != other.contextType) return false
if (this.selectedAvatarId != other.selectedAvatarId) return false
return true
}

/**
 * Combines the two fields as 31 times the context hash plus the id hash, with 0 for a null id; for
 * example, a context hash of 2 and a null id give 62.
 */
public override fun hashCode(): Int {
var result = contextType.hashCode()
result = 31 * result + (selectedAvatarId?.hashCode() ?: 0)
return result
}

public override fun toString(): String =
"GoToAvatars(contextType=${contextType}, selectedAvatarId=${selectedAvatarId})"}
