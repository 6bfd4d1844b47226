/*
 * Builds one streaming-measurement tagger per playback session and forwards play, pause and stop
 * commands to it. An init method for live streams, audio replays or video replays must run first.
 * Each init does nothing while a tagger already exists, so stop, which drops the tagger, must come
 * before switching content. Commands pass through updateState, which sends a command only when it
 * differs from the last one recorded. Pause is ignored once stopped.
 */
package app.analytics4

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import app.analytics4.StreamCategory.AUDIO_REPLAY
import app.analytics4.StreamCategory.SVOD_REPLAY
import app.analytics4.StreamCategory.VIDEO_REPLAY
import app.billing.ConsentManager
import app.browser.getCategoryName
import app.browser.getDuration
import app.browser.getEpisodeName
import app.browser.getEpisodeNumber
import app.browser.getKey
import app.browser.getProgramTitle
import app.browser.getSeason
import app.browser.isSvod
import app.player.PlaybackCommand
import app.resources.TaggerBuilderProvider
import app.resources.getAppComponent
import app.tagger.LiveStreamingTagger
import app.tagger.ReplayStreamingTagger
import app.tagger.StreamingTagger
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Live
import java.util.Locale

class PlayerTracker(
    val context: Context,
    val didomiManager: ConsentManager,
) {

    /**
     * Null until an init method builds it, and null again after stop; while it is non-null,
     * further init calls are ignored.
     */
    private var tracker: StreamingTagger? = null
    /**
     * Last command recorded, kept across stop, so the same command is never sent twice in a row.
     */
    private var state: PlaybackCommand? = null

    /**
     * Resolved from the app component on first use by an init method, not when PlayerTracker is
     * constructed.
     */
    private val taggerBuilder = lazy {
        context.getAppComponent<TaggerBuilderProvider>()
    }

    fun initLive(live: Live) {
        if (tracker == null) {
            tracker = LiveStreamingTagger(
                taggerBuilder.value.liveStreamingTaggerBuilder().apply {
                    publisherId = "MEDIAMETRIE_SERIAL"
                    withMediaProvider("android-kidschannel-4.3.0")
                    // Consent is read once, when the tagger is built; a later change applies only
                    // to a tagger built after stop and a new init.
                    withConsentType(didomiManager.isMediametrieAccepted())
                    withStreamName(live.title)
                    // Live streams use the fixed "LIVE" value for both the stream category and the
                    // media diff mode.
                    withStreamCategory("LIVE")
                    withMediaChannel("232")
                    withMediaContentId(live.mediaId)
                    withMediaDiffMode("LIVE")
                },
            )
        }
    }

    // region AUDIO

    fun initReplay(episode: MediaMetadataCompat, positionCallback: Function0<Any?>) {
        // Levels nest one inside the next. For example, program "abc", season 2, episode 5 and
        // name "Intro" give "abc_2", "abc_2_5" and "abc_2_5_Intro". Only the category and program
        // are lowercased, with Locale.ROOT so the device language cannot change the result.
        if (tracker == null) {
            val categoryLevel =
                episode.getCategoryName().lowercase(Locale.ROOT)
            val programLevel = episode.getProgramTitle().lowercase(Locale.ROOT)
            val seasonLevel = "${programLevel}_${episode.getSeason()}"
            val episodeLevel = "${seasonLevel}_${episode.getEpisodeNumber()}"
            val streamName = "${episodeLevel}_${episode.getEpisodeName()}"
            // Subscription episodes are tagged SVOD_REPLAY and all others AUDIO_REPLAY; the chosen
            // metatag feeds both the stream category and the diff mode.
            val category = if (episode.isSvod()) {
                SVOD_REPLAY
            } else {
                AUDIO_REPLAY
            }
            tracker = ReplayStreamingTagger(
                taggerBuilder.value.replayStreamingTaggerBuilder().apply {
                    publisherId = "MEDIAMETRIE_SERIAL"
                    withMediaProvider("android-kidschannel-4.3.0")
                    withConsentType(didomiManager.isMediametrieAccepted())
                    withLevel1(categoryLevel)
                    withLevel2(programLevel)
                    withLevel3(seasonLevel)
                    withLevel4(episodeLevel)
                    // The callback is stored on the builder, not called here.
                    progressTime = positionCallback
                    withStreamName(streamName)
                    withStreamCategory(category.metatag)
                    // The duration is divided by 1,000 before toInt, so 95,500 becomes 95.
                    streamLength = (episode.getDuration() / 1_000).toInt()
                    withMediaContentId(episode.getKey())
                    withMediaDiffMode(category.metatag)
                },
            )
        }
    }

    // endregion

    // region VIDEO

    fun initReplay(episode: Episode, positionCallback: Function0<Any?>) {
        // Uses the same level scheme as the audio overload, but premium episodes map to
        // SVOD_REPLAY and others to VIDEO_REPLAY, and the length is taken directly in seconds.
        if (tracker == null) {
            val categoryLevel = episode.solrevexCategory.name.lowercase(Locale.ROOT)
            val programLevel = episode.program.name.lowercase(Locale.ROOT)
            val seasonLevel = "${programLevel}_${episode.season}"
            val episodeLevel = "${seasonLevel}_${episode.number}"
            val streamName = "${episodeLevel}_${episode.name}"
            val category = if (episode.isPremium) {
                SVOD_REPLAY
            } else {
                VIDEO_REPLAY
            }
            tracker = ReplayStreamingTagger(
                taggerBuilder.value.replayStreamingTaggerBuilder().apply {
                    publisherId = "MEDIAMETRIE_SERIAL"
                    withMediaProvider("android-kidschannel-4.3.0")
                    withConsentType(didomiManager.isMediametrieAccepted())
                    withLevel1(categoryLevel)
                    withLevel2(programLevel)
                    withLevel3(seasonLevel)
                    withLevel4(episodeLevel)
                    progressTime = positionCallback
                    withStreamName(streamName)
                    withStreamCategory(category.metatag)
                    streamLength = episode.durationInSeconds.toInt()
                    // Unlike the audio overload, video replays also set a media channel.
                    withMediaChannel("856")
                    withMediaContentId(episode.episodeKey)
                    withMediaDiffMode(category.metatag)
                },
            )
        }
    }

    // endregion

    fun pause() {
        // Once stopped, pause is dropped, so no pause is reported after the session ends.
        if (state != PlaybackCommand.STOP) {
            updateState(PlaybackCommand.PAUSE)
        }
    }

    fun play() {
        // Play is not guarded: after stop the recorded state is STOP, so the first play of a new
        // session is still sent.
        updateState(PlaybackCommand.PLAY)
    }

    fun stop() {
        if (state != PlaybackCommand.STOP) {
            updateState(PlaybackCommand.STOP)
        }
        // Cleared even when STOP was already recorded, so the next init call always builds a fresh
        // tagger.
        tracker = null
    }

    private fun updateState(command: PlaybackCommand) {
        // The state is recorded even with no tagger. If play runs before init, PLAY is stored, and
        // a second play after init is skipped, so init must come first.
        if (state != command) {
            state = command
            // Only the two known tagger types receive the command; a null tracker is skipped.
            when (val currentTracker = tracker) {
                is LiveStreamingTagger -> currentTracker.notifyEvent(command)
                is ReplayStreamingTagger -> currentTracker.notifyEvent(command)
                else -> Unit
            }
        }
    }
}
