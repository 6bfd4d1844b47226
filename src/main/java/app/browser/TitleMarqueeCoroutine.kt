/*
 * Waits 800 milliseconds, then marks the episode title view as selected.
 */
package app.browser

import com.ldf.gulli.view.databinding.ActivityAudioPlayerBinding
import kotlinx.coroutines.delay

suspend fun titleMarqueeCoroutine(binding: ActivityAudioPlayerBinding) {
    delay(800L)
    binding.tvEpisodeTitle.isSelected = true
}
