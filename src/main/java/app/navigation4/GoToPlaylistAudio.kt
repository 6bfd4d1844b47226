/*
 * Navigation action to the audio playlist screen; each read of arguments returns a new Bundle
 * holding code under the "code" key.
 */
package app.navigation4

import androidx.navigation.NavDirections
import android.os.Bundle
import com.ldf.gulli.view.R

data class GoToPlaylistAudio(
    val code: String
) : NavDirections {
    override val actionId: Int = R.id.go_to_playlistAudio

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("code", this.code)
            return result
        }
}
