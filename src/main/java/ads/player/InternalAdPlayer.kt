/*
 * Wraps one ExoPlayer instance as a queue player for media URLs and turns its events into
 * AdPlayerListener callbacks. enqueue and load build one media source per URL and keep it in a
 * concatenating source that runs alongside a playlist of Asset records. The Player.Listener and
 * AnalyticsListener callbacks then update each asset's load state and a single PlaybackState, and
 * notify every registered listener. Two pieces of shared state tie window indices to playlist
 * entries and mute buffering callbacks: indexOffset counts sources dropped after load errors, and
 * the seeking flag covers prepares and seeks. Callers enqueue or load first, then play, and call
 * release last.
 */
package ads.player

import android.net.Uri
import android.util.Patterns
import android.view.Surface
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import player.AdVideoState
import core.AdPlayer
import core.AdPlayerListener
import core.AppContextHolder
import core.Clock
import core.MetadataEntry
import core.PlaybackState
import playerinfo.PlayerCapability
import playerinfo.PlayerStatusFlag

class InternalAdPlayer(
    cacheAssetsOn: Boolean = true,
    val timeoutInterval: Double? = null,
    withAudioAttributes: Boolean = false
    ) : AdPlayer, Player.Listener, AnalyticsListener, PlaylistPlayer {

    /**
     * One playlist entry: its URL, its latest load state, and the last loading callback sent for
     * it, so that onLoading and onLoadingFinished each fire at most once per entry.
     */
    data class Asset(var urlString: String,
                 var assetState : AssetState = AssetState.INITIALIZED,
                 var lastLoadingCallbackSent : LoadingCallback = LoadingCallback.NONE)

    /**
     * Set at construction and through cacheAssetsHint. Only web URLs are cached, and only
     * progressive sources read through the cache data source; while this is on, caching also
     * drives cache removal and download cancelling.
     */
    private var cacheAssets: Boolean = cacheAssetsOn
    private val player: SimpleExoPlayer
    /**
     * Holds the sources in playlist order, minus any removed in onLoadError, so playlist index =
     * window index + indexOffset.
     */
    private val mediaSources = ConcatenatingMediaSource()
    /**
     * Stored only so getPlayerState can report FULLSCREEN.
     */
    private var videoState: AdVideoState? = null
    /**
     * True from a prepare or seek until the next READY, or until finishTrack. While it is set,
     * onBuffering and onBufferingFinished are withheld, so a seek looks like a jump rather than a
     * stall.
     */
    private var seeking = false
    /**
     * Concurrent queue, so the forEach notifications here can run while listeners are added or
     * removed.
     */
    internal var listenerList = ConcurrentLinkedQueue<AdPlayerListener>()

    override val name: String = "InternalAdPlayer"
    override val version: String = "1.1.0"

    override val playerCapabilities = listOf(PlayerCapability.SKIP, PlayerCapability.MUTE, PlayerCapability.FULLSCREEN)
    /**
     * When false, load replaces the whole queue, enqueue does nothing, and loading callbacks
     * report a null index.
     */
    private var enqueueEnabled = true
    override val isBufferingWhilePaused: Boolean = true
    private var playbackState : PlaybackState = PlaybackState.INITIALIZED

    internal val playlist = CopyOnWriteArrayList<Asset>()
    /**
     * -1 means nothing is prepared. STATE_BUFFERING events are ignored until enqueue or load sets
     * it to 0.
     */
    private var currentIndex: Int = -1
    /**
     * Number of sources removed by onLoadError while enqueueing was on. Load callbacks add it to
     * window indices, and dequeue and enqueue subtract it from playlist indices.
     */
    private var indexOffset = 0
    /**
     * ExoPlayer reports milliseconds, so a position of 12500 ms reads as 12.5 seconds.
     */
    override val currentTime: Double get() = player.currentPosition.toDouble()/1000

    init {
        player = SimpleExoPlayer.Builder(AppContextHolder.context).apply {
            // Passing true to setAudioAttributes lets ExoPlayer handle audio focus. A transient
            // focus loss then arrives as a suppression reason in
            // onPlaybackSuppressionReasonChanged.
            if (withAudioAttributes) {
                val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build()
                setAudioAttributes(audioAttributes, true)
            }
        }.build()
        // Both registrations route player and load events into the overrides below. cleanup and
        // release undo them.
        player.addListener(this)
        player.addAnalyticsListener(this)
    }

    internal fun createMediaSource2(urlString : String): BaseMediaSource {
        val uri = Uri.parse(urlString)
        // The type is inferred with the query removed, so a URL like a.m3u8?t=1 is still
        // recognised as HLS from its extension.
        val uriNoParameters = Uri.parse(urlString).buildUpon().clearQuery().build()

        val mediaItem = MediaItem.Builder().setMediaId(urlString).setUri(uri).build()
        if (Clock.isLocalResource(uri) || urlString.startsWith("file:///", ignoreCase = true)) {
            val dataSourceFactory = DefaultDataSource.Factory(AppContextHolder.context)
            val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
            return ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem)
        }
        else {
            val factory = DefaultHttpDataSource.Factory().setUserAgent(Clock.defaultUserAgent)
            // timeoutInterval is in seconds: 2.5 becomes 2500 ms, used for both the connect and
            // the read timeout.
            timeoutInterval?.let { time ->
                val millsec = (1000 * time).toInt()
                factory.setConnectTimeoutMs(millsec).setReadTimeoutMs(millsec)
            }

            return when (Util.inferContentType(uriNoParameters)) {
                C.TYPE_DASH -> {
                    DashMediaSource.Factory(factory)
                        .createMediaSource(mediaItem)
                }

                C.TYPE_SS -> {
                    SsMediaSource.Factory(factory)
                        .createMediaSource(mediaItem)
                }

                C.TYPE_HLS -> {
                    HlsMediaSource.Factory(factory)
                        .createMediaSource(mediaItem)
                }

                else -> {
                    val extractorsFactory = DefaultExtractorsFactory().setConstantBitrateSeekingEnabled(true)
                    // Only the progressive branch reads through the cache data source factory.
                    // Streaming formats always use the plain HTTP factory.
                    if (cacheAssets){
                        ProgressiveMediaSource.Factory(AlphabetListener.getCacheDataSourceFactory(factory), extractorsFactory).createMediaSource(mediaItem)
                    }
                    else{
                        ProgressiveMediaSource.Factory(factory, extractorsFactory).createMediaSource(mediaItem)
                    }
                }
            }
        }
    }
    /**
     * Compares with ==, so adding an equal listener twice leaves one registration.
     */
    override fun addListener(listener: AdPlayerListener) {
        listenerList.forEach {
            if (it == listener) {
                return
            }
        }
        listenerList.add(listener)
    }

    /**
     * Takes a playlist index. Only an entry whose last callback was LOADING gets
     * onLoadingFinished, so the callback fires at most once and never fires before onLoading.
     * Out-of-range indices, -1 included, are ignored.
     */
    internal fun markAssetCompleted(i: Int) {
        if (i in playlist.indices)
        {
            val asset = playlist[i]
            asset.assetState = AssetState.COMPLETED
            if (asset.lastLoadingCallbackSent == LoadingCallback.LOADING) {
                asset.lastLoadingCallbackSent = LoadingCallback.LOADING_FINISHED
                val index = if (enqueueEnabled) i else null
                listenerList.forEach {
                    it.onLoadingFinished(index)
                }
            }
        }
    }

    /**
     * Clears the seek flag, because no seek will follow. It notifies onSeekToTrackEnd only on the
     * first move to FINISHED.
     */
    internal fun finishTrack() {
        seeking = false
        if (playbackState != PlaybackState.FINISHED) {
            playbackState = PlaybackState.FINISHED
            listenerList.forEach {
                it.onSeekToTrackEnd(currentIndex)
            }
        }
    }
    /**
     * Detaches the listeners but keeps the player. release also resets the queue and frees the
     * player.
     */
    fun cleanup() {
        player.removeAnalyticsListener(this)
        player.removeListener(this)
    }

    override fun clearVideoSurface(surface: Surface) {
        player.clearVideoSurface(surface)
    }

    /**
     * Out-of-range indices are ignored. currentIndex moves down when the removed entry is at or
     * before it, so it keeps pointing at the same asset.
     */
    override fun dequeue(i: Int) {
        if (i in playlist.indices) {
            // Sources dropped after load errors keep their playlist entries, so the source of
            // entry i sits indexOffset places earlier, as in the load callbacks.
            val s = i - indexOffset
            if (cacheAssets && s in 0 until mediaSources.size) {
                // The media id has to be read before the source at s is removed below.
                val mediaId = mediaSources.getMediaSource(s).mediaItem.mediaId
                if (Patterns.WEB_URL.matcher(mediaId).matches()) {
                    AlphabetListener.removeAssetFromCache(mediaId)
                }
            }
            // The entry and its source are removed together to keep them aligned. An entry ahead
            // of the sources has none, so the offset shrinks instead.
            playlist.removeAt(i)
            if (s in 0 until mediaSources.size) mediaSources.removeMediaSource(s) else if (s < 0) indexOffset--
            if (currentIndex >= i) currentIndex--
        }
    }

    /**
     * The URL is registered for caching before the range check, so a URL that is rejected below
     * may still be cached. Valid positions are 0 to playlist.size inclusive, where size appends.
     */
    override fun enqueue(creativeUrlString: String, i: Int) {
        if (cacheAssets) {
            if (Patterns.WEB_URL.matcher(creativeUrlString).matches()) AlphabetListener.addAssetToCache(creativeUrlString, this)
        }
        if (enqueueEnabled && i in 0..playlist.size) {
            playlist.add(i, Asset(creativeUrlString, AssetState.INITIALIZED))
            // The source index is clamped into 0..size. For example, with indexOffset 1, three
            // entries and two sources, i = 3 gives 2, an append.
            mediaSources.addMediaSource((i - indexOffset).coerceIn(0, mediaSources.size), createMediaSource2(creativeUrlString))
            if (currentIndex >= i) currentIndex++
            if (mediaSources.size == 1) {
                currentIndex = 0
                // Marks the initial prepare as a seek, so its BUFFERING and READY produce no
                // buffering callbacks.
                seeking = true
                player.setMediaSource(mediaSources)
                player.prepare()
            }
        }
    }


    /**
     * In seconds. Set on the first READY after a reset and again on every track change in
     * onPositionDiscontinuity.
     */
    override var duration: Double? = null
        private set

    override var enqueueEnabledHint: Boolean
        get() = enqueueEnabled
        set(value) {
            enqueueEnabled = value
        }

    override var cacheAssetsHint: Boolean
        get() = cacheAssets
        set(value) {
            cacheAssets = value
        }

    /**
     * Always holds exactly one of FOREGROUND and BACKGROUND. MUTED is added only when the volume
     * is exactly 0.
     */
    override fun getPlayerState(): List<PlayerStatusFlag> {
        val states = mutableListOf<PlayerStatusFlag>()

        if (videoState == AdVideoState.FULLSCREEN) {
            states.add(PlayerStatusFlag.FULLSCREEN)
        }
        if (player.volume == 0f) {
            states.add(PlayerStatusFlag.MUTED)
        }
        if (AppContextHolder.isInForeground()) {
            states.add(PlayerStatusFlag.FOREGROUND)
        }
        else {
            states.add(PlayerStatusFlag.BACKGROUND)
        }

        return states
    }

    /**
     * Works only when enqueueing is off. It replaces everything with a single asset and keeps the
     * earlier playWhenReady, which reset would otherwise clear, so a playing player starts the new
     * URL at once.
     */
    override fun load(creativeUrlString: String) {
        if (!enqueueEnabled) {
            val playWhenReady = player.playWhenReady
            reset()
            player.playWhenReady = playWhenReady
            playlist.add(Asset(creativeUrlString, AssetState.INITIALIZED))
            mediaSources.addMediaSource(createMediaSource2(creativeUrlString))
            currentIndex = 0
            seeking = true
            player.setMediaSource(mediaSources)
            player.prepare()
        }
    }
    
    override var volume: Float
        get() = player.volume
        set(value) {
            player.volume = value
        }

    override fun onDownloadCompleted(assetUri: String) {
    }

    /**
     * Every listener gets the same message. The fallback names the URI when the error has no
     * localized message.
     */
    override fun onDownloadFailed(assetUri: String, error : Error) {
        playbackState = PlaybackState.FAILED
        listenerList.forEach {
            val message = error.localizedMessage ?: "Download Failed for $assetUri"
            it.onError(message)
        }
    }

    override fun onDownloadStarted(assetUri: String) {
    }

    /**
     * Maps the window index to a playlist index through indexOffset, as every load callback here
     * does.
     */
    override fun onLoadCanceled(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val i = eventTime.windowIndex + indexOffset
        if (i in playlist.indices) {
            playlist[i].assetState = AssetState.CANCELED
        }
    }

    override fun onLoadCompleted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // An entry finishes loading only if onLoadStarted had marked it LOADING.
        val i = eventTime.windowIndex+ indexOffset
        markAssetCompleted(i)
    }

    override fun onLoadError(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // The entry is marked FAILED. Its source is removed only when the window's media id equals
        // the failing load URI, which covers both URL and source. After removal, the offset keeps
        // later windows mapped to their entries: with offset 0, a failure at window 1 makes old
        // window 2 the new window 1, and 1 + 1 still finds playlist entry 2.
        val w = eventTime.windowIndex
        val i = w + indexOffset
        if (i in playlist.indices) {
            playlist[i].assetState = AssetState.FAILED
            if ((w in 0 until mediaSources.size) && mediaSources.getMediaSource(w).mediaItem.mediaId == loadEventInfo.uri.toString()) {
                mediaSources.removeMediaSource(w)
                // With enqueueing off, the offset stays unchanged even though a source was
                // removed.
                if (enqueueEnabled) {
                    indexOffset++
                }
            }
            // Listeners get onError for every failed load, whether or not a source was removed.
            val message = "ExoPlayer failed to load media: ${loadEventInfo.uri} with ${error.message}"
            listenerList.forEach {
                it.onError(message)
            }
        }
    }

    override fun onLoadStarted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        val i = eventTime.windowIndex
        // Window indices lag behind the playlist by the sources removed after load errors.
        if (i >= 0 && i + indexOffset < playlist.size) {
            val asset = playlist[i + indexOffset]
            asset.assetState = AssetState.LOADING
            // Only the first load of an entry notifies onLoading. Later segment or chunk loads
            // just update its state.
            if (asset.lastLoadingCallbackSent == LoadingCallback.NONE) {
                asset.lastLoadingCallbackSent = LoadingCallback.LOADING
                val index = if (enqueueEnabled) i + indexOffset else null
                listenerList.forEach {
                    it.onLoading(index)
                }
            }
        }
    }

    /**
     * Only the no-suppression and transient-focus-loss reasons are handled. Each flips between
     * PAUSED and PLAYING only from the matching state, so repeated reports send no duplicate
     * callbacks.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
        when (playbackSuppressionReason) {
            Player.PLAYBACK_SUPPRESSION_REASON_NONE -> {
                if (playbackState == PlaybackState.PAUSED) {
                    playbackState = PlaybackState.PLAYING
                    listenerList.forEach {  it.onResume() }
                }
            }

            Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS -> {
                if (playbackState == PlaybackState.PLAYING) {
                    playbackState = PlaybackState.PAUSED
                    listenerList.forEach {  it.onPause() }
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        playbackState = PlaybackState.FAILED
        // The full stack trace text is added to the message that every listener receives.
        val message = "Something went wrong with northwind ad player: " + Clock.printStackTraceInString(error)
        listenerList.forEach {
            it.onError(message)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        when (state) {
            // IDLE resets the state without notifying, for example after stop in reset.
            Player.STATE_IDLE -> playbackState = PlaybackState.INITIALIZED

            Player.STATE_BUFFERING -> {
                // Buffering before anything is queued (currentIndex -1) is ignored.
                if (currentIndex >= 0) {
                    playbackState = PlaybackState.BUFFERING
                    if (!seeking) {
                        listenerList.forEach {
                            it.onBuffering()
                        }
                    }
                }
            }

            Player.STATE_READY -> {
                // Duration is read once per reset here. Track changes refresh it in
                // onPositionDiscontinuity.
                if (duration == null) {
                    duration = player.duration.toDouble()/1000
                }

                if (playbackState == PlaybackState.BUFFERING) {
                    playbackState = PlaybackState.BUFFERING_FINISHED

                    // A READY that ends a seek or prepare uses up the seeking flag instead of
                    // sending onBufferingFinished.
                    if (seeking) {
                        seeking = false
                    } else {
                        listenerList.forEach {
                            it.onBufferingFinished()
                        }
                    }
                }
                // Leaving PAUSED sends onResume. Any other start sends onPlay and first closes the
                // current asset's loading callback.
                if (playWhenReady) {
                    val previousState = playbackState
                    if (previousState != PlaybackState.PLAYING) {
                        playbackState = PlaybackState.PLAYING
                        if (previousState == PlaybackState.PAUSED) {
                            listenerList.forEach { it.onResume() }
                        }
                        else {
                            markAssetCompleted(currentIndex)
                            listenerList.forEach {
                                it.onPlay()
                            }
                        }
                    }
                }
                else {
                    if (playbackState == PlaybackState.PLAYING) {
                        playbackState = PlaybackState.PAUSED
                        listenerList.forEach { it.onPause() }
                    }
                }
            }

            // While playWhenReady is true, the ended event only clears it. onEnded is sent once
            // the player reports ENDED with playWhenReady false, and only on the first move to
            // FINISHED.
            Player.STATE_ENDED -> {
                if (playWhenReady) {
                    player.playWhenReady = false
                } else if (playbackState != PlaybackState.FINISHED) {
                    playbackState = PlaybackState.FINISHED
                    listenerList.forEach {
                        it.onEnded()
                    }
                }
            }
        }
    }

    /**
     * currentIndex moves forward by one on an automatic transition, or on a seek that lands in a
     * different item. onSeekToTrackEnd is sent with the old index before that increment.
     */
    override fun onPositionDiscontinuity(reason: Int) {
        var trackChanged = true
        when (reason) {
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                currentIndex++
                duration = player.duration.toDouble()/1000
                listenerList.forEach {
                    it.onTrackChanged(currentIndex)
                }
            }

            Player.DISCONTINUITY_REASON_SEEK -> {
                if (player.currentMediaItemIndex == currentIndex) {
                    // A seek inside the current asset keeps the same index.
                    trackChanged = false
                } else {
                    listenerList.forEach {
                        it.onSeekToTrackEnd(currentIndex)
                    }
                    currentIndex++
                    duration = player.duration.toDouble()/1000
                }
            }

            else -> trackChanged = false
        }

        // After a track change, the download for the previous window's media id is cancelled. That
        // item has already started playing, so its cache download is no longer needed.
        if (cacheAssets && trackChanged) {
            val i = currentIndex - 1
            if (i in 0 until mediaSources.size){
                val mediaId = mediaSources.getMediaSource(currentIndex-1).mediaItem.mediaId
                AlphabetListener.cancelDownload(mediaId)
            }
        }
    }

    /**
     * Each TextInformationFrame described "RAD" sends its own one-entry list holding its first
     * value. Other frames in the track formats are ignored.
     */
    override fun onTracksChanged(tracks: Tracks) {
        tracks.groups.forEach { group ->
            (0 until group.length).forEach { i ->
                val trackFormat = group.getTrackFormat(i)
                val metadata = trackFormat.metadata ?: return@forEach
                (0 until metadata.length()).forEach { x ->
                    val frame = metadata[x]
                    if (frame is TextInformationFrame) {
                        val metadataEntryList = arrayListOf<MetadataEntry>()
                        if (frame.description == "RAD") {
                            metadataEntryList.add(MetadataEntry("RAD", frame.values[0]))
                            listenerList.forEach {
                                it.onMetadata(metadataEntryList)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Exactly one onMetadata call is made per metadata batch, even when no entry yields a pair.
     * Frame types without a branch here, and the empty branches, add nothing.
     */
    override fun onMetadata(metadata: Metadata) {
        val metadataEntryList = arrayListOf<MetadataEntry>()
        (0 until metadata.length()).forEach { i ->
            when (val entry = metadata[i]) {
                is IcyInfo -> {
                    entry.title?.let { metadataEntryList.add(MetadataEntry("title", it)) }
                    entry.url?.let { metadataEntryList.add(MetadataEntry("url", it)) }
                }

                is TextInformationFrame -> {
                    // Only the first value of a text frame is forwarded.
                    if (entry.values[0].isNotEmpty()) {
                        metadataEntryList.add(MetadataEntry("value", entry.values[0]))
                    }
                    if (entry.description?.isEmpty() == false) {
                        metadataEntryList.add(MetadataEntry("description", entry.description!!))
                    }
                }

                is UrlLinkFrame, is PrivFrame, is GeobFrame -> {}

                is ApicFrame -> {
                    entry.description?.let { if (it.isNotEmpty()) metadataEntryList.add(MetadataEntry("description", it)) }
                    // The MIME type is stored under the same key as the description, so a picture
                    // frame can yield two "description" entries.
                    if (entry.mimeType.isNotEmpty()) metadataEntryList.add(MetadataEntry("description", entry.mimeType))
                }

                is CommentFrame -> {
                    if (entry.text.isNotEmpty()) metadataEntryList.add(MetadataEntry("text", entry.text))
                }

                is Id3Frame -> {}

                is EventMessage -> {}
            }
        }

        listenerList.forEach {
            it.onMetadata(metadataEntryList)
        }
    }

    /**
     * The player itself is passed, so a listener serving several players can tell which one
     * changed size.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        listenerList.forEach {
            it.onVideoSizeChanged(this, videoSize.width, videoSize.height)
        }
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        listenerList.forEach {
            it.onVolumeChanged(volume)
        }
    }

    /**
     * Only requests a pause. PlaybackState and onPause follow from the READY callback with
     * playWhenReady false.
     */
    override fun pause() {
        player.playWhenReady = false
    }

    override fun play() {
        // Pending cache downloads are cancelled before playback starts.
        if (cacheAssets) {
            AlphabetListener.cancelAllDownloads()
        }
        player.playWhenReady = true
    }

    override fun release() {
        // Reset runs before the listeners are detached, so the callbacks it triggers still reach
        // this object before the player is freed.
        reset()
        player.removeAnalyticsListener(this)
        player.removeListener(this)
        player.release()
    }

    override fun removeListener(listener: AdPlayerListener) {
        listenerList.remove(listener)
    }

    /**
     * Stops the player and empties both lists and the offset together. Clearing only one list
     * would leave indexOffset and the window mapping pointing at wrong entries.
     */
    override fun reset() {
        player.stop()
        player.clearMediaItems()
        player.playWhenReady = false
        playbackState = PlaybackState.INITIALIZED
        duration = null
        indexOffset = 0
        mediaSources.clear()
        playlist.clear()
        currentIndex = -1
        seeking = false
    }

    /**
     * Seeks within the current item: 3.2 seconds becomes 3200 ms. If the seek throws, the flag is
     * cleared, so later buffering callbacks are not swallowed.
     */
    override fun seekTo(seconds: Double) {
        try {
            seeking = true
            player.seekTo(player.currentMediaItemIndex, (seconds * 1000).toLong())
        } catch (exception: Exception) {
            seeking = false
        }
    }

    /**
     * If another item follows currentIndex, it seeks to its start, and onPositionDiscontinuity
     * then advances currentIndex and notifies. Otherwise, or if the seek throws, playback is
     * finished through finishTrack.
     */
    override fun seekToTrackEnd() {
        try {
            seeking = true
            if (player.mediaItemCount > currentIndex + 1) {
                player.seekTo(currentIndex + 1, 0)
            } else {
                finishTrack()
            }
        } catch (exception: java.lang.Exception) {
            finishTrack()
        }
    }

    override fun setVideoState(videoState: AdVideoState?) {
        this@InternalAdPlayer.videoState = videoState
    }

    override fun setVideoSurface(surface: Surface) {
        player.setVideoSurface(surface)
    }

    /**
     * Returns the state kept by the callbacks, not a fresh query of the player.
     */
    override fun status(): PlaybackState {
        return playbackState
    }

    override fun toString(): String {
        return "InternalAdPlayer (name = ${name}, version = $version)"
    }

}
