/*
 * Works like StreamingMediaTagger without a length setter: wakeup, snooze, disable and stop pass
 * to behavior, and each is a no-op while behavior is null.
 */
package minerex

import app.analytics.event.StreamingTaggerBase
import minerex.builder.StreamTagBuilder

class StreamingTaggerControl(
    streamingTaggerBuilder: StreamTagBuilder)
    : EndedState, StreamingTaggerBase(streamingTaggerBuilder) {

    override fun wakeup() {
        this.behavior?.wakeup();
    }

    override fun snooze() {
        this.behavior?.snooze();
    }

    override fun disable() {
        this.behavior?.disable();
    }
    override fun stop() {
        this.behavior?.stop();
    }

}
