// Stand-in for the audience-measurement SDK's component that hands out the streaming taggers'
// builders (reached from a Context), not served by any registry. Only the members PlayerTracker
// calls.
package app.resources

import android.content.Context
import app.tagger.LiveStreamingTaggerBuilder
import app.tagger.ReplayStreamingTaggerBuilder

interface TaggerBuilderProvider {
    fun liveStreamingTaggerBuilder(): LiveStreamingTaggerBuilder
    fun replayStreamingTaggerBuilder(): ReplayStreamingTaggerBuilder
}

object SdkComponent : TaggerBuilderProvider {
    override fun liveStreamingTaggerBuilder() = LiveStreamingTaggerBuilder()
    override fun replayStreamingTaggerBuilder() = ReplayStreamingTaggerBuilder()
}

/** The SDK's component for this application; here the one stand-in component. */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun <T> Context.getAppComponent(): T = SdkComponent as T
