package app.browser

import app.adplayer.AdPlayerListener
import app.billing.NetworkListener
import app.blocks.LoaderItem
import app.blocks.NoInternetItem
import app.blocks.TypedItem
import app.playback.PlaybackController
import com.ldf.solrevex.view.domain.model.Theme
import remoteconfig.RemoteConfigListener

// Several single-argument lambdas in one class; the id selects which body runs. The ids that ran
// inside libraries (remote config settings, kotlinx-serialization) are in PlayerLambdaLibraryKinds.
class PlayerLambda(private val id: Int) : (Any?) -> Any? {

    /**
     * The id picks which body runs. Any other id casts p1 to Long? and returns it, or 0L
     * when p1 is null.
     */
    override fun invoke(p1: Any?): Any? =
        when (id) {
                0 -> (p1 as PlaybackController).transportControls.pause()
                1 -> (p1 as PlaybackController).transportControls.play()
                // Restarts playback: seeks to position 0, then plays.
                2 -> (p1 as PlaybackController).transportControls.seekTo(0).also { (p1 as PlaybackController).transportControls.play() }
                3 -> {
                    // With no next item it jumps to the last queue entry and plays it. If the
                    // queue is empty, nothing happens.
                    if ((p1 as PlaybackController).hasNextItem.value == true) {
                        p1.transportControls.play()
                    } else {
                        p1.mediaController.queue.lastOrNull()?.let { media ->
                            p1.transportControls.skipToQueueItem(media.queueId)
                            p1.transportControls.play()
                        }
                    }
                    // Both branches end in Unit, so the result does not depend on whether let ran.
                    Unit
                }
                4 -> (p1 as PlaybackController).transportControls.stop()
                5 -> (p1 as AdPlayerListener).onLoading(null)
                6 -> (p1 as AdPlayerListener).onLoadingFinished(null)
                7 -> (p1 as AdPlayerListener).onEnded()
                8 -> (p1 as AdPlayerListener).onPause()
                9 -> (p1 as Theme).isSelected
               // These ids only check the type; any other argument throws ClassCastException.
               10, 11 -> {
                    p1 as NetworkListener
                    Unit
                }
               13 -> (p1 as RemoteConfigListener).onRemoteConfigDataFetched()
                // True only for the loader and no-internet placeholder items.
                16 -> ({ p: TypedItem -> p is LoaderItem || p is NoInternetItem }).invoke(p1 as TypedItem)
            else -> (p1 as Long?) ?: 0L
            }

}
