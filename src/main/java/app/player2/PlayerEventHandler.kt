/*
 * Turns callbacks from the player controls into actions on the video player activity. With kind 0
 * it gets the slider value where the user let go and passes it to the player as the seek target.
 * With any other kind it gets a PlayerAction and branches on its type: subtitles, close, step
 * forward or back, autoplay, suggestion, picture-in-picture, play/pause or scaling. Analytics are
 * sent before the activity finishes or switches episode. Every path returns Unit, because the
 * Function1 shape needs a return value.
 */
package app.player2

import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics4.ClickArea
import app.analytics4.ClickContext
import app.analytics4.PianoAnalytics
import app.analytics4.PianoTrackClickEvent
import app.analytics4.VideoPlayerDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ext2.formatForTracking
import app.billing.PreferenceKey
import com.ldf.gulli.view.R
import com.ldf.gulli.view.databinding.ActivityVideoPlayerBinding
import app.playback.NoOpAction
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls.PlayerAction.Close as CloseAction
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls.PlayerAction.AutoplayNext as AutoplayNextAction
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls.PlayerAction.PictureInPicture as PictureInPictureAction
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls.PlayerAction.PlayPause as PlayPauseAction
import com.ldf.gulli.view.presentation.ui.player.video.ShowToastCoroutine
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerActivity
import com.ldf.gulli.view.presentation.ui.player.video.VideoPlayerControls

// kind 0 handles the released seek position, anything else a control action
class PlayerEventHandler(
    val activity: VideoPlayerActivity,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // toLong truncates the Float, so a released value of 12345.9 reaches stopSeek as
                // 12345.
                val position = arg as Float
                activity.playerHolder.stopSeek(position.toLong())
                return Unit
            }
            else -> {
                val action = arg as VideoPlayerControls.PlayerAction
                if (action is NoOpAction) return Unit
                // The toggle acts on the player, saves the choice under SUBTITLES_ENABLED (which
                // PlayerDataObserver reads when an episode arrives) and confirms it with a toast.
                if (action is VideoPlayerControls.PlayerAction.ToggleSubtitles) {
                    if (action.enabled) {
                        activity.playerHolder.enableSubtitles()
                        activity.preferenceManager.enable(PreferenceKey.SUBTITLES_ENABLED)
                        activity.toaster.shortToast(activity.getString(R.string.player_action_subtitles_enabled))
                    } else {
                        activity.playerHolder.disableSubtitles()
                        activity.preferenceManager.disable(PreferenceKey.SUBTITLES_ENABLED)
                        activity.toaster.shortToast(activity.getString(R.string.player_action_subtitles_disabled))
                    }
                } else if (action is CloseAction) {
                    // The stop is reported with the current position and analytics params before
                    // the activity finishes.
                    activity.pianoAnalytics.playbackStopped(
                        activity.playbackPositionMs,
                        activity.analyticsParams,
                    )
                    activity.finish()
                } else if (action is VideoPlayerControls.PlayerAction.FastForward) {
                    activity.playerHolder.forward(action.distanceInMs)
                } else if (action is VideoPlayerControls.PlayerAction.FastRewind) {
                    activity.playerHolder.rewind(action.distanceInMs)
                } else if (action is AutoplayNextAction) {
                    // The autoplay event carries no extra properties, and it is sent before the
                    // view model moves to the next episode.
                    activity.pianoAnalytics.sendGenericEvent(
                        "player_endscreen_autoplay",
                        kotlin.collections.emptyMap()
                    )
                    activity.viewModel.switchToNextEpisode()
                } else if (action is VideoPlayerControls.PlayerAction.OpenSuggestion) {
                    // The index refers to relatedItems, which PlayerDataObserver fills in the same
                    // order as the suggestion images. If relatedItems is null, the tracked label
                    // falls back to an empty string.
                    activity.pianoAnalytics.trackClickEvent(
                        PianoTrackClickEvent(
                            eventClick = ClickContext.NAVIGATION,
                            click = PianoAnalytics.ParcelableValue.ParcelableCustom(
                                activity.relatedItems?.get(action.suggestionIndex)?.name?.formatForTracking() ?: ""
                            ),
                            generalPlacement = ClickArea.BODY,
                            detailedPlacement = VideoPlayerDestination,
                            position = action.suggestionIndex,
                        )
                    )
                    // The chosen program goes back to the caller as the "program" extra with
                    // result code 1001. closedFromPip is cleared before the activity finishes.
                    val resultIntent = Intent().apply {
                        putExtra(
                            "program",
                            activity.relatedItems?.get(action.suggestionIndex)
                        )
                    }
                    activity.setResult(1001, resultIntent)
                    activity.closedFromPip = false
                    activity.finish()
                } else if (action is PictureInPictureAction) {
                    // Without PiP support, a toast is shown instead, from a coroutine on the main
                    // dispatcher tied to the activity's lifecycle.
                    if (activity.isPipSupported) {
                        activity.enterPipIfPossible()
                    } else {
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            ShowToastCoroutine(activity).showToast()
                        }
                    }
                } else if (action is PlayPauseAction) {
                    activity.playerHolder.clickStateButton()
                    // Saves the state the click produced; PlayerDataObserver clears it again when
                    // a new episode arrives.
                    activity.lastPlayerState = activity.playerHolder.currentState
                } else if (action is VideoPlayerControls.PlayerAction.Scale) {
                    with((activity.binding as ActivityVideoPlayerBinding).playerView) {
                        val params = layoutParams
                        // ZOOM stretches the player view to MATCH_PARENT width; any other mode
                        // sets the width to 0.
                        params.width = if (action.type == ScaleMode.ZOOM) {
                            ViewGroup.LayoutParams.MATCH_PARENT
                        } else {
                            0
                        }
                        // Assigning layoutParams again makes the view request a new layout,
                        // whereas changing the params object alone would not.
                        layoutParams = params
                    }
                }
                return Unit
            }
        }
    }
}
