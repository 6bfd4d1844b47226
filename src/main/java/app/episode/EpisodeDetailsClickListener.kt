/*
 * Handles clicks in the episode details bottom sheet, with clickAction picking the behaviour: 1
 * plays the sheet's episode, 0 dismisses the sheet, and any other value passes the sheet's
 * isDownloaded flag to the view model's download handler.
 */
package app.episode

import android.view.View
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.GradientColors
import com.ldf.solrevex.view.domain.model.VideoPlayerContent
import com.ldf.solrevex.view.domain.model.contentType
import com.ldf.gulli.view.presentation.ui.details.video.details.EpisodeDetailsBottomSheet

class EpisodeDetailsClickListener( private val bottomSheet : EpisodeDetailsBottomSheet, private val clickAction : Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(clickAction) {
            1 -> {
                // The toast below runs only when episode is null; the when branches all yield Unit,
                // which is non-null.
                bottomSheet.viewModel.episode?.run {
                    // Content types other than VIDEO and AUDIO do nothing.
                    when(contentType) {
                        ContentType.VIDEO -> {
                            // A video episode opens the player with a one-episode playlist and no
                            // program.
                            bottomSheet.launcher.launchVideoPlayer(
                                bottomSheet.activity,
                                VideoPlayerContent(null, listOf(this), this)
                            )
                        }
                        ContentType.AUDIO -> {
                            // Audio opens only when playMedia accepts the episode; the gradient
                            // colours come from motherProgram and are null when it is absent.
                            if(bottomSheet.viewModel.playMedia(this)) {
                                bottomSheet.launcher.launchAudioPlayer(
                                    bottomSheet.activity,
                                    motherProgram?.run { GradientColors(startColor, endColor) }
                                )
                            } else {
                                bottomSheet.toaster.show(R.string.audio_unavailable, 0)
                            }
                        }
                        else -> {}
                    }
                } ?: run {
                    bottomSheet.toaster.show(R.string.audio_unavailable, 0)
                }
            }
            0 -> {
                bottomSheet.dismiss()
            }
            else -> {
                bottomSheet.viewModel.clickOnDownload(bottomSheet.isDownloaded)
            }
        }
    }
}
