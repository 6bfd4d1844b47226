/*
 * Passes the linkMore string to the video playlist action. The value is stored under a key with
 * the same name, in a Bundle rebuilt each time arguments is read.
 */
package app.navigation4

import androidx.navigation.NavDirections

import android.os.Bundle

import com.ldf.gulli.view.R

data class GoToPlaylistVideoAction(
  val linkMore: String
) : NavDirections {
  override val actionId: Int
      get() = R.id.go_to_playlist_video

  override val arguments: Bundle
      get() {
          val result = Bundle()
          // Because linkMore is non-null, the key always holds a string, never a null entry.
          result.putString("linkMore", this.linkMore)
          return result
      }

  override fun toString(): String = "GoToPlaylistVideo(linkMore=$linkMore)"
}
