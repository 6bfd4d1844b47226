// Stand-in for the audience-measurement SDK's streaming taggers (Médiamétrie's live and replay
// stream taggers and their builders), not served by any registry. Only the members PlayerTracker
// calls. A tagger keeps what its builder was given and the playback commands it was notified of;
// nothing is sent anywhere.
package app.tagger

import app.player.ConsentState
import app.player.PlaybackCommand

abstract class StreamingTagger(val builder: StreamingTaggerBuilder) {

    /** The commands notified so far, oldest first. */
    val events = mutableListOf<PlaybackCommand>()

    fun notifyEvent(command: PlaybackCommand) {
        events += command
    }
}

class LiveStreamingTagger(builder: LiveStreamingTaggerBuilder) : StreamingTagger(builder)

class ReplayStreamingTagger(builder: ReplayStreamingTaggerBuilder) : StreamingTagger(builder)

open class StreamingTaggerBuilder {
    var publisherId: String? = null
    var mediaProvider: String? = null
    var consentType: ConsentState? = null
    var streamName: String? = null
    var streamCategory: String? = null
    var mediaChannel: String? = null
    var mediaContentId: String? = null
    var mediaDiffMode: String? = null

    fun withMediaProvider(mediaProvider: String) = apply { this.mediaProvider = mediaProvider }
    fun withConsentType(consentType: ConsentState) = apply { this.consentType = consentType }
    fun withStreamName(streamName: String) = apply { this.streamName = streamName }
    fun withStreamCategory(streamCategory: String) = apply { this.streamCategory = streamCategory }
    fun withMediaChannel(mediaChannel: String) = apply { this.mediaChannel = mediaChannel }
    fun withMediaContentId(mediaContentId: String) = apply { this.mediaContentId = mediaContentId }
    fun withMediaDiffMode(mediaDiffMode: String) = apply { this.mediaDiffMode = mediaDiffMode }
}

class LiveStreamingTaggerBuilder : StreamingTaggerBuilder()

class ReplayStreamingTaggerBuilder : StreamingTaggerBuilder() {
    val levels = arrayOfNulls<String>(4)
    /** Gives the player's position when the SDK asks for it. */
    var progressTime: (() -> Any?)? = null
    /** The stream's length in seconds. */
    var streamLength: Int = 0

    fun withLevel1(level: String) = apply { levels[0] = level }
    fun withLevel2(level: String) = apply { levels[1] = level }
    fun withLevel3(level: String) = apply { levels[2] = level }
    fun withLevel4(level: String) = apply { levels[3] = level }
}
