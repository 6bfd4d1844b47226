/*
 * Navigation action to the video playlist screen; each read of arguments returns a new Bundle
 * holding linkMore under the "linkMore" key.
 */
package app.navigation4

import androidx.navigation.NavDirections
import android.os.Bundle
import com.ldf.gulli.view.R

data class GoToPlaylistVideo(
    val linkMore: String
) : NavDirections {
    override val actionId: Int = R.id.go_to_playlistVideo

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("linkMore", this.linkMore)
            return result
        }
}
