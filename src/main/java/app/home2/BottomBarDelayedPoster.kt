/*
 * Waits 750 ms and, if the fragment passes isSafe, posts actions 0 to 3 so each bottom bar button
 * caches its bitmap.
 */
package app.home2

import android.view.View
import com.ldf.gulli.view.presentation.ui.home.MainHomeFragment
import app.ext2.isSafe
import kotlinx.coroutines.delay

internal suspend fun bottomBarDelayedPoster(fragment: MainHomeFragment) {
    delay(750L)
    if (fragment.isSafe()) {
        val binding = fragment.binding
        // Any exception while posting is printed and swallowed, so the coroutine carries on.
        try {
            binding.bottomVideo.post(BottomBarPostAction(0, binding, fragment))
            binding.bottomAudio.post(BottomBarPostAction(1, binding, fragment))
            binding.bottomProfile.post(BottomBarPostAction(2, binding, fragment))
            // The game button may be hidden, so its snapshot is skipped then.
            if (binding.bottomGame.visibility == View.VISIBLE) binding.bottomGame.post(BottomBarPostAction(3, binding, fragment))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
