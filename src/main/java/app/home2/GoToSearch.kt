/*
 * Wraps the search screen's fromScreen argument as NavDirections with a fixed action id and builds
 * a new Bundle on every read.
 */
package app.home2

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.ldf.gulli.view.domain.enums.FromScreen
import java.io.Serializable

data class GoToSearch(val fromScreen: FromScreen
) : NavDirections {

    override val actionId: Int = 2131362428

    override val arguments: Bundle
        get() {
        val bundle = Bundle()
        // Parcelable wins over Serializable; a type implementing neither leaves the bundle empty.
        if (Parcelable::class.java.isAssignableFrom(FromScreen::class.java)) {
            bundle.putParcelable("fromScreen", this.fromScreen as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FromScreen::class.java)) {
            bundle.putSerializable("fromScreen", this.fromScreen as Serializable)
        }

        return bundle
    }

}
