/*
 * Wraps one of three actions as a one-argument function object, with key choosing the action. Key
 * 0 plays a URI with a list of bundles on a ProgramAudioViewModel. Key 1 redraws a playlist header
 * gradient from window insets. Any other key plays a URI with a Bundle on an EpisodeViewModel. The
 * meaning of thisRef, payload and extras changes with key, and each branch casts them unchecked,
 * so callers must pass the types their key expects.
 */
package app.details.audio

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.episode.EpisodeViewModel
import app.solrevex.ui.GradientDividerView
import androidx.core.graphics.Insets
import app.ui.getToPx
import com.ldf.gulli.view.databinding.FragmentPlaylistAudioBinding
import com.ldf.solrevex.view.domain.model.PlaylistDetails
import com.ldf.gulli.view.presentation.ui.details.audio.playlist.PlaylistAudioFragment

// key selects which of the captured actions runs
class MediaActions (
    @JvmField val thisRef: Any?,
    @JvmField val payload: Any?,
    @JvmField val extras: Any?,
    @JvmField val key: Int
) : (Any?) -> Unit {

    override fun invoke(pc: Any?) {
        when(key) {
            // buildSeriesBundles passes key 0, with payload as the local path or download URL and
            // extras as the episode bundles, sent under one custom key.
            0 -> {
                (thisRef as ProgramAudioViewModel)
                    .musicServiceConnection.transportControls
                    .playFromUri(
                        Uri.parse(payload as String?),
                        bundleOf(
                            "com.jaltevo.lanviren.custom.manual.playlist.key" to extras as List<Bundle>
                        )
                    )
            }
            1 -> {
                // Only key 1 uses pc, and it must be Insets.
                val windowInsets = (pc as Insets)
                // Example: with a top inset of 24, the padding is getToPx(81) + 24.
                val padding = getToPx(81) + windowInsets.top

                (thisRef as PlaylistAudioFragment).context?.let { context ->
                    (payload as FragmentPlaylistAudioBinding).headerForeground.apply {
                        // Clearing first leaves a single divider child each time this runs again.
                        removeAllViews()
                        addView(
                            GradientDividerView(
                                context,
                                (extras as PlaylistDetails).startColor,
                                (extras as PlaylistDetails).endColor,
                                padding
                            )
                        )
                    }
                }
            }
            else -> {
                (thisRef as EpisodeViewModel)
                    .musicServiceConnection.transportControls
                    .playFromUri(Uri.parse(payload as String?), extras as Bundle?)
            }
        }
    }
}
