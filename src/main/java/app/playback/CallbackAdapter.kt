/*
 * Dispatches a three-argument call by kind to a target the caller must match. Kind 0 marks the
 * metadata as now playing on a MusicService and launches preroll setup in the service's scope.
 * Kind 1 appends a pattern to a route builder. Other kinds return a new callback object.
 */
package app.playback

import android.support.v4.media.MediaMetadataCompat
import app.buffer.BufferedTarget
import app.lock.Mutex2
import app.navigation.NavigationType
import app.routing.RoutePatternBuilder
import app.selection.SelectionSource
import com.jaltevo.lanviren.exoplayer.MusicService
import futures.DispatchCallback
import kotlinx.coroutines.launch

class CallbackAdapter(
    private val kind: Int,
    private val target: Any,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Each branch casts without checking, so a mismatched kind, target or argument throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val metadata = p0 as MediaMetadataCompat?
                val queueToPlay = p1 as List<Any?>
                val startPosition = (p2 as Number).toLong()
                val service = target as MusicService
                // This is set before the launch, so the item is current at once, even when preroll
                // setup later returns early on null metadata.
                service.currentPlaying = metadata
                service.serviceScope.launch {
                    PrerollSetupRoutine(metadata, service, queueToPlay, startPosition).run()
                }
            }
            1 -> {
                val index = (p0 as Number).toInt()
                val argName = p1 as String
                val navType = p2 as NavigationType
                (target as RoutePatternBuilder).appendPattern(index, argName, navType)
            }
            2 -> {
                val first = p0 as SelectionSource
                return MusicServiceAction(p2, target as BufferedTarget, first, 5)
            }
            else -> {
                val first = p0 as SelectionSource
                return DispatchCallback(9, target as Mutex2, p1)
            }
        }
        return Unit
    }
}
