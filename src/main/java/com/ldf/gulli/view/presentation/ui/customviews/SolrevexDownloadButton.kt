/*
 * Drives a download button made of two stacked Lottie animations, an icon and a background, plus
 * an error view, from a small sealed state type. setState routes each state. Two of them reset the
 * start animations and show either the animations or the error view, Downloading scrubs the
 * progress animation, and DownloadIdleState swaps in the completion animations. The light or dark
 * CardStyle, which starts as DARK, picks every raw resource through getters that are read on each
 * use, so setStyle affects all later loads.
 */
package com.ldf.gulli.view.presentation.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.SolrevexDownloadButtonBinding
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton.DownloadButtonState.DownloadCompleteState
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton.DownloadButtonState.DownloadIdleState
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexDownloadButton.DownloadButtonState.DownloadProgressState
import app.ui.gone
import app.ui.visible
import app.ui.visibleIf
import app.style.CardStyle

class SolrevexDownloadButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SolrevexDownloadButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var style: CardStyle

    sealed class DownloadButtonState {
        data object DownloadCompleteState : DownloadButtonState()

        data object DownloadProgressState : DownloadButtonState()

        data object DownloadIdleState : DownloadButtonState()

        data class Downloading(val progress: Int): DownloadButtonState()
    }

    private val iconStartRawRes
        get() = when(style) {
            CardStyle.LIGHT -> R.raw.wallpaper_mate_download_loader_light_start
            CardStyle.DARK -> R.raw.wallpaper_mate_download_loader_dark_start
        }

    private val progressRawRes
        get() = when(style) {
            CardStyle.LIGHT -> R.raw.wallpaper_mate_download_progress_light
            CardStyle.DARK -> R.raw.wallpaper_mate_download_progress_dark
        }

    private val doneRawRes
        get() = when(style) {
            CardStyle.LIGHT -> R.raw.wallpaper_mate_download_complete_background_light
            CardStyle.DARK -> R.raw.wallpaper_mate_download_complete_background_dark
        }

    private val iconEndRawRes
        get() = when(style) {
            CardStyle.LIGHT -> R.raw.wallpaper_mate_download_loader_light_end
            CardStyle.DARK -> R.raw.wallpaper_mate_download_loader_dark_end
        }

    init {
        style = CardStyle.DARK
    }

    /**
     * Cancels any running playback, reloads the start icon and progress animations, and rewinds
     * both to frame 0. It then shows either the two animations or the error view, never both.
     */
    fun resetAnimations(isError: Boolean) {
        binding.icon.cancelAnimation()
        binding.background.cancelAnimation()

        binding.icon.setAnimation(iconStartRawRes)
        binding.background.setAnimation(progressRawRes)

        binding.icon.progress = 0f
        binding.background.progress = 0f

        binding.icon.visibleIf(!isError)
        binding.background.visibleIf(!isError)
        binding.error.visibleIf(isError)
    }

    fun setState(state: DownloadButtonState) {
        when(state) {
            is DownloadButtonState.DownloadCompleteState -> resetAnimations(false)
            is DownloadButtonState.DownloadIdleState -> {
                binding.icon.visible()
                binding.background.visible()

                binding.error.gone()

                // Read before the compositions are swapped, so it still reflects how far the
                // progress animation got.
                val currentProgress = binding.background.progress

                // Load done animation
                LottieCompositionFactory.fromRawResSync(context, doneRawRes)?.value?.let {
                    binding.background.setComposition(it)
                }

                // Load done icon
                LottieCompositionFactory.fromRawResSync(context, iconEndRawRes)?.value?.let {
                    binding.icon.setComposition(it)
                }

                // Exactly 1f means the progress animation finished, as after Downloading(100),
                // which sets 100 / 100f. In that case the completion animations play from the
                // start; otherwise they jump straight to their last frame with no playback.
                if (currentProgress == 1f) {
                    binding.background.progress = 0f
                    binding.icon.progress = 0f

                    binding.background.playAnimation()
                    binding.icon.playAnimation()
                } else {
                    binding.background.progress = 1f
                    binding.icon.progress = 1f
                }
            }

            is DownloadButtonState.DownloadProgressState -> resetAnimations(true)
            is DownloadButtonState.Downloading -> setDownloadProgress(state.progress)
        }
    }

    /**
     * Only the start animations are reloaded here and progress positions are not reset. The
     * completion animations pick up the new style the next time DownloadIdleState is applied.
     */
    fun setStyle(style: CardStyle) {
        this.style = style

        binding.icon.setAnimation(iconStartRawRes)
        binding.background.setAnimation(progressRawRes)
    }

    private fun setDownloadProgress(progress: Int) {
        binding.icon.visible()
        binding.background.visible()

        binding.error.gone()

        // Progress is a percentage, so 45 becomes 0.45 of the background animation.
        binding.background.progress = progress / 100f

        // The else belongs to the inner if. The icon is touched only while it sits at frame 0: a
        // download reported at 0 plays its intro, and one first reported mid-way, for example at
        // 30, jumps it to the end. Once the icon has moved, it is left alone.
        if (binding.icon.progress == 0f)
            if (progress == 0) binding.icon.playAnimation()
            else binding.icon.progress = 1f
    }
}
