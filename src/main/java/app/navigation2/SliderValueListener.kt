/*
 * Serves one slider listener for three sliders. The types of context and binding depend on action,
 * and each branch casts them, so a mismatched pairing throws. For the watch time sliders, only
 * user moves change the stored limit.
 */
package app.navigation2

import com.google.android.material.slider.Slider
import app.browser.SeekToCallback
import app.browser.getDuration
import app.lanviren.LanviRen
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ActivityAudioPlayerBinding
import com.ldf.gulli.view.databinding.FragmentEditProfileBinding
import com.ldf.gulli.view.presentation.ui.player.audio.AudioPlayerActivity
import com.ldf.gulli.view.presentation.ui.profile.edit.EditProfileFragment

// 0: weekday watch time slider, 1: weekend watch time slider, otherwise: audio player seek bar.
internal class SliderValueListener(private val action: Int, private val context: Any, private val binding: Any) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (action) {
            0 -> {
                (context as EditProfileFragment).apply {
                    // Only user moves reach the view model, so setting the slider in code does not
                    // echo back. The value is truncated and multiplied by 60, so 90.7 gives 5400.
                    if (fromUser) {
                        watchTimeLimit = value
                        (viewModel).onWatchTimeChange(value.toInt() * 60)
                    }

                    // The counter text is refreshed on every change, including ones set in code.
                    formatWatchTime((binding as FragmentEditProfileBinding).tvWatchTimeCounter, value)
                }
            }
            1 -> {
                (context as EditProfileFragment).apply {
                    if (fromUser) {
                        watchTimeWeekendLimit = value
                        (viewModel).onWatchTimeWeekendChange(value.toInt() * 60)
                    }

                    formatWatchTime((binding as FragmentEditProfileBinding).tvWatchTimeWeekendCounter, value)
                }
            }
            else -> {
                // In the audio branch, context is the player binding and binding is the activity.
                if (fromUser) {
                    (context as ActivityAudioPlayerBinding).apply {
                        tvElapsedTime.text = (binding as AudioPlayerActivity).formatTime(value.toLong())
                        tvRemainingTime.text =
                            (binding as AudioPlayerActivity).getString(R.string.remaining_time, binding.formatTime(binding.currentMedia.getDuration() - value.toLong()))
                        // While the thumb is held, only the position is saved; otherwise a seek is
                        // requested once the music service is ready.
                        if (slider.isPressed) binding.lastSeekPosition = value.toLong() else LanviRen.get().musicServiceConnection.whenReady(
                            SeekToCallback(
                                value
                            )
                        )
                    }
                }
            }
        }
    }
}
