/*
 * Forwards stop, wakeup, snooze and disable to the inherited behavior when it is set and does
 * nothing while it is null. setMediaLength stores a length on the builder and returns this for
 * chaining.
 */
package minerex

import app.analytics.event.StreamingTaggerBase
import minerex.builder.StreamTagBuilder

class StreamingMediaTagger(
    streamingTaggerBuilder: StreamTagBuilder)
    : EndedState, StreamingTaggerBase(streamingTaggerBuilder) {

    fun setMediaLength(mediaLength: Int): StreamingMediaTagger {
        // The length goes into the builder's implementation field.
        streamingTaggerBuilder.implementation = mediaLength
        return this
    }

    override fun stop() {
        this.behavior?.stop();
    }

    override fun wakeup() {
        this.behavior?.wakeup();
    }

    override fun snooze() {
        this.behavior?.snooze();
    }

    override fun disable() {
        this.behavior?.disable();
    }
}
