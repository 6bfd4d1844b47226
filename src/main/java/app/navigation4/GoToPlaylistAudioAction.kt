/*
 * Passes a single non-null playlist code to the audio playlist action. It is stored under the key
 * "code" in a Bundle rebuilt on each read.
 */
package app.navigation4

import androidx.navigation.NavDirections

import android.os.Bundle

import com.ldf.gulli.view.R

data class GoToPlaylistAudioAction(
  val code: String
) : NavDirections {
  override val actionId: Int
      get() = R.id.go_to_playlist_audio

  override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("code", this.code)
          return result
      }

  override fun toString(): String = "GoToPlaylistAudio(code=$code)"
}
