/*
 * Fades the ad info text and close button in after a 400 ms delay, or fades them out and hides
 * them. When showing, a positive slot duration selects a countdown message and schedules the
 * duration runnable a second later; otherwise the until-next-episode message is shown.
 */
package app.player2

import app.ui.gone
import app.ui.visible
import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls
import kotlinx.coroutines.delay

internal suspend fun showAdsOverlay(controls: VideoPlayerControls, showAds: Boolean) {
    val binding = controls.binding
    if (showAds) {
        delay(400)
        binding.adsInfo.text = if (controls.currentAdSlotDuration > 0) {
            controls.adsDurationHandler?.postDelayed(controls.adsDurationRunnable, 1000)
            binding.adsInfo.context.getString(R.string.ads_in_config, controls.currentAdSlotDuration)
        } else {
            binding.adsInfo.context.getString(R.string.ads_until_next_episode)
        }

        binding.adsInfo.visible()
        binding.btnCloseAds.visible()
        binding.adsInfo.animate().alpha(1.0f).setDuration(400).start()
        binding.btnCloseAds.animate().alpha(1f).setDuration(400).start()
        return
    }

    // The flag is set before the fade-out; the views become gone only once each 400 ms fade ends.
    controls.dismissingAdControls = true
    binding.adsInfo.animate().alpha(0.0f).setDuration(400).withEndAction { binding.adsInfo.gone() }.start()
    binding.btnCloseAds.animate().alpha(0f).setDuration(400).withEndAction { binding.btnCloseAds.gone() }.start()
}
